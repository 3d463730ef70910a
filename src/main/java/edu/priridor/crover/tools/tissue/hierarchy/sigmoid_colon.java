package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under colon.
 */
public interface sigmoid_colon extends colon {
}
