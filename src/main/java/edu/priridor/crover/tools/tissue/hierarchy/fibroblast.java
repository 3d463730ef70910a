package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under connective_tissue.
 */
public interface fibroblast extends connective_tissue {
}
