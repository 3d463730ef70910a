package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;
import edu.priridor.crover.db.relational.RDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.LinkedList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <tt>TissueInfoJDBCImpl</tt> implements the interface <tt>TissueInfo</tt> with
 * persistent JDBC storage.
 * This class is final so constructors should not call method that can be overriden
 */
public final class TissueInfoJDBCImpl implements TissueInfo {
    /**
     * A system-wide Log facility
     */
    private static final Log LOG = LogFactory.getLog(TissueInfoJDBCImpl.class);

    /**
     * The common prefix for DB-related properties
     * @see edu.priridor.crover.cli.CLI
     */
    private static final String PREFIX_PROPERTY = "tissueinfo";

    /**
     * The TissueInfo table containing the sequence - tissue keys
     * @see edu.priridor.crover.cli.CLI
     */
    private final String tiSeqTablename = CLI.getProperty(PREFIX_PROPERTY + ".table.seq.name",
                                                          "ti_seq");

    /**
     * The TissueInfo table containing tissue - organism keys
     * @see edu.priridor.crover.cli.CLI
     */
    private final String tiToTablename = CLI.getProperty(PREFIX_PROPERTY + ".table.to.name",
                                                         "ti_to");

	/**
	 * The TissueInfoTable containing developmental stage information
	 * @see edu.priridor.crover.cli.CLI
	 */
	private final String tiDevTablename = CLI.getProperty(PREFIX_PROPERTY + ".table.dev.name",
														  "ti_dev");
	
	private final String tiMatchesTablename = CLI.getProperty(PREFIX_PROPERTY + ".table.matches.name",
															 "ti_matches");
	
    /**
     * The Oracle sequence to obtain unique keys for table <tt>ti_to</tt>
     */
    private final String tiTOkeySeqname = CLI.getProperty(PREFIX_PROPERTY + ".sequence.tokeyid.name",
                                                          "ti_tokey_id");

	/**
	 * The Oracle sequence to obtain unique keys for table <tt>ti_dev</tt>
	 */
	private final String tiDevKeySeqname = CLI.getProperty(PREFIX_PROPERTY + ".sequence.devkeyid.name",
														  "ti_devkey_id");
	
	/**
	 * Column numbers of the sequence attributes
	 */
    private final static int AC_COLNUM = 1;
    private final static int TISSUE_COLNUM = 2;
    private final static int ORGANISM_COLNUM = 3;

    /**
     * Prepared JDBC statement to check if a row exists in the database
     */
    private static PreparedStatement containsStatement;
    
    /**
     * Prepared JDBC statement to check if a row exists in <tt>ti_to</tt> table
     */
    private static PreparedStatement containsTOkeyStatement;
	
	/**
	 * Prepared JDBC statement to check if a row exists in <tt>ti_dev</tt> table
	 */
	private static PreparedStatement containsDevKeyStatement;

	/**
     * Prepared JDBC statement to add a row in the database
     */
    private static PreparedStatement addSeqStatement;

    /**
     * Prepared JDBC statement to add a row in the <tt>ti_to</tt> table
     */
    private static PreparedStatement addTOkeyStatement;
	
	/**
	 * Prepared JDBC statement to add a row in the <tt>ti_dev</tt> table
	 */
	private static PreparedStatement addDevKeyStatement;

    /**
     * Prepared JDBC statement to get tissue information
     */
    private static PreparedStatement getStatement;
    
    private static PreparedStatement getCountStatement;

	private static PreparedStatement getJoinedStatement;
	
	private static PreparedStatement getAcOrgJoinedStatement;

    /**
     * The unique instance of this singleton
     */
    private static TissueInfoJDBCImpl instance;
 
    /**
     * The database connection used for all updates and queries
     */
    private Connection conn;

