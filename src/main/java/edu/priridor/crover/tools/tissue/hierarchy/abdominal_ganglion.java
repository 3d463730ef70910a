package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under ganglion.
 */
public interface abdominal_ganglion extends ganglion {
}
