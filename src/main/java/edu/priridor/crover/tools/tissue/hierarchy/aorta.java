package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under artery.
 */
public interface aorta extends artery {
}
