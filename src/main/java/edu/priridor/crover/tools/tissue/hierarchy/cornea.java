package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under eye.
 */
public interface cornea extends eye {
}
