package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under telencephalon.
 */
public interface cerebrum extends telencephalon {
}
