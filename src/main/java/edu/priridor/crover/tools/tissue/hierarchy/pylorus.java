package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under stomach.
 */
public interface pylorus extends stomach {
}
