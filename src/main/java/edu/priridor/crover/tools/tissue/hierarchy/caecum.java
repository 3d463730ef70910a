package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under large_intestine.
 */
public interface caecum extends large_intestine {
}
