package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under retina.
 */
public interface pigmented_retinal_epithelium extends retina {
}
