package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under head.
 */
public interface ear extends head {
}