    /**
     * Constructor for a new TissueInfoJDBCImpl
     */
    private TissueInfoJDBCImpl() throws TissueInfoNotAvailableException {
        String acAttributeLength = CLI.getProperty(PREFIX_PROPERTY + ".column.length.ac",
                                                   "10");
        String tissueAttributeLength = CLI.getProperty(PREFIX_PROPERTY + ".column.length.tissue",
                                                       "80");
        String organismAttributeLength = CLI.getProperty(PREFIX_PROPERTY + ".column.length.organism",
                                                         "70");
		String devStageLength = CLI.getProperty(PREFIX_PROPERTY + ".column.length.devStage",
                                                  "80");

        // Every DDL statement runs in order on one connection; the first failure, typically the
        // sequence already existing, aborts the rest, so on an existing schema no table or index
        // below is created again.
        try {
            // Only a connection is taken here: the statements that begin() prepares need the
            // tables created below.
            conn = RDB.getInstance().getConnection();
            Statement stmt;
            stmt = conn.createStatement();
            stmt.executeUpdate("create sequence " + tiTOkeySeqname +
                               " increment by 1 start with 1");
            stmt.close();
            stmt = conn.createStatement();
            stmt.executeUpdate("create sequence " + tiDevKeySeqname +
                               " increment by 1 start with 1");
            stmt.close();
            stmt = conn.createStatement();
            stmt.executeUpdate("CREATE TABLE " + tiSeqTablename +
                               " (ac VARCHAR2(" + acAttributeLength + ")," +
                               " toKey INTEGER," +
							   " devKey INTEGER)");
            stmt.close();
            stmt = conn.createStatement();
            String query = "CREATE TABLE " + tiToTablename +
                " (toKey INTEGER, " +
                " tissue VARCHAR2(" + tissueAttributeLength + "), " +
                "organism VARCHAR2(" + organismAttributeLength + "))";
            stmt.executeUpdate(query);
            stmt.close();
			stmt = conn.createStatement();
			query = "CREATE TABLE " + tiDevTablename + " (devKey INTEGER, " +
			" devStage VARCHAR2(" + devStageLength + "))";
			stmt.executeUpdate(query);
			stmt.close();
            // Create indexes on the tables for fast access.
            stmt = conn.createStatement();
            stmt.executeUpdate(" create index seq_ac_idx " +
                               "on " + tiSeqTablename + "(ac)");
            stmt.close();
            stmt = conn.createStatement();
            stmt.executeUpdate(" create index seq_key_idx " +
                               "on " + tiSeqTablename + "(toKey)");
            stmt.close();
			stmt = conn.createStatement();
			stmt.executeUpdate(" create index seq_devkey_idx " +
							   "on " + tiSeqTablename + "(devKey)");
			stmt.close();
            stmt = conn.createStatement();
            stmt.executeUpdate(" create index to_org_idx " +
                               "on " + tiToTablename + "(organism)");
            stmt.close();
            stmt = conn.createStatement();
            stmt.executeUpdate(" create index to_tissue_idx " +
                               "on " + tiToTablename + "(tissue)");
            stmt.close();
            stmt = conn.createStatement();
            // The unique (ac,toKey) index is what makes a second insert of the same accession and
            // tissue-organism pair fail inside jdbcAddSeq, where the failure is only logged.
            stmt.executeUpdate(" create unique index seq_idx " +
                               "on " + tiSeqTablename + "(ac,toKey)");
            stmt.close();
            stmt = conn.createStatement();
            // The unique (organism,tissue) index turns a duplicate tissue-organism insert into an
            // SQLException, which jdbcAddTOkey swallows, so each pair keeps a single key.
            stmt.executeUpdate(" create unique index to_toKey_idx " +
                               "on " + tiToTablename + "(organism,tissue)");
            stmt.close();
			stmt = conn.createStatement();
			stmt.executeUpdate(" create index dev_key_idx " +
							   "on " + tiDevTablename + "(devKey)");
			stmt.close();
			stmt = conn.createStatement();
			stmt.executeUpdate(" create index devstage_idx " +
							   "on " + tiDevTablename + "(devStage)");
			stmt.close();
        } catch (SQLException e) {
            // Ignore the exception since the table already exists.
            LOG.debug("Table already exists");
			// Returning from the catch still runs the finally block, so the connection opened by
			// begin() is committed and handed back even when the schema already exists.
			return;
        } finally {
            // The constructor leaves no open connection; each later public call reopens one
            // through initConnection().
            end();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            LOG.debug("TissueInfoJDBCImpl has been finalized.");
            // end() is safe to call with no connection: it then returns at once.
            end();
        } finally {
            super.finalize();
        }
    }

    public static TissueInfoJDBCImpl getInstance() throws TissueInfoNotAvailableException {
        if (instance == null) {
            // The constructor runs the full schema creation on first call; getInstance is not
            // synchronized, so concurrent first calls can each run it and each begin a connection.
            instance = new TissueInfoJDBCImpl();
        }
        return instance;
    }

