package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under autonomic_NS.
 */
public interface parasympathetic_NS extends autonomic_NS {
}
