package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under central_NS.
 */
public interface dura_mater extends central_NS {
}
