package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under temporal_lobe.
 */
public interface temporal_cortex extends temporal_lobe {
}
