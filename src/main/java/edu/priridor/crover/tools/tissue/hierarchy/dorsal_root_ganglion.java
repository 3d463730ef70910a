package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under ganglion.
 */
public interface dorsal_root_ganglion extends ganglion {
}
