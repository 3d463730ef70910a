package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under lymphocyte.
 */
public interface b_cell extends lymphocyte {
}
