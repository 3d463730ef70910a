package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.db.DatabaseErrorException;
import edu.priridor.crover.tables.JDBCTable;
import edu.priridor.crover.tables.QueryTable;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <code>TIWeb</code> implementation that operates on a TissueInfo database
 * through JDBC.
 * 
 * @see edu.priridor.crover.tools.tissue.TissueInfoJDBCImpl
 */

public final class TIWebJDBCImpl implements TIWeb {
    private static final Log LOG
    	= LogFactory.getLog(TIWebJDBCImpl.class);

    private final JDBCTable jt;
    
    /**
     * Lazily created singleton; getInstance is unsynchronised, so concurrent first calls can
     * create two instances.
     */
    private static TIWebJDBCImpl instance;

    private TIWebJDBCImpl() {
    	jt = new JDBCTable();
    }

    private TIWebJDBCImpl(String prefix, int index, String tablename)
	throws TissueInfoNotAvailableException	{
    	try {
    		jt = new JDBCTable(prefix, index, tablename);
    	} catch (DatabaseErrorException e) {
    		throw new TissueInfoNotAvailableException(e);
    	}
    }

    public String makeId(String id) {
    	return jt.makeId(id);
    }

    /**
     * Runs end() during collection so the table is released even if callers forgot; a failure
     * there is only logged.
     */
    protected void finalize() throws Throwable {
    	try {
    		LOG.debug("TIWebJDBCImpl has been finalized.");
    		try {
        		end();	
    		} catch (TissueInfoNotAvailableException e) {
    			LOG.debug("Could not connect to database");
    		}
    	} finally {
    		super.finalize();
    	}
    }

    /**
     * The arguments are used only on the first call; later calls return the existing instance
     * whatever they pass, including one made by the no-argument overload.
     */
    public static TIWebJDBCImpl getInstance(String prefix, int index,
					    String tablename)
	throws TissueInfoNotAvailableException {
    	if (instance == null) {
    		instance = new TIWebJDBCImpl(prefix, index, tablename);
    	}
    	return instance;
    }
    
    public static TIWebJDBCImpl getInstance()
	{
    	if (instance == null) {
        	instance = new TIWebJDBCImpl();
    	}
    	return instance;
    }

    /**
     * Runs the given SQL query and returns an iterator over the distinct
     * values of the first column of the result. If the query yields no
     * result set, the iterator contains a single null.
     * 
     * @param sqlQuery the SQL query to execute
     * @param parameters the values of the query's parameters, in order
     */
    public Iterator getAcs(String sqlQuery, String... parameters)
	throws TissueInfoNotAvailableException {
    	try {
    		LOG.info("Login: " + 
    				System.getProperty("edu.priridor.crover.db.relational.rdb.login"));  
    		initConnection();
    		int column = 1;
			Set<String> hs = new HashSet<String>();
			PreparedStatement stmt = jt.conn.prepareStatement(sqlQuery);
			for (int i = 0; i < parameters.length; i++) {
				stmt.setString(i + 1, parameters[i]);
			}
    		ResultSet rs;
    		rs = stmt.executeQuery();
    		// A HashSet drops duplicate values and does not keep result order.
    		if (rs != null) {
    			while(rs.next()){
    				hs.add(rs.getString(column));
    			}
    		} else {
    			hs.add(null);
    		}
    		Iterator acs = hs.iterator();
    		stmt.close();
    		return acs;
    	} catch (SQLException e) {
    		LOG.error("Unable to check if database contains the information");
    		e.printStackTrace();
    		throw new TissueInfoNotAvailableException(e);
    	}   
    	finally {
	    	// Every query method calls end() in finally, so the connection is closed after each
	    	// call regardless of begin().
	    	end();
	    }
    }
    
    public String getTS(String sqlProfileQuery)
	throws TissueInfoNotAvailableException {
	    try {
	    	initConnection();
    		int column = 1;
    		String tissueSummary;
			Statement stmt = jt.conn.createStatement();
    		ResultSet rs = stmt.executeQuery(sqlProfileQuery);
			// Only the first row's first column is used; with no rows the summary is null.
			if(rs.next()){
				tissueSummary = rs.getString(column);
			}
			else {
				tissueSummary = null;
			}
			stmt.close();
    		return tissueSummary;
    	} catch (SQLException e) {
    		LOG.error("Unable to check if database contains the information");
    		e.printStackTrace();
    		throw new TissueInfoNotAvailableException(e);
    	} finally {
			end();
		}
    }
    
