package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under neural_retina.
 */
public interface rods extends neural_retina {
}
