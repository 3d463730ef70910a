package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under head and digestive.
 */
public interface mouth extends head, digestive {
}
