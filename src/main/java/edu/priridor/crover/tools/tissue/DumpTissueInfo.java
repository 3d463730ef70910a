/*
 * Exports three tissue tables to tab-separated files: organism, tissue and tokey from the
 * tissue-organism table; accession, tokey and devkey from the sequence table; devkey and stage
 * name from the developmental-stage table. Table names come from the tissueinfo.table.to.name,
 * .seq.name and .dev.name properties, with ti_to, ti_seq and ti_dev as defaults. begin takes a
 * pooled RDB connection with autocommit off and prepares all three SELECT statements. Each dump
 * method reaches begin lazily through initConnection, and end commits and returns the connection.
 * dump writes the three files in order, and a failure stops the remaining ones.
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
 * Dumps the tissue information relations from the database to files.
 *
  */

public final class  DumpTissueInfo {
  private static final Log LOG = LogFactory.getLog(DumpTissueInfo.class);
	
  /**
   * Static fields set by the constructor and shared by all instances.
   */
  private static String tiSeqTablename;
  private static String tiTOtablename;
  private static String tiDevTablename;

	/** to fetch data from the ti_to relation */
	private static PreparedStatement getTOStatement;

	/** to fetch data from the ti_seq relation */
	private static PreparedStatement getSeqStatement;

	/** to fetch data from the ti_dev relation */
	private static PreparedStatement getDevStageStatement;
	
	private Connection conn;

	private static final String PREFIX_PROPERTY = "tissueinfo";
	
	
	private DumpTissueInfo() {
		tiSeqTablename = CLI.getProperty(PREFIX_PROPERTY + ".table.seq.name", "ti_seq");
		tiTOtablename = CLI.getProperty(PREFIX_PROPERTY + ".table.to.name", "ti_to");
		tiDevTablename = CLI.getProperty(PREFIX_PROPERTY + ".table.dev.name", "ti_dev");
	}

	/** Opens a connection to the database.
	* Problems with open connection are trapped at the API level, within the access API.
	*/
	public void begin() throws TissueInfoNotAvailableException {
		try {
			// Ends any open connection first so the pool gets it back before a new one is taken.
			if (conn != null) { end(); }
			conn = RDB.getInstance().getConnection();
			if (conn == null) { throw new TissueInfoNotAvailableException("Cannot obtain a connection to the DB"); }
			conn.setAutoCommit(false);
			
			// tokey and devkey are read back with getLong and written as numbers.
			String query = "SELECT organism, tissue, tokey from " + tiTOtablename;
			getTOStatement = conn.prepareStatement(query);

			query = "SELECT ac, tokey, devkey from " + tiSeqTablename;
			getSeqStatement = conn.prepareStatement(query);
			
			query = "SELECT devkey, devstage from " + tiDevTablename;
			getDevStageStatement = conn.prepareStatement(query);
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw new TissueInfoNotAvailableException(e);
		}
	}

	public void end() {
		if (conn != null) {
			try {
				// A commit failure is ignored so the connection is still returned to the pool.
				conn.commit();
				conn.setAutoCommit(true);
			} catch (SQLException e) {
				LOG.debug(""); //shh
			}
		}
		if (conn != null) { RDB.getInstance().returnConnection(conn); }
		conn = null;

		getTOStatement = null;
		getSeqStatement = null;
	}

	private void initConnection() throws TissueInfoNotAvailableException {
		if (conn == null) begin();
		else {
			// Toggling autocommit checks the connection, and under JDBC turning it on commits any
			// open transaction; on failure the connection is rebuilt by end then begin.
			try {
				conn.setAutoCommit(true);
				conn.setAutoCommit(false);
			} catch (SQLException e) {
				end();
				begin();
			}
		}
	}

	public void dumpTO(PrintWriter printer) throws SQLException, TissueInfoNotAvailableException {
		initConnection();
		ResultSet rs = null;
		try {
			rs = getTOStatement.executeQuery();
			while (rs.next()) {
        printer.println(rs.getString(1) + '\t' + rs.getString(2) + '\t' + rs.getLong (3));
			}
		} finally {
			// Each dump method closes the writer it is given, so a PrintWriter cannot be used for
			// a second dump.
			printer.close();
			if (rs != null) { rs.close(); }
		}
	}
	
   public void dumpAc(PrintWriter printer) throws SQLException, TissueInfoNotAvailableException {
		initConnection();
		ResultSet rs = null;
		try {
			rs = getSeqStatement.executeQuery();
			while (rs.next()) {
        printer.println(rs.getString(1) + '\t' + rs.getLong(2) + '\t' + rs.getLong (3));
			}
		} finally {
			printer.close();
			if (rs != null) { rs.close(); }
		}
	}
	
	public void dumpDev(PrintWriter printer) throws SQLException, TissueInfoNotAvailableException {
		initConnection();
		ResultSet rs = null;
		try {
			rs = getDevStageStatement.executeQuery();
			while (rs.next()) {
        printer.println(rs.getLong(1) + "\t" + rs.getString(2));
			}
		} finally {
			printer.close();
			if (rs != null) { rs.close(); }
		}
	}
	
	public void dump(String tissueOrganismTable, String acTable, String devTable) throws TissueInfoNotAvailableException {
					try {
			// Each FileWriter is created only when its call is reached, so a failure in dumpTO
			// leaves the sequence and stage files uncreated.
			dumpTO(new PrintWriter(new FileWriter(tissueOrganismTable)));
			dumpAc(new PrintWriter(new FileWriter(acTable)));
			dumpDev(new PrintWriter(new FileWriter(devTable)));
		} catch (SQLException e) {
			LOG.error("Unable to check if database contains the  tissue information");
			e.printStackTrace();
			throw new TissueInfoNotAvailableException(e);
		} catch (IOException e) {
			LOG.error("Unable to create ti_to file (" + tissueOrganismTable + ")");
			e.printStackTrace();
			throw new TissueInfoNotAvailableException(e);
		}
	}

	/**
	 * Writes ti_to, ti_seq and ti_dev into the working directory; errors are printed and not
	 * rethrown.
	 */
	public static void main(String[] args) {
    try {      
      DumpTissueInfo dumper = new DumpTissueInfo();
      dumper.dump("ti_to","ti_seq","ti_dev");
      LOG.info("TissueInfo dumped to ti_to, ti_seq and ti_dev.");
      LOG.debug("ok");
    }
    catch(TissueInfoNotAvailableException e){
      e.printStackTrace();
    }
	}

}
