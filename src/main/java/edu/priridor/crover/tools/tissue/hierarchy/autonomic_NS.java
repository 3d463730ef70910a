package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under peripheral_NS.
 */
public interface autonomic_NS extends peripheral_NS {
}
