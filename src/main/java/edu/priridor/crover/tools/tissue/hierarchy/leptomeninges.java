package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under central_NS.
 */
public interface leptomeninges extends central_NS {
}
