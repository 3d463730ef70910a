package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under kidney.
 */
public interface glomerulus extends kidney {
}
