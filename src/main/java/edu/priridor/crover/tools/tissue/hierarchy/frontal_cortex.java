package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under frontal_lobe.
 */
public interface frontal_cortex extends frontal_lobe {
}
