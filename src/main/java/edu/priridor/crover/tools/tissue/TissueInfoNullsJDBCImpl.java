package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;
import edu.priridor.crover.db.relational.RDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Persitent JDBC implementation of a tissue information storage for DRs with
 * not tissue information available. In these cases the non-tissue information
 * is stored in a JDBC compatible table, to avoid quering the server for
 * entries that have no information available.
 * 
 */
public final class TissueInfoNullsJDBCImpl {

    private static final Log LOG = LogFactory.getLog(TissueInfoNullsJDBCImpl.class);
    private static String tiNullTablename;
    private static final String PREFIX_PROPERTY = "tissueinfo";
    private static TissueInfoNullsJDBCImpl instance;
    private Connection conn;
    protected static final int AC_COLNUM = 1;
    private static final int ORGANISM_COLNUM = 2;
    protected static final int RTISSUE_COLNUM = 3;
    protected static final int CTISSUE_COLNUM = 4;
    /**
     * These statements are static while the connection they belong to is per instance, so they are
     * only valid between begin() and end() of the singleton.
     */
    private static PreparedStatement getNullStatement;
    private static PreparedStatement addNullStatement;
    private static PreparedStatement nullContainsStatement;

    /**
     * private constructor for singleton has to wait for begin
     * testrun for oracle DB
     */
    private TissueInfoNullsJDBCImpl()
    throws TissueInfoNotAvailableException {

        // The table name is read once at construction and then used verbatim in every SQL string
        // built later.
        tiNullTablename = CLI.getProperty(PREFIX_PROPERTY + ".table.null.name", "TI_NULL");
        String acAttributeLength = CLI.getProperty(PREFIX_PROPERTY + ".column.length.ac", "10");
        String rawTissueAttributeLength = CLI.getProperty(PREFIX_PROPERTY + ".column.length.rawtissue", "160");
        String curatedTissueAttributeLength = CLI.getProperty(PREFIX_PROPERTY + ".column.length.curatedtissue", "160");
        String organismAttributeLength = CLI.getProperty(PREFIX_PROPERTY + ".column.length.organism", "70");

        try {

                // Only a connection is taken here: the statements that begin() prepares need the
                // table created below.
                this.conn = RDB.getInstance().getConnection();

                Statement stmt = this.conn.createStatement();

                // we assume here that create table fails if table
                // already exists.
                // TODO find portable solution
                String query =
                "CREATE TABLE " + tiNullTablename + " (" +
                    "ac VARCHAR2(" + acAttributeLength + ")," +
                    "organism VARCHAR2(" + organismAttributeLength + ")," +
                    " rawtissue VARCHAR2(" + rawTissueAttributeLength + ")," +
                    " ctissue VARCHAR2(" + curatedTissueAttributeLength + "))";
                // An existing table makes this fail, and the catch below swallows that, so the
                // index creation is also skipped when the table already exists.
                stmt.executeUpdate(query);
                stmt.close();

                stmt = this.conn.createStatement();
                // The unique index covers (ac, organism), but lookups and the duplicate check use
                // ac alone.
                stmt.executeUpdate(" create unique index null_ac_idx on " +
                    tiNullTablename + "(ac, organism)");
                stmt.close();

        } catch (SQLException e) {

                LOG.debug("SQLException.. ignoring");

        } finally {
                // Returns the connection even when setup failed, so the caller has to call begin()
                // again before any query.
                this.end();
        }
    }

    /**
     * invokes end()
     */
    protected void finalize() throws Throwable {
        try {
                LOG.debug("Finalizing TissueInfoNullsJDBCImpl.");
                this.end();
        } finally {
                super.finalize();
        }
    }

    /**
     * singleton
     */
    public static TissueInfoNullsJDBCImpl getInstance()
    throws TissueInfoNotAvailableException {
        // This is not synchronized, so two threads calling this at the same time can each run the
        // constructor.
        if (instance == null) {
                instance = new TissueInfoNullsJDBCImpl();
        }
        return instance;
    }

