package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under striated_muscle and heart.
 */
public interface cardiac_muscle extends striated_muscle, heart {
}