    /**
     * Begin a transaction and cache all statement handlers.
     */
    @Override
    public void begin() throws TissueInfoNotAvailableException {
        try {
            String seq = tiSeqTablename;
            String to = tiToTablename;
			String dev = tiDevTablename;
			String matches = tiMatchesTablename;

            // Reopening while a connection is held first commits and returns the old one, so
            // begin() never leaks a pooled connection.
            if (conn != null) {
                // The connection already exists
                end();
            }
            conn = RDB.getInstance().getConnection();
            if (conn == null) {
                throw new TissueInfoNotAvailableException("Cannot obtain a connection to the DB");
            }
            // Autocommit is off for the whole session; inserts become visible to other connections
            // only when end() commits.
            conn.setAutoCommit(false);
            String query = "SELECT count(seq.ac) from " + seq + " seq , " + to + " t" +
                " where seq.ac = ? and seq.toKey = t.toKey" +
                " and t.tissue = ? and t.organism = ? ";
            containsStatement = conn.prepareStatement(query);
            query = "SELECT count(t.toKey) from " + to + " t " +
                " where t.tissue = ? and t.organism = ? ";
            containsTOkeyStatement = conn.prepareStatement(query);
			query = "SELECT count(d.devKey) from " + dev + " d " +
			" where d.devStage = ? ";
			containsDevKeyStatement = conn.prepareStatement(query);

            // The select order is tissue, organism, devstage; jdbcGet callers pick columns 1, 2
            // and 3 by this order, so reordering it changes what getTissue, getOrganism and
            // getDevStage return.
            query = "SELECT t.tissue, t.organism, d.devstage from  " + seq + " seq, " + to + " t, " + dev + " d " +
                " where seq.ac = ? and seq.toKey=t.toKey and seq.devkey=d.devkey";
            getStatement = conn.prepareStatement(query);
			
			// Result columns are qac, estac, organism, tissue, devstage; the readers below skip
			// column 1 and start at estac.
			query = "SELECT m.qac, m.estac, t.organism, t.tissue, d.devstage from " + to + " t " +
					"inner join " + seq + " s on s.tokey = t.tokey " +
					"inner join " + matches + " m on s.ac = m.estac " + 
					"inner join " + dev + " d on s.devkey = d.devkey " +
					" where m.qac = ? ";
			getJoinedStatement = conn.prepareStatement(query);
			
			query = "SELECT m.qac, m.estac, t.organism, t.tissue, d.devstage from " + to + " t " +
					"inner join " + seq + " s on s.tokey = t.tokey " +
					"inner join " + matches + " m on s.ac = m.estac " +
					"inner join " + dev + " d on s.devkey = d.devkey " +
					"where m.qac = ? and t.organism = ? ";
			getAcOrgJoinedStatement = conn.prepareStatement(query);

            // Counts matches rows only, independent of whether the ESTs have tissue rows.
            query = "SELECT count(estac) from " + matches +
                " where qac = ? ";
            getCountStatement = conn.prepareStatement(query);

            query = "INSERT INTO " + to + " t" +
                " VALUES(" + tiTOkeySeqname + ".NextVal, ?, ?) ";
            addTOkeyStatement = conn.prepareStatement(query);
			query = "INSERT INTO " + dev + " d" +
			" VALUES(" + tiDevKeySeqname + ".NextVal, ?) ";
			addDevKeyStatement = conn.prepareStatement(query);
            // The insert copies one row per (toKey, devKey) pair matching all three strings; if
            // either key is missing, the inner select is empty and nothing is inserted without any
            // error.
            query = "INSERT INTO " + seq + " seq" +
                " (ac, toKey, devKey) " +
                " SELECT ?, toKey, devKey FROM " +
                " ( SELECT t.tokey, d.devKey FROM " + to + " t, " + dev +" d " +
                " WHERE t.tissue = ? and t.organism = ? and d.devstage = ? )";
            addSeqStatement = conn.prepareStatement(query);
        } catch (SQLException e) {
            e.printStackTrace();
            throw new TissueInfoNotAvailableException(e);
        }
    }

    /**
     * Close the connection (commit changes to the DB).
     */
    @Override
    public void end() {
        // The statements are shared by the class, so an instance without a connection, such as
        // one finalized after destroy() while a new instance works, leaves them alone.
        if (conn == null) {
            return;
        }
        if (conn != null) {
            try {
                // Commit before returning the connection so work done since begin() is not lost to
                // the pool.
                conn.commit();
                conn.setAutoCommit(true);
            } catch (SQLException e) {
                // Ignored anyway.
                LOG.debug("Returning connection to connection pool.");
            }
        }
        if (conn != null) {
            RDB.getInstance().returnConnection(conn, containsStatement, containsTOkeyStatement,
                    containsDevKeyStatement, getStatement, getJoinedStatement, getAcOrgJoinedStatement,
                    getCountStatement, addTOkeyStatement, addDevKeyStatement, addSeqStatement);
        }
        // Statements are cleared so that a stale handle cannot be used after its connection went
        // back to the pool; containsDevKeyStatement and addDevKeyStatement are left set, closed.
        conn = null;
        containsStatement = null;
        containsTOkeyStatement = null;
        addSeqStatement = null;
        addTOkeyStatement = null;
        getStatement = null;
        getCountStatement = null;
		getJoinedStatement = null;
		getAcOrgJoinedStatement = null;
    }

