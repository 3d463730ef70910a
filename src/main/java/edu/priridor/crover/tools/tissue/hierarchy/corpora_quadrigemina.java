package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under mesencephalon.
 */
public interface corpora_quadrigemina extends mesencephalon {
}
