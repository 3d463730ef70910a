package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under respiratory and head.
 */
public interface nose extends respiratory, head {
}