    //--------------------------------------------------------------------------
    // Helper methods
    //--------------------------------------------------------------------------

    /**
     * Initialize the database connection.
     */
    private void initConnection() throws TissueInfoNotAvailableException {
        if (conn == null) {
            begin();
        } else {
            // Toggling autocommit doubles as a liveness probe and commits any pending work on the
            // held connection; if it throws, the connection is replaced.
            try {
                conn.setAutoCommit(true);
                conn.setAutoCommit(false);
            } catch (SQLException e) {
                // Reset the connection to force recreation
                end();
                begin();
            }
        }
    }

    /**
     * Check if a row exists for the specified key in the database
     */
    private boolean jdbcContains(String ac, String tissue, String organism)
        throws SQLException,
               TissueInfoNotAvailableException {
        initConnection();
        ResultSet rs = null;
        int column = 1;
        containsStatement.setString(column, ac);
        column = 2;
        containsStatement.setString(column, tissue);
        column = 3;
        containsStatement.setString(column, organism);
        try {
            rs = containsStatement.executeQuery();
            // A count query always yields exactly one row, so next() is not checked.
            rs.next();
            return (rs.getInt(1) > 0);
        } finally {
            if (rs != null) {
                rs.close();
            }
        }
    }

    /**
     * Check if a tissue/organism key exists for the specified tissue/organism.
     */
    private boolean jdbcContainsTOkey(String tissue, String organism)
        throws SQLException,
               TissueInfoNotAvailableException {
        initConnection();
        ResultSet rs = null;
        int column = 1;
        containsTOkeyStatement.setString(column, tissue);
        column = 2;
        containsTOkeyStatement.setString(column, organism);
        try {
            rs = containsTOkeyStatement.executeQuery();
            rs.next();
            return (rs.getInt(1) > 0);
        } finally {
            if (rs != null) {
                rs.close();
            }
        }
    }

	/**
	 * Check if a developmental stage key exists for the specified developmental stage
	 */
	private boolean jdbcContainsDevKey(String devStage) 
		throws SQLException, TissueInfoNotAvailableException {
			
		initConnection();
		ResultSet rs = null;
		int column = 1;
		containsDevKeyStatement.setString(column, devStage);
		try {
			rs = containsDevKeyStatement.executeQuery();
			rs.next();
			return (rs.getInt(1) > 0);
		} finally {
			if(rs != null) {
				rs.close();
			}
		}
	}
	
    /**
     * Return an attribute for the demanded accession code.
     * 
     * @param ac the sequence accession code for which the attribute is requested 
     * @param columnNumber the column number of the desired attribute
     * @return the sequence attribute specified and null if this sequence has not been mapped yet
     */
    private String jdbcGet(String ac, int columnNumber)
        throws SQLException,
               TissueInfoNotAvailableException {
        initConnection();
        ResultSet rs = null;
        int column = 1;
        getStatement.setString(column, ac);
        try {
            rs = getStatement.executeQuery();
            if (rs.next()) {
                // columnNumber must be 1 to 3 to match the select list of getStatement; only the
                // first row is read when an accession has several.
                return rs.getString(columnNumber);
            } else {
                return null;
            }
        } finally {
            if (rs != null) {
                rs.close();
            }
        }
    }

    private void jdbcGet(String ac, TissueDetails details)
        throws SQLException,
               TissueInfoNotAvailableException {
        initConnection();
        ResultSet rs = null;
        int column = 1;
        getStatement.setString(column, ac);
        try {
            rs = getStatement.executeQuery();
            if (rs.next()) {
                details.setAc(ac);
                // Column 1 is tissue, column 2 organism and column 3 the dev stage in
                // getStatement, so these indexes follow that select order.
                details.setRawTissue(rs.getString(1));
                details.setOrganism(rs.getString(2));
                details.setRawDevStage(rs.getString(3));
            }
        } finally {
            if (rs != null) {
                rs.close();
            }
        }
    }

