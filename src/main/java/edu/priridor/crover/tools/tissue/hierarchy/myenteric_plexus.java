package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under enteric_NS.
 */
public interface myenteric_plexus extends enteric_NS {
}
