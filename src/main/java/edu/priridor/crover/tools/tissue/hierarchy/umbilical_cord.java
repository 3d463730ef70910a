/*
 * Empty marker interface; implementers also count as placenta and its ancestors.
 */
package edu.priridor.crover.tools.tissue.hierarchy;

public interface umbilical_cord extends placenta{
	
}
