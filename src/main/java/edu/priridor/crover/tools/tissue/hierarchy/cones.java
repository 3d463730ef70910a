package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under neural_retina.
 */
public interface cones extends neural_retina {
}
