package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under digestive.
 */
public interface gut extends digestive {
}
