package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under pharynx and lymphatic.
 */
public interface tonsil extends pharynx, lymphatic {
}
