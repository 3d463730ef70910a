package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under diencephalon.
 */
public interface subthalamus extends diencephalon {
}
