package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under metencephalon and brain_stem.
 */
public interface pons extends metencephalon, brain_stem {
}
