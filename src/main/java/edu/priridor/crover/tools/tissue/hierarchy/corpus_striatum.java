package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under cerebrum.
 */
public interface corpus_striatum extends cerebrum {
}
