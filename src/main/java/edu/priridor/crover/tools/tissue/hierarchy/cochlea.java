/*
 * Empty marker interface placing cochlea under ear in the tissue hierarchy.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface cochlea extends ear {
}
