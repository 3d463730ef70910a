package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under peripheral_NS.
 */
public interface ganglion extends peripheral_NS {
}