    /**
     * Get the tissue information for all accessions putatively mapping
     * on the given query.
     * 
     */
    private Collection<TissueDetails>  jdbcGetJoinedQuery(final String qac)
        throws SQLException,
               TissueInfoNotAvailableException {
        initConnection();
        ResultSet rs = null;
        int parameterIndex = 1;
        getJoinedStatement.setString(parameterIndex, qac);
        try {
            rs = getJoinedStatement.executeQuery();
            Collection<TissueDetails> estDetails = new LinkedList<TissueDetails>();
            while(rs.next()) {
                TissueDetails details = new TissueDetails();
                // The select starts with the query accession, so the EST accession is column 2
                // here, not column 1.
                details.setAc(rs.getString(2)); /* Column number different ! */
                details.setOrganism(rs.getString(3));
                details.setRawTissue(rs.getString(4));
				details.setRawDevStage(rs.getString(5));
                estDetails.add(details);
            }
            return estDetails;
        } catch (Exception e) {
            System.err.println(e.getMessage());
            e.printStackTrace();
            return new LinkedList<TissueDetails>();
        } finally {
            if (rs != null) {
                rs.close();
            }
        }
    }

    /**
     * Get the tissue information for all accessions putatively mapping
     * on the given query, for the given organism.
     * 
     */
    private Collection<TissueDetails> jdbcGetJoinedQuery(final String qac,
                                                         final String organism)
        throws SQLException,
               TissueInfoNotAvailableException {
        initConnection();
        ResultSet rs = null;
        int parameterIndex = 1;
        getAcOrgJoinedStatement.setString(parameterIndex, qac);
        parameterIndex = 2;
        getAcOrgJoinedStatement.setString(parameterIndex, organism);
        try {
            rs = getAcOrgJoinedStatement.executeQuery();
            Collection<TissueDetails> estDetails = new LinkedList<TissueDetails>();
            while(rs.next()) {
                TissueDetails details = new TissueDetails();
                details.setAc(rs.getString(2));
                details.setOrganism(rs.getString(3));
                details.setRawTissue(rs.getString(4));
                details.setRawDevStage(rs.getString(5));
                estDetails.add(details);
            }
            return estDetails;
        } finally {
            if (rs != null) {
                rs.close();
            }
        }
    }

    /**
     * Get the number of ESTs mapping on the given query.
     */
    private int jdbcGetCount(final String qac)
        throws SQLException,
               TissueInfoNotAvailableException {
        initConnection();
        ResultSet rs = null;
        int parameterIndex = 1;
        getCountStatement.setString(parameterIndex, qac);
        try {
            rs = getCountStatement.executeQuery();
            rs.next();
            return rs.getInt(1);
        } finally {
            if (rs != null) {
                rs.close();
            }
        }
    }


    /**
     * Add the given information to the datababase, using the
     * developmental stage <tt>unknown</tt>.
     * 
     * @param ac the accession code of the sequence
     * @param tissue the tissue of the sequence
     * @param organism the organism of the sequence
     */
    private void jdbcAddInfo(String ac, String tissue, String organism)
        throws SQLException,
               TissueInfoNotAvailableException {
        // Without a dev stage the sequence is added with the dev stage "unknown", whose key is
        // created when missing like any other.
        jdbcAddInfo(ac, tissue, organism, "unknown");
    }

	/**
	 * Add the given information to the datababase.
	 * 
	 * @param ac the accession code of the sequence
	 * @param tissue the tissue of the sequence
	 * @param organism the organism of the sequence
	 * @param devStage the developmental stage that the organism is in
	 */	
	private void jdbcAddInfo(String ac, String tissue, String organism, String devStage) 
		throws SQLException, TissueInfoNotAvailableException {
			
		initConnection();
		// Both keys must exist before jdbcAddSeq, since its insert selects them by value and adds
		// nothing otherwise.
		if(!jdbcContainsDevKey(devStage)) {
			LOG.debug("Adding " + devStage + " to ti_dev");
			jdbcAddDevKey(devStage);
		}
		
        if (!jdbcContainsTOkey(tissue, organism)) {
			LOG.debug("Adding " + tissue + " and " + organism + " to ti_to");
            jdbcAddTOkey(tissue, organism);
        }
		jdbcAddSeq(ac, tissue, organism, devStage);
	}
	
    /**
     * Add a key for the given tissue-organism pair.
     *
     * If the insertion fails, the failure is only logged.
     *
     * @param tissue the tissue for which the information will be added in the database
     * @param organism the organism for which the information will be added in the database
     */
    private void jdbcAddTOkey(String tissue, String organism)
        throws TissueInfoNotAvailableException {
        initConnection();
        try {
            int column = 1;
            addTOkeyStatement.setString(column, tissue);
            column = 2;
            addTOkeyStatement.setString(column, organism);
            addTOkeyStatement.executeUpdate();
        } catch (SQLException e) {
            LOG.debug("A key has already been assigned for this tissue/organism pair");
        }
    }

