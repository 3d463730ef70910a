package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under nervous_system.
 */
public interface neuron extends nervous_system {
}
