package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under colon.
 */
public interface descending_colon extends colon {
}