    /**
     *     aquires connection and prepares statement
     *  to be called prior to use of class.
     *  needs end() to be called.
     */
    public void begin() throws TissueInfoNotAvailableException {

        try {
                // if something is amiss, nuke it.
                if (this.conn != null) {
                    // end() commits any pending work before the connection is dropped.
                    this.end();
                }

                this.conn = RDB.getInstance().getConnection();
                if (this.conn == null) {
                        throw new TissueInfoNotAvailableException(
                                "Cannot obtain a connection to the DB");
                }

                // Auto-commit stays off until end() commits, so inserts become visible to other
                // connections only after end().
                this.conn.setAutoCommit(false);

                // TODO : make table name sql injection proof
                // we might allow user-configured names
                String nullTable = tiNullTablename;

                String query = "SELECT count(ac) from " + nullTable +
                    " where ac = ?";
                nullContainsStatement = this.conn.prepareStatement(query);

                query = "SELECT * from " + nullTable + " where ac = ?";
                getNullStatement = this.conn.prepareStatement(query);

                query = "INSERT INTO " + nullTable + " VALUES(?, ?, ?, ?)";
                addNullStatement = this.conn.prepareStatement(query);

        } catch (SQLException e) {

                // The full stack trace is printed as well as wrapped in the exception.
                e.printStackTrace();
                throw new TissueInfoNotAvailableException(e);
        }
    }

    /**
     * closes connections and clears statement and maybe in progress db
     * transactions.
     * will be auto called in finalizer
     */
    public void end() {

            // The statements are shared by the class, so an instance without a connection, such
            // as one finalized after destroy() while a new instance works, leaves them alone.
            if (this.conn == null) {
                    return;
            }
            if (this.conn != null) {
                    try {
                            // A failed commit is only logged, so uncommitted inserts can be lost
                            // without any error.
                            this.conn.commit();
                            this.conn.setAutoCommit(true);
                    } catch (SQLException e) {
                            LOG.debug("SQLException.. ignoring");
                    }
            }

            if (this.conn != null) {
                    RDB.getInstance().returnConnection(this.conn,
                            nullContainsStatement, getNullStatement, addNullStatement);
            }

            this.conn = null;
            // Clearing these forces initConnection() to call begin() again, which prepares the
            // statements before they are next used.
            nullContainsStatement = null;
            getNullStatement = null;
            addNullStatement = null;
    }

    /**
     * restores connection
     */
    private void initConnection()
    throws TissueInfoNotAvailableException {
            if (this.conn == null) {
                    this.begin();
            } else {
                    try {
                            // Toggling auto-commit probes whether the connection is still alive. A
                            // failure leads to a reconnect instead of an error.
                            this.conn.setAutoCommit(true);
                            this.conn.setAutoCommit(false);
                    } catch (SQLException e) {
                        // connection seems to have become invalid
                            this.end();
                            this.begin();
                    }
            }
    }

    /**
     * Execute a query.
     * @param ac        Accession number.
     * @return          True if query found a match.
     */
    private boolean jdbcContains(String ac) throws SQLException, 
            TissueInfoNotAvailableException {

            this.initConnection();

            int column = 1;
            nullContainsStatement.setString(column, ac);
            ResultSet rs = null;
            try {
                    rs = nullContainsStatement.executeQuery();
                    // count() always returns exactly one row, so next() is not checked.
                    rs.next();
                    return (rs.getInt(1) > 0);
            } finally {
                    if (rs != null) {
                            rs.close();
                    }
            }
    }

    /**
     * Query the database.
     * @param ac        Accession number.
     * @param columnNumber Column number.
     * @return Query result
     */
    private String jdbcGet(String ac, int columnNumber)
    throws SQLException, TissueInfoNotAvailableException {

            this.initConnection();

            int column = 1;
            getNullStatement.setString(column, ac);

            ResultSet rs = null;

            try {
                    rs = getNullStatement.executeQuery();
                    if (rs.next()) {
                            // columnNumber is 1-based in table column order, with ac=1,
                            // organism=2, rawtissue=3 and ctissue=4.
                            return rs.getString(columnNumber);
                    } else {
                            // An ac that is not stored gives null rather than an exception.
                            return null;
                    }
            } finally {
                    if (rs != null) {
                            rs.close();
                    }
            }
    }

