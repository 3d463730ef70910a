package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type under urogenital; vas_deferens is nested under it.
 */
public interface testis extends urogenital {
}
