/*
 * Exports every row of the null-tissue table to a tab-separated file of accession, organism, raw
 * tissue and curated tissue. The constructor reads the table name from the
 * tissueinfo.table.null.name property, with ti_null as the default. begin takes a connection from
 * the RDB pool, turns autocommit off and prepares the SELECT, and end commits and hands the
 * connection back. dumpNulls reaches begin lazily through initConnection, so a caller only needs
 * dump.
 */
package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;
import edu.priridor.crover.db.relational.RDB;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

 /**
 * Dumps the null tissue information relation from the database to a file.
 *
  */

public final class  DumpNullsTissueInfo {
  private static final Log LOG = LogFactory.getLog(DumpNullsTissueInfo.class);
	
  /**
   * Static and set by each constructor call, so all instances share the last table name read.
   */
  private static String tiNullTablename;
 

	/**
	 * Column positions follow the order of the SELECT built in begin.
	 */
	private static final int AC_COLNUM = 1;
	private static final int ORGANISM_COLNUM = 2;
	private static final int RAWTISSUE_COLNUM= 3;
	public static final int CTISSUE_COLNUM = 4;

  /** to fetch data from the ti_null relation */
	private static PreparedStatement getNullsStatement;

	
	/**
	 * Null until begin succeeds and again after end; initConnection uses this to decide whether to
	 * connect.
	 */
	private Connection conn;

	private static final String PREFIX_PROPERTY = "tissueinfo";
	
	
	private DumpNullsTissueInfo() {
		tiNullTablename = CLI.getProperty(PREFIX_PROPERTY + ".table.null.name", "ti_null");
	}

	/** Opens a connection to the database.
	* Problems with open connection are trapped at the API level, within the access API.
	*/
	public void begin() throws TissueInfoNotAvailableException {
		try {
			// An open connection is first committed and returned to the pool, so calling begin
			// twice does not hold two connections.
			if (conn != null) { end(); }
			conn = RDB.getInstance().getConnection();
			if (conn == null) { throw new TissueInfoNotAvailableException("Cannot obtain a connection to the DB"); }
			conn.setAutoCommit(false);
			// The table name is concatenated into the query because JDBC parameters cannot name a
			// table.
			String query = "SELECT ac, organism, rawtissue, ctissue from " + tiNullTablename;
			getNullsStatement = conn.prepareStatement(query);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new TissueInfoNotAvailableException(e);
		}
	}

	public void end() {
		if (conn != null) {
			try {
				// A commit failure is ignored so the connection is still returned to the pool
				// below.
				conn.commit();
				conn.setAutoCommit(true);
			} catch (SQLException e) {
				LOG.debug(""); //shh
			}
		}
		if (conn != null) { RDB.getInstance().returnConnection(conn); }
		conn = null;

		// The statement belongs to the connection just returned, so the reference is dropped with
		// it.
		getNullsStatement = null;
	}

	private void initConnection() throws TissueInfoNotAvailableException {
		if (conn == null) begin();
		else {
			// Switching autocommit on and back off checks that the connection is usable, and under
			// JDBC turning it on commits any open transaction; if either call fails the connection
			// is replaced.
			try {
				conn.setAutoCommit(true);
				conn.setAutoCommit(false);
			} catch (SQLException e) {
				end();
				begin();
			}
		}
	}

	public void dumpNulls(PrintWriter printer) throws SQLException, TissueInfoNotAvailableException {
		initConnection();
		ResultSet rs = null;
		try {
			rs = getNullsStatement.executeQuery();
			while (rs.next()) {
        printer.println(rs.getString(AC_COLNUM) + '\t' + rs.getString(ORGANISM_COLNUM) + '\t' + rs.getString (RAWTISSUE_COLNUM) + '\t' + rs.getString(CTISSUE_COLNUM));
			}
		} finally {
			// Flushed but not closed, so the caller keeps the writer; rows printed before a
			// failure still reach it.
			printer.flush();
			if (rs != null) { rs.close(); }
		}
	}
	 
	public void dump(String tiNull) throws TissueInfoNotAvailableException {
		try {
			// SQL and I/O failures are logged and rethrown as TissueInfoNotAvailableException.
			dumpNulls(new PrintWriter(new FileWriter(tiNull)));
		} catch (SQLException e) {
			LOG.error("Unable to check if database contains the tissue information");
			e.printStackTrace();
			throw new TissueInfoNotAvailableException(e);
		} catch (IOException e) {
			LOG.error("Unable to create ti_null file (" + tiNull + ")");
			e.printStackTrace();
			throw new TissueInfoNotAvailableException(e);
		}
	}

	public static void main(String[] args) {
    try {      
      DumpNullsTissueInfo dumper = new DumpNullsTissueInfo();
      dumper.dump("ti_null");
      LOG.info("TissueInfo null information dumped to ti_null.");
      LOG.debug("ok");
    }
    catch(TissueInfoNotAvailableException e){
      e.printStackTrace();
    }
	}

}
