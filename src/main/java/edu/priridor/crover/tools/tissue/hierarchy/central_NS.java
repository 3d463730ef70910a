package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under nervous_system.
 */
public interface central_NS extends nervous_system {
}
