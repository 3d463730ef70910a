package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under gut.
 */
public interface stomach extends gut {
}
