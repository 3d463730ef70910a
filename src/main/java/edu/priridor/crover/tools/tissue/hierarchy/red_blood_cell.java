package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under blood.
 */
public interface red_blood_cell extends blood {
}
