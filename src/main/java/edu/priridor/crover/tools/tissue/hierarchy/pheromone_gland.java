/*
 * Empty marker interface placing pheromone_gland under exocrine in the tissue hierarchy.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface pheromone_gland extends exocrine {
}
