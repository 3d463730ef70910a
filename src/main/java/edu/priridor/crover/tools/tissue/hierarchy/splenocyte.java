package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under spleen.
 */
public interface splenocyte extends spleen {
}
