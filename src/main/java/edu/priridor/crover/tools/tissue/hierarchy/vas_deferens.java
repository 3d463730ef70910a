/*
 * Empty marker interface; implementers also count as testis and its ancestors.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface vas_deferens extends testis{
}
