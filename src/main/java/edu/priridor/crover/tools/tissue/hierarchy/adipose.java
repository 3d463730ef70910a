package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under connective_tissue.
 */
public interface adipose extends connective_tissue {
}
