package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under granulocyte.
 */
public interface neutrophil extends granulocyte {
}
