package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under leukocyte.
 */
public interface lymphocyte extends leukocyte {
}
