package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under brain_stem.
 */
public interface mesencephalon extends brain_stem {
}
