package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under digestive.
 */
public interface pancreas extends digestive {
}
