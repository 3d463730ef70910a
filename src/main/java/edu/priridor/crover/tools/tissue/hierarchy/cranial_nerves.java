package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under peripheral_NS.
 */
public interface cranial_nerves extends peripheral_NS {
}
