package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under urogenital.
 */
public interface bladder extends urogenital {
}
