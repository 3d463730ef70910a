package edu.priridor.crover.tools.tissue.plugins;

import edu.priridor.crover.tables.ArrayTable;
import edu.priridor.crover.tools.tissue.TissueSummary;

/**
 * Plugin contract for an option that contributes columns and per-summary data to an ArrayTable.
 * Each method receives the table and adds to it or changes it in place rather than returning a new
 * one.
 */
public interface OptionHandler {
	/**
	 * add columns to the y axis of the ArrayTable
	 * @param table an array table to add columns to
	 */
	public void addColumns(ArrayTable table);
	
	/**
	 * post process the data
	 */
	public void postProcessData(ArrayTable table, boolean bOptionEnabled);
	
	/**
	 * Append flat table data to the ArrayTable
	 * @param table an array table to append data to
	 */
	public void appendData(ArrayTable table, TissueSummary ts);
}
