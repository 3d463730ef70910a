/*
 * Empty marker interface; implementers also count as adipose and its ancestors.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface white_adipose extends adipose{
}
