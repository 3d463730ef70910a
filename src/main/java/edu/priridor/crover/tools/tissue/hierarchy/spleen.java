package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under lymphatic.
 */
public interface spleen extends lymphatic {
}
