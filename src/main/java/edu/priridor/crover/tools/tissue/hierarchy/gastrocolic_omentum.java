package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under peritoneum.
 */
public interface gastrocolic_omentum extends peritoneum {
}
