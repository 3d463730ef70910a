package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under uterus.
 */
public interface cervix extends uterus {
}
