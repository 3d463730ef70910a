package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under skin.
 */
public interface epidermis extends skin {
}
