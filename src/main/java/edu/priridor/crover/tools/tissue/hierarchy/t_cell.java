package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under lymphocyte.
 */
public interface t_cell extends lymphocyte {
}
