/*
 * Empty marker interface; implementers also count as exocrine and its ancestors.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface vesicular_gland extends exocrine{
}
