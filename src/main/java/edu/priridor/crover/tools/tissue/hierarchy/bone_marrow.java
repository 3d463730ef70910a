package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under bone.
 */
public interface bone_marrow extends bone {
}
