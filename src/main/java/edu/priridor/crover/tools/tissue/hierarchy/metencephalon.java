package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under rhombencephalon.
 */
public interface metencephalon extends rhombencephalon {
}
