package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under respiratory.
 */
public interface trachea extends respiratory {
}
