package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under endocrine.
 */
public interface thyroid extends endocrine {
}
