package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under prosencephalon.
 */
public interface diencephalon extends prosencephalon {
}
