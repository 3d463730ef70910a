/*
 * Empty marker interface; implementers also count as cranial_nerves and its ancestors.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface trigeminal_nerve extends cranial_nerves{
	
}
