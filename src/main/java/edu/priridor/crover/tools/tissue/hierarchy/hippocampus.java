package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under temporal_lobe.
 */
public interface hippocampus extends temporal_lobe {
}
