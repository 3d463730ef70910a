package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under striated_muscle.
 */
public interface skeletal_muscle extends striated_muscle {
}
