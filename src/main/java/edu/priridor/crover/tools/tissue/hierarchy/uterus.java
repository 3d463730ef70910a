/*
 * Empty marker interface; implementers count as both urogenital and smooth_muscle.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface uterus extends urogenital, smooth_muscle{
}
