package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under corpus_striatum.
 */
public interface nucleus_accumbens extends corpus_striatum {
}
