/*
 * Empty marker interface; implementers also count as trigeminal_nerve and its ancestors.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface trigeminal_ganglion extends trigeminal_nerve{
		
}
