package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under brain.
 */
public interface prosencephalon extends brain {
}
