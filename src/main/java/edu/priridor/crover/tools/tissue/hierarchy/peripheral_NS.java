package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under nervous_system.
 */
public interface peripheral_NS extends nervous_system {
}
