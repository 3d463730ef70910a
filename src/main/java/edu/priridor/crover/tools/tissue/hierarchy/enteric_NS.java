package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under autonomic_NS.
 */
public interface enteric_NS extends autonomic_NS {
}
