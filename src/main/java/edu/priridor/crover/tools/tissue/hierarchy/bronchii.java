package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under lung.
 */
public interface bronchii extends lung {
}
