package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under mouth.
 */
public interface tongue extends mouth {
}
