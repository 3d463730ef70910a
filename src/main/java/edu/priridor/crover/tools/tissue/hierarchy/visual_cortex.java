/*
 * Empty marker interface; implementers also count as occipital_lobe and its ancestors.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface visual_cortex extends occipital_lobe{
}
