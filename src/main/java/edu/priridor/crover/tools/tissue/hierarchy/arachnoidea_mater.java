package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under leptomeninges.
 */
public interface arachnoidea_mater extends leptomeninges {
}
