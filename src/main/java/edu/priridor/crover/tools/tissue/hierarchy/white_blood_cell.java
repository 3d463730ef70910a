/*
 * Empty marker interface; implementers count as both blood and lymph.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface white_blood_cell extends blood, lymph{
	
}
