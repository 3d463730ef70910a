package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under sympathetic_ganglion.
 */
public interface stellate_ganglion extends sympathetic_ganglion {
}
