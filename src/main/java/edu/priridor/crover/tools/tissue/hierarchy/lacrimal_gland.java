package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under eye and exocrine.
 */
public interface lacrimal_gland extends eye, exocrine {
}
