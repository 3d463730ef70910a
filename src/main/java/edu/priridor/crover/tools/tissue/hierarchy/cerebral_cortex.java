package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under cerebrum.
 */
public interface cerebral_cortex extends cerebrum {
}
