package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under muscle.
 */
public interface striated_muscle extends muscle {
}
