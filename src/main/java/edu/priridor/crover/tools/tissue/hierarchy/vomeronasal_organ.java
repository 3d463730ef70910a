/*
 * Empty marker interface; implementers also count as nose and its ancestors.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface vomeronasal_organ extends nose{
}
