package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under leptomeninges.
 */
public interface pia_mater extends leptomeninges {
}
