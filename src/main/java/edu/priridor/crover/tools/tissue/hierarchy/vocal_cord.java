/*
 * Empty marker interface; implementers also count as larynx and its ancestors.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface vocal_cord extends larynx{
}
