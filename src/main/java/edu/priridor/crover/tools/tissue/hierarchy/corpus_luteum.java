package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under ovary.
 */
public interface corpus_luteum extends ovary {
}
