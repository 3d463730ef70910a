package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under breast and exocrine.
 */
public interface mammary_gland extends breast, exocrine {
}
