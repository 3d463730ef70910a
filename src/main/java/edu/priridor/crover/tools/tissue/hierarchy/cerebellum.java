package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under metencephalon.
 */
public interface cerebellum extends metencephalon {
}