	/**
	 * Add a key for the given developmental stage
	 * 
	 * If the insertion fails, the failure is only logged.
	 * 
	 * @param devStage the developmental stage for which a key will be inserted in the database
	 */
	private void jdbcAddDevKey(String devStage) throws TissueInfoNotAvailableException {
		initConnection();
		try { 
			int column = 1;
			addDevKeyStatement.setString(column, devStage);
			addDevKeyStatement.executeUpdate();
		} catch(SQLException e) {
			LOG.debug("A key has already been assigned for this developmental stage");
		}
	}

    /**
     * Add information for a specific EST/Dev Stage/TissueOrganism trio. It is the caller's
     * responsibility to assure that the tissueOrganism and dev stage keys already exist in
     * the tables; otherwise no row is added.
     *
     * @param ac the accession code of the EST sequence
     * @param tissue the tissue for which the EST will be added in the database
     * @param organism the organism for which the EST will be added in the database
	 * @param devStage the developmental stage of the organism for which the EST will be added in the database
     */
    private void jdbcAddSeq(String ac,
                            String tissue,
                            String organism,
							String devStage)
        throws TissueInfoNotAvailableException {
        initConnection();
        try {
            int column = 1;
            addSeqStatement.setString(column, ac);
            column = 2;
            addSeqStatement.setString(column, tissue);
            column = 3;
            addSeqStatement.setString(column, organism);
			column = 4;
			addSeqStatement.setString(column, devStage);
            addSeqStatement.executeUpdate();
        } catch (SQLException e) {
            // Failures including duplicate (ac,toKey) rows are only logged, so callers cannot tell
            // an insert from a no-op.
            LOG.debug("SQLException while trying to add information to the database");
        }
    }

    //--------------------------------------------------------------------------
    // Public methods
    //--------------------------------------------------------------------------

    /**
     * Drop the tables in the database and free all resources used by this class.
     */
    @Override
    public void destroy() throws TissueInfoNotAvailableException {
        // Each drop is isolated in its own try so a missing object does not stop the remaining
        // drops.
        try {
            begin();

            Statement stmt;

            try {
                stmt = conn.createStatement();
                stmt.executeUpdate("DROP TABLE " + tiSeqTablename);
                stmt.close();
            } catch (SQLException e) {
                LOG.debug("SQLException when dropping ti_seq table");
            }

            try {
                stmt = conn.createStatement();
                stmt.executeUpdate("DROP TABLE " + tiToTablename);
                stmt.close();
            } catch (SQLException e) {
                LOG.debug("SQLException when dropping ti_to table");
            }

			try {
				stmt = conn.createStatement();
				stmt.executeUpdate("DROP TABLE " + tiMatchesTablename);
				stmt.close();
			} catch (SQLException e) {
				LOG.debug("SQLException when dropping ti_matches table");
			}
			
            try {
                stmt = conn.createStatement();
                stmt.executeUpdate("DROP SEQUENCE " + tiTOkeySeqname);
                stmt.close();
            } catch (SQLException e) {
                LOG.debug("SQLException when dropping the ti_to key sequence");
            }

            try {
                stmt = conn.createStatement();
                stmt.executeUpdate("DROP TABLE " + tiDevTablename);
                stmt.close();
            } catch (SQLException e) {
                LOG.debug("SQLException when dropping ti_dev table");
            }

            try {
                stmt = conn.createStatement();
                stmt.executeUpdate("DROP SEQUENCE " + tiDevKeySeqname);
                stmt.close();
            } catch (SQLException e) {
                LOG.debug("SQLException when dropping the ti_dev key sequence");
            }

            try {
                stmt = conn.createStatement();
                stmt.executeUpdate("DROP INDEX seq_ac_idx");
                stmt.close();
            } catch (SQLException e) {
                LOG.debug("SQLException when dropping the seq/ac index");
            }

            try {
                stmt = conn.createStatement();
                stmt.executeUpdate("DROP INDEX seq_idx");
                stmt.close();
            } catch (SQLException e) {
                LOG.debug("SQLException when dropping the seq index");
            }

            try {
                stmt = conn.createStatement();
                stmt.executeUpdate("DROP INDEX to_toKey_idx");
                stmt.close();
            } catch (SQLException e) {
                LOG.debug("SQLException when dropping the to index");
            }

            try {
                stmt = conn.createStatement();
                stmt.executeUpdate("DROP INDEX seq_key_idx");
                stmt.close();
            } catch (SQLException e) {
                LOG.debug("SQLException when dropping the seq_key index");
            }

            try {
                stmt = conn.createStatement();
                stmt.executeUpdate("DROP INDEX to_org_idx");
                stmt.close();
            } catch (SQLException e) {
                LOG.debug("SQLException when dropping the to_org index");
            }

            try {
                stmt = conn.createStatement();
                stmt.executeUpdate("DROP INDEX to_tissue_idx");
                stmt.close();
            } catch (SQLException e) {
                LOG.debug("SQLException when dropping the to_tissue index");
            }

        } finally {
            end();
            // Clearing the singleton makes the next getInstance() rebuild the schema through the
            // constructor.
            instance = null;
        }
    }

