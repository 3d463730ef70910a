package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under tongue.
 */
public interface circumvallate_papillae extends tongue {
}
