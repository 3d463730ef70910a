package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under testis.
 */
public interface sperm extends testis {
}
