package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under colon.
 */
public interface transverse_colon extends colon {
}
