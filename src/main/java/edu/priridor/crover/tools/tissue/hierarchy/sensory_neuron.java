package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under neuron.
 */
public interface sensory_neuron extends neuron {
}