    /**
     * Empty all contents in the database
     */
    @Override
    public void empty() throws TissueInfoNotAvailableException {
        try {
            begin();

            Statement stmt;

            stmt = conn.createStatement();
            // Truncate acts on ti_seq and ti_to only; dev and matches tables keep their rows.
            stmt.executeUpdate("truncate TABLE " + tiSeqTablename);
            stmt.close();

            stmt = conn.createStatement();
            stmt.executeUpdate("truncate TABLE " + tiToTablename);
            stmt.close();

        } catch (SQLException e) {
            throw new TissueInfoNotAvailableException(e);
        } finally {
            end();
            // Resetting the instance means the next getInstance() reruns the constructor, which
            // finds the existing sequence and stops at the first DDL error.
            instance = null;
        }
    }

    /**
     * Return the tissue for the demanded accession code.
     * 
     * @param ac the sequence accession code for which tissue information is requested 
     * @return the tissue where the mRNA that generated the sequence was extracted and null if this sequence has not been mapped yet
     */
    @Override
    public String getTissue(final String ac) throws TissueInfoNotAvailableException {
        try {
            return jdbcGet(ac, 1);
        } catch (SQLException e) {
            System.err.println("Unable to check if database contains the tissue information");
            e.printStackTrace();
            throw new TissueInfoNotAvailableException(e);
        }
    }

    /**
     * Return the developmental stage for the given sequence.
     *
     * @param ac the sequence accession code for which developmental stage information is requested
     * @return the developmental stage where the mRNA that generated the sequence was extracted and null if this sequence has not been mapped yet
     */
    @Override
    public String getDevStage(final String ac) throws TissueInfoNotAvailableException {
        try {
            return jdbcGet(ac, 3); // TODO : Find a way to not use a magic number (the "3" but also the ones above)
        } catch (SQLException e) {
            System.err.println("Unable to check if database contains the dev stage information");
            e.printStackTrace();
            throw new TissueInfoNotAvailableException(e);
        }
    }

    /**
     * Return the tissue details for the demanded accession code.
     * 
     * @param ac the sequence accession code for which tissue is requested 
     * @return the tissue details for the EST or an empty <tt>TissueDetails</tt> entry
     * if this sequence has not been mapped yet.
     */
    @Override
    public TissueDetails getDetails(String ac) throws TissueInfoNotAvailableException {
        // When the accession is unmapped the returned details stay in their default state rather
        // than being null.
        TissueDetails details = new TissueDetails();
        try {
            jdbcGet(ac, details);
            return details;
        } catch (SQLException e) {
            System.err.println("Unable to check if database contains the tissue information");
            e.printStackTrace();
            throw new TissueInfoNotAvailableException(e);
        }
    }

    /**
     * Return the tissue for the demanded accession codes.
     * 
     * @param ac the sequence accession code for which tissue information is requested.
     * Each accession code corresponds to the element in the array
     * @return the tissues where corresponding accessions were extracted and null where a sequence has not been mapped yet
     */
    @Override
    public String[] getTissues(final String[] ac) throws TissueInfoNotAvailableException {
        // The result keeps the input order; each element costs one query, and a null array throws
        // NullPointerException.
        final int num = ac.length;
        String[] result = new String[num];
        for (int i = 0; i < num; i++) {
            result[i] = getTissue(ac[i]);
        }
        return result;
    }