    /**
     * Query the database and fill the given details container.
     * @param ac        Accession number.
     * @param details   container receiving the result
     */
    private void jdbcGet(String ac, NullTissueDetails details)
            throws SQLException, TissueInfoNotAvailableException {

            this.initConnection();

            int column = 1;
            getNullStatement.setString(column, ac);

            ResultSet rs = null;

            try {

                rs = getNullStatement.executeQuery();

                // If no row is found, details keeps its defaults.
                if (rs.next()) {
                    details.setOrganism(rs.getString(ORGANISM_COLNUM));
                    details.setRawTissue(rs.getString(RTISSUE_COLNUM));
                    details.setCuratedTissue(rs.getString(CTISSUE_COLNUM));
                }
            } finally {
                if (rs != null) {
                    rs.close();
                }
            }
    }

    /**
     * Add a DR to the database with no information.
     * @param ac    Accession number.
     * @param rawTissue         raw tissue field
     * @param curatedTissue     curated tissue field
     */
    private void jdbcAddInfo(String ac, String organism, String rawTissue,
            String curatedTissue)
    throws SQLException, TissueInfoNotAvailableException {

            this.initConnection();

            // addInfo has already checked this, so the count query runs twice for each insert.
            if (!jdbcContains(ac)) {
                    LOG.debug("Adding " + ac + " " + organism +
                                    " " + rawTissue + " " + curatedTissue);

                    int column = 1;
                    addNullStatement.setString(column, ac);

                    column = 2;
                    addNullStatement.setString(column, organism);

                    column = 3;
                    addNullStatement.setString(column, rawTissue);

                    column = 4;
                    addNullStatement.setString(column, curatedTissue);

                    // The insert is not committed here. It is committed by end(), or by the next
                    // begin(), which calls end().
                    addNullStatement.executeUpdate();
            }
    }

    /**
     * destroy instance
     */
    public void destroy() throws TissueInfoNotAvailableException {

        try {
            this.begin();

            Statement stmt;
            try {
                stmt = this.conn.createStatement();
                stmt.executeUpdate("DROP TABLE " + tiNullTablename);
                stmt.close();
            } catch (SQLException e) {
                LOG.debug("SQLException... ignoring");
            }

            try {
                stmt = this.conn.createStatement();
                // The index is dropped after the table, so this may fail when dropping the table
                // already removed it. That failure is ignored.
                stmt.executeUpdate("DROP INDEX null_ac_idx");
                stmt.close();
            } catch (SQLException e) {
                LOG.debug("SQLException... ignoring");
            }

        } finally {
            this.end();
            // Clearing the singleton makes the next getInstance() rebuild the table and the index.
            instance = null;
        }
    }

    /**
     * empty table contents
     */
    public void empty() throws TissueInfoNotAvailableException {

        try {
            this.begin();

            Statement stmt;
            stmt = this.conn.createStatement();
            // TRUNCATE commits implicitly on Oracle, so it does not wait for end().
            stmt.executeUpdate("truncate TABLE " + tiNullTablename);
            stmt.close();

        } catch (SQLException e) {
            throw new TissueInfoNotAvailableException(e);
        } finally {
            this.end();
            // The singleton is reset here as well, so later calls create a new instance.
            instance = null;
        }
    }

    /**
     * get raw tissue term for a DR entry
     * @return The tissue string.
     */
    public String getRawTissue(String ac)
    throws TissueInfoNotAvailableException {
            try {
                return this.jdbcGet(ac, RTISSUE_COLNUM);

            } catch (SQLException e) {
                System.err.println(
                    "Unable to check if database contains the tissue information");
                e.printStackTrace();
                throw new TissueInfoNotAvailableException(e);
            }
    }

    /**
     * get curated tissue term for a DR entry
     * @return The curated tissue string.
     */
    public String getCuratedTissue(String ac)
    throws TissueInfoNotAvailableException {
            try {
                return this.jdbcGet(ac, CTISSUE_COLNUM);
            } catch (SQLException e) {
                System.err.println(
                    "Unable to check if database contains the tissue information");
                e.printStackTrace();
                throw new TissueInfoNotAvailableException(e);
            }
    }

