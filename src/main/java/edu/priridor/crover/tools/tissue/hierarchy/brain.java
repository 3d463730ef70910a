package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under head and central_NS.
 */
public interface brain extends head, central_NS {
}
