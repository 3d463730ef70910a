package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under muscle.
 */
public interface smooth_muscle extends muscle {
}
