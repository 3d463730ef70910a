package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under cerebral_cortex.
 */
public interface occipital_lobe extends cerebral_cortex {
}
