/*
 * Empty marker interface; implementers also count as urogenital and its ancestors.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface ureter extends urogenital{
	
}
