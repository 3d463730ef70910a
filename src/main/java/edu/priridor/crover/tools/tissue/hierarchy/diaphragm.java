package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under skeletal_muscle.
 */
public interface diaphragm extends skeletal_muscle {
}
