package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type at the root of the tissue hierarchy.
 */
public interface peritoneum {
}
