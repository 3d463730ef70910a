package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under digestive and respiratory.
 */
public interface pharynx extends digestive, respiratory {
}
