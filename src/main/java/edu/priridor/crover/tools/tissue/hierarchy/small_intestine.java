package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under bowel.
 */
public interface small_intestine extends bowel {
}
