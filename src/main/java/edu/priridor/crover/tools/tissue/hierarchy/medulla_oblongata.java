package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under myelencephalon and brain_stem.
 */
public interface medulla_oblongata extends myelencephalon, brain_stem {
}
