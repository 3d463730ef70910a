package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under small_intestine.
 */
public interface ileum extends small_intestine {
}
