/*
 * Places artery under blood_vessel in the tissue type hierarchy.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface artery extends blood_vessel {
}
