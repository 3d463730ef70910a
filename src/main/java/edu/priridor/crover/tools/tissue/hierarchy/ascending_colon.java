package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under colon.
 */
public interface ascending_colon extends colon {
}
