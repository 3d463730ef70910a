package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under digestive and exocrine.
 */
public interface salivary_gland extends digestive, exocrine {
}
