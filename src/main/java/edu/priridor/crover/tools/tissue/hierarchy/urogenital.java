/*
 * Empty marker interface; implementers also count as mesoderm and its ancestors.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface urogenital extends mesoderm{
}
