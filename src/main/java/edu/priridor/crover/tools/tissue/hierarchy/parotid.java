package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under salivary_gland.
 */
public interface parotid extends salivary_gland {
}
