package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under prosencephalon.
 */
public interface telencephalon extends prosencephalon {
}
