package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under white_blood_cell.
 */
public interface leukocyte extends white_blood_cell {
}
