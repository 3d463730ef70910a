package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under medulla_oblongata.
 */
public interface solitary_tract extends medulla_oblongata {
}