    /**
     * Return the organism for the demanded accession code.
     * 
     * @param ac the sequence accession code for which organism information is requested 
     * @return the organism where the mRNA that generated the sequence was extracted and null if this sequence has not been mapped yet
     */
    @Override
    public String getOrganism(final String ac) throws TissueInfoNotAvailableException {
        try {
            return jdbcGet(ac, 2);
        } catch (SQLException e) {
            System.err.println("Unable to check if database contains the tissue information");
            e.printStackTrace();
            throw new TissueInfoNotAvailableException(e);
        }
    }
    
    /**
     * Add the given information to the datababase. Nothing is added if
     * the same information is already present.
     * 
     * @param ac the accession code of the sequence
     * @param tissue the tissue of the sequence
     * @param organism the organism of the sequence
     */
    public void addInfo(final String ac,
                        final String tissue,
                        final String organism) throws TissueInfoNotAvailableException {
        try {
            // Presence is judged by accession, tissue and organism only; a second call with a
            // different dev stage is ignored.
            if (jdbcContains(ac, tissue, organism)) {
                return;
            }
            jdbcAddInfo(ac, tissue, organism);
        } catch (SQLException e) {
            System.err.println("Unable to check if database contains the tissue information");
            e.printStackTrace();
            throw new TissueInfoNotAvailableException(e);
        }
    }
	
	/**
	 * Add the given information to the datababase. Nothing is added if
	 * the same accession, tissue and organism are already present.
	 * 
	 * @param ac the accession code of the sequence
	 * @param tissue the tissue of the sequence
	 * @param organism the organism of the sequence
	 * @param devStage the developmental stage of the sequence
	 */
	@Override
	public void addInfo(String ac, 
						String tissue, 
						String organism, 
						String devStage) throws TissueInfoNotAvailableException {
		try {
			if(jdbcContains(ac, tissue, organism)) {
				return;
			}
			jdbcAddInfo(ac, tissue, organism, devStage);
		}  catch(SQLException e) {
			System.err.println("Unable to check if database contains the tissue information");
			e.printStackTrace();
			throw new TissueInfoNotAvailableException(e);
		}
	}
    
    /**
     * Get the tissue information for all accessions putatively mapping
     * on the given query.
     * 
     */
    public Collection<TissueDetails> getAllInfoForQuery(final String qac)
        throws TissueInfoNotAvailableException {
        try {
            return jdbcGetJoinedQuery(qac);
        } catch (SQLException e) {
            // An SQL failure reads as "no matches", indistinguishable from a query with none.
            return new LinkedList<TissueDetails>();
        }
    }

    /**
     * Get the tissue information for all accessions putatively mapping
     * on the given query, for the given organism.
     * 
     */
    public Collection<TissueDetails> getAllInfoForQuery(final String qac,
                                                        final String organism)
        throws TissueInfoNotAvailableException {
        try {
            return jdbcGetJoinedQuery(qac, organism);
        } catch (SQLException e) {
            System.err.println("Unable to check if database contains the query accession code");
            e.printStackTrace();
            throw new TissueInfoNotAvailableException(e);
        }
    }

    /**
     * Get the number of ESTs mapping on the given query.
     */
    public int getEstCountForQuery(final String qac)
        throws TissueInfoNotAvailableException {
        try {
            return jdbcGetCount(qac);
        } catch (SQLException e) {
            // An SQL failure reads as a count of zero.
            return 0;
        }
    }

    //--------------------------------------------------------------------------
    // Test main method
    //--------------------------------------------------------------------------
    public static void main(String[] args) {
        try {
            TissueInfoJDBCImpl ti = TissueInfoJDBCImpl.getInstance();
            ti.destroy();
            ti = TissueInfoJDBCImpl.getInstance();
            ti.begin();
            ti.addInfo("test", "liver", "human");
            ti.addInfo("test2", "foie", "humain");
            // Repeating the same triple exercises the early return in addInfo, so no duplicate row
            // appears.
            ti.addInfo("test2", "foie", "humain");
            ti.addInfo("test3", "foie", "humain");
            ti.end();
            System.out.println("test Tissue: " + ti.getTissue("test"));
            System.out.println("test2 Tissue: " + ti.getTissue("test2"));
            System.out.println("test3 Tissue: " + ti.getTissue("test3"));
            System.out.println("test3 Organism: " + ti.getOrganism("test3"));
            StringBuffer tissues = new StringBuffer();
            String[] ts = ti.getTissues(new String[]{"test3", "test"});
            final int num = ts.length;
            for (int i = 0; i < num; i++) {
                tissues.append(ts[i]);
                tissues.append(' ');
            }
            System.out.println("test3,test2 Tissues: " + tissues);
            System.out.println("ok");
        } catch (TissueInfoNotAvailableException e) {
            e.printStackTrace();
        }
    }

}
