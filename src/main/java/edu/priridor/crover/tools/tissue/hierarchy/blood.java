package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under circulatory.
 */
public interface blood extends circulatory {
}
