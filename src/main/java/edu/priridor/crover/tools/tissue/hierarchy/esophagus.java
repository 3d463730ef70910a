package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under gut.
 */
public interface esophagus extends gut {
}
