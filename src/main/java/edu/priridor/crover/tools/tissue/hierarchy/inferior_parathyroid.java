package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under parathyroid.
 */
public interface inferior_parathyroid extends parathyroid {
}
