package edu.priridor.crover.tools.tissue;

import java.util.Iterator;

/**
 * interface that defines method that need to be implemented for 
 * a TIweb implementation.
 * Those methods are described in more details in the TIWebJDBCImpl
 * class.
 */
public interface TIWeb {
	/**
	 * Implementations return distinct accessions found by the given query.
	 */
	Iterator getAcs(String sqlQuery, String... parameters) throws TissueInfoNotAvailableException;
	
	String getTS(String sqlQuery) throws TissueInfoNotAvailableException;
	
	String getReport(String ac) throws TissueInfoNotAvailableException;
	
	Iterator getTissueList(String organism)
	throws TissueInfoNotAvailableException;

	void destroy() throws TissueInfoNotAvailableException;

	/**
	 * Lifecycle calls: begin before a batch of queries, end after it.
	 */
	void empty() throws TissueInfoNotAvailableException;

	void begin() throws TissueInfoNotAvailableException;

	void end() throws TissueInfoNotAvailableException;
}
