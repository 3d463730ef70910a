package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under ganglion and sympathetic_NS.
 */
public interface sympathetic_ganglion extends ganglion, sympathetic_NS {
}