    /**
     * get details for a DR entry
     * @return The NullTissueDetails container
     */
    public NullTissueDetails getDetails(String ac)
    throws TissueInfoNotAvailableException {

        NullTissueDetails details = new NullTissueDetails();

        try {
            this.jdbcGet(ac, details);
            return details;

        } catch (SQLException e) {
            System.err.println(
                "Unable to check if database contains the tissue information");
            e.printStackTrace();
            throw new TissueInfoNotAvailableException(e);
        }
    }

    /**
     * Batch get raw tissues for a list of DR entries.
     *
     * @param ac	DR accession numbers.
     * @return The tissue strings.
     */
    public String[] getRawTissues(String[] ac)
    throws TissueInfoNotAvailableException {

        // A null array throws NullPointerException. Entries that are not found come back as null
        // at the same index.
        int num = ac.length;
        String[] result = new String[num];

        for (int i = 0; i < num; i++) {
                result[i] = this.getRawTissue(ac[i]);
        }

        return result;
    }

    /**
     * Batch get curated tissues for a list of DR entries.
     *
     * @param ac	DR accession numbers.
     * @return The tissue strings.
     */
    public String[] getCuratedTissues(String[] ac)
    throws TissueInfoNotAvailableException {

        int num = ac.length;
        String[] result = new String[num];

        for (int i = 0; i < num; i++) {
                result[i] = this.getCuratedTissue(ac[i]);
        }

        return result;
    }

    /**
     * get Organism for a DR accession
     * @return The organism string.
     */
    public String getOrganism(String ac)
    throws TissueInfoNotAvailableException {
        try {
                return this.jdbcGet(ac, ORGANISM_COLNUM);
        } catch (SQLException e) {
                System.err.println("Unable to check if database contains the tissue information");
                e.printStackTrace();
                throw new TissueInfoNotAvailableException(e);
        }
    }

    /**
     * Add an annotated DR entry. Does nothing
     * if DR is already in database.
     *
     * @param ac	DR accession number.
     * @param organism   DR organism
     * @param rawTissue     Tissue information used for search
     * @param curatedTissue     Tissue information used for display
     */

    public void addInfo(String ac, String organism, String rawTissue, String curatedTissue)
            throws TissueInfoNotAvailableException {
            try {
                if (jdbcContains(ac)) {
                    return;
                }
                this.jdbcAddInfo(ac, organism, rawTissue, curatedTissue);

            } catch (SQLException e) {
                e.printStackTrace();
                throw new TissueInfoNotAvailableException(e);
            }
    }

    /**
     * simple test run.
     */
    public static void main(String[] args) {

        try {
                TissueInfoNullsJDBCImpl ti = getInstance();
                ti.destroy();
                // destroy() cleared the singleton, so this call creates the table again.
                ti = TissueInfoNullsJDBCImpl.getInstance();

                ti.begin();
                ti.addInfo("test", "human", "liver\theart\tfoetus",
                    "+liver\t+heart");
                ti.addInfo("test1", "human", "kidney\theart", "+kidney\t+heart");
                ti.addInfo("test2", "human", "pancreas\tliver",
                    "+pancreas\t+liver");
                ti.addInfo("test3", "human", "stomach\tcdna collection",
                    "+stomach");
                // The commit in end() makes the inserts visible. The reads below reconnect lazily
                // through initConnection().
                ti.end();

                System.out.println("test raw tissue: " + ti.getRawTissue("test"));
                System.out.println("test1 curated tissue: " +
                    ti.getCuratedTissue("test1"));
                System.out.println("test2 raw tissue: " + ti.getRawTissue("test2"));
                System.out.println("test2 curated tissue: " +
                    ti.getCuratedTissue("test2"));
                System.out.println("test3 curated tissue: " +
                    ti.getCuratedTissue("test3"));
                System.out.println("test3 Organism: " + ti.getOrganism("test3"));

                StringBuffer tissues = new StringBuffer();
                String[] ts = ti.getRawTissues(new String[]{"test3", "test"});

                for (String t : ts) {
                    tissues.append(t);
                    tissues.append(' ');
                }

                System.out.println("test3,test raw tissues: " + tissues);

                System.out.println("ok");

        } catch (TissueInfoNotAvailableException e) {
                e.printStackTrace();
        }
    }
}
