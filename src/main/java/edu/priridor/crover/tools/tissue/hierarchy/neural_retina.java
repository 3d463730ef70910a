package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under retina.
 */
public interface neural_retina extends retina {
}
