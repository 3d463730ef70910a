package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under bowel.
 */
public interface large_intestine extends bowel {
}
