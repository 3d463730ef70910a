package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under digestive.
 */
public interface gall_bladder extends digestive {
}
