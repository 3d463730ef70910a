package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under blood.
 */
public interface plasma extends blood {
}
