package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under pancreas and endocrine.
 */
public interface pancreatic_islets extends pancreas, endocrine {
}
