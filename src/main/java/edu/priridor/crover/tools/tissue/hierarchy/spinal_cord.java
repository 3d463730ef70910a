package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under central_NS.
 */
public interface spinal_cord extends central_NS {
}
