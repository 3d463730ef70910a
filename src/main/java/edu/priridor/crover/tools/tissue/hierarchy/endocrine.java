package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under gland.
 */
public interface endocrine extends gland {
}
