package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under parathyroid.
 */
public interface superior_parathyroid extends parathyroid {
}
