package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under circulatory.
 */
public interface heart extends circulatory {
}
