package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under sympathetic_ganglion.
 */
public interface superior_cervical_ganglion extends sympathetic_ganglion {
}
