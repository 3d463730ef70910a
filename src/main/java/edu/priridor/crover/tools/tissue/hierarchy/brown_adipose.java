/*
 * Empty marker interface placing brown_adipose under adipose in the hierarchy.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface brown_adipose extends adipose {
}
