package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under cranial_nerves.
 */
public interface optic_nerve extends cranial_nerves {
}
