package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under epithalamus and endocrine.
 */
public interface pineal_gland extends epithalamus, endocrine {
}
