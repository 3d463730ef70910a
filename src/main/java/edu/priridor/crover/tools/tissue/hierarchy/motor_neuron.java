package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under neuron.
 */
public interface motor_neuron extends neuron {
}