    public Iterator getTissueList(String organism)
    throws TissueInfoNotAvailableException{
    	try {
			initConnection();
			int column = 1;
			Set<String> hs = new HashSet<String>();
            Statement stmt = jt.conn.createStatement();
            StringBuilder sqlQuery =
            			new StringBuilder("select tissue from ti_to ");
            sqlQuery.append("where organism");
            // Only "human" and "mouse" are accepted; the organism is mapped to fixed SQL text so
            // no caller text is put into the query.
            if ("human".equals(organism)) {
            	sqlQuery.append("='Homo sapiens'");
            } else if ("mouse".equals(organism)) {
            	// Matches any organism name containing "Mus ", covering mouse species and strains.
            	sqlQuery.append(" like '%Mus %'");
            } else {
            	System.err.println("Organism not recognised. " +
            			"Please enter either 'human' or 'mouse'.");
            	throw new TissueInfoNotAvailableException(
				"Organism not recognised");
            }
            ResultSet rs = stmt.executeQuery(sqlQuery.toString());
			if (rs != null) {
				while (rs.next()) {
					hs.add(rs.getString(column));
				}
			} else {
				hs.add(null);
			}
			stmt.close();
			return hs.iterator();
    	} catch (SQLException e) {
    		LOG.error("Unable to check if database contains the information");
    		e.printStackTrace();
    		throw new TissueInfoNotAvailableException(e);
    	}  finally {
			end();
		}
    }

    /**
     * method to get a string representing the TissueInfo entry for
     * a specified EMBL accession number.
     * 
     * @param ac the EMBL accession number that we want information for
     */
    public String getReport(String ac)
	throws TissueInfoNotAvailableException {

	System.out.print("Getting QueryTable instance...");
	QueryTable qt = QueryTable.getInstance();
	System.out.println("done.");

	System.out.print("Getting file fragment...");
	String report = qt.getFileFragment(ac);
	System.out.println("done.");

	return report;
    }

    /**
     * The table name is set on the shared QueryTable instance, so it also applies to later
     * getReport(ac) calls.
     */
    public String getReport(String accessionNumber, String tablename)
	throws TissueInfoNotAvailableException {
	System.out.print("Getting QueryTable instance...");
	QueryTable qt = QueryTable.getInstance();
	qt.setTablename(tablename);
	System.out.println("done.");

	System.out.print("Getting file fragment...");
	String report = qt.getFileFragment(accessionNumber);
	System.out.println("done.");

	return report;
    }
    
    /**
     * method to call to perform initial startup checks, that may include
     * creating a connection on a database or opening a file for writing
     * operations. This method should be called before any invocation of
     * <code>getAcs</code>, but only once for all consecutive invocations,
     * in order to start on a fresh basis everybody. This method has a counterpart
     * <code>end</code>.
     * 
     * @see #end()
     */
    public void begin()
	throws TissueInfoNotAvailableException {
    	try {
    		jt.begin();
    	} catch (DatabaseErrorException e) {
    		throw new TissueInfoNotAvailableException(e);
    	}
    }

    /**
     * method to call to perform cleanup operations. These operations
     * may include removing from memory any internal objects created to
     * work with munging information. This method should be called once after
     * all necessary invocations to <code>getAcs</code> have been performed. 
     * This method has a counterpart <code>begin</code>.
     * 
     * @see #begin()
     */
    public void end() throws TissueInfoNotAvailableException {
    	try {
    		jt.end();
    	} catch (DatabaseErrorException e) {
    		throw new TissueInfoNotAvailableException(e);
    	}
    }

    protected void initConnection()
	throws TissueInfoNotAvailableException {
    	try {
    		jt.initConnection();
    	} catch (DatabaseErrorException e) {
    		throw new TissueInfoNotAvailableException(e);
    	}
    }

    public void destroy()
	throws TissueInfoNotAvailableException {
    	try {
    		jt.destroy();
    	} catch (DatabaseErrorException e) {
    		throw new TissueInfoNotAvailableException(e);
    	}
    }

    public void empty()
	throws TissueInfoNotAvailableException {
    	try {
    		jt.empty();
    	} catch (DatabaseErrorException e) {
    		throw new TissueInfoNotAvailableException(e);
    	}
    }
    
    public static void main(String args[]){
    	try {
			TIWebJDBCImpl ti = TIWebJDBCImpl.getInstance();
			ti.begin();
			System.out.println(ti.getReport("XM_011101"));
			ti.end();
		} catch (TissueInfoNotAvailableException e) {
			e.printStackTrace();
		}
    }
}
