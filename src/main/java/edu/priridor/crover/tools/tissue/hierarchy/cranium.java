package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under head and bone.
 */
public interface cranium extends head, bone {
}
