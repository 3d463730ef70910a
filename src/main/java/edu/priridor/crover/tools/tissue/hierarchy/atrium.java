/*
 * Places atrium under heart in the tissue type hierarchy.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface atrium extends heart {
}
