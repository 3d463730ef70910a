package edu.priridor.crover.tools.tissue.hierarchy;

/**
 * Marker type placed under placenta.
 */
public interface amnion extends placenta {
}
