package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under adrenal_gland.
 */
public interface adrenal_cortex extends adrenal_gland {
}
