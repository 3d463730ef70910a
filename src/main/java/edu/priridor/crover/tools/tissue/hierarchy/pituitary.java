package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under head and endocrine.
 */
public interface pituitary extends head, endocrine {
}
