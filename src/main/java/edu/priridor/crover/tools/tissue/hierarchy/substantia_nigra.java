package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under mesencephalon.
 */
public interface substantia_nigra extends mesencephalon {
}
