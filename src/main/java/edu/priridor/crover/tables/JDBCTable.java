package edu.priridor.crover.tables;

import edu.priridor.crover.db.DatabaseErrorException;
import edu.priridor.crover.db.relational.RDB;

import java.sql.SQLException;
import java.sql.Statement;

/**
 * A table of the relational database, and the connection its users work through. A table of a
 * table set is named by makeId: the set's prefix and index, then the table's name.
 */
public class JDBCTable {

    /** the connection opened by initConnection or begin, null when none is held */
    public java.sql.Connection conn;

    /**
     * Null for the plain connection, where makeId returns ids unchanged.
     */
    private final String prefix;

    private final int index;

    /**
     * Null for the plain connection; update then returns before opening a connection.
     */
    private final String tablename;

    /** A connection with no table of its own. */
    public JDBCTable() {
        prefix = null;
        index = 0;
        tablename = null;
    }

    /**
     * @param prefix the prefix of the table set
     * @param index the index of the table set
     * @param tablename the table's name in the set
     */
    public JDBCTable(String prefix, int index, String tablename) throws DatabaseErrorException {
        this.prefix = prefix;
        this.index = index;
        this.tablename = tablename;
    }

    /**
     * @return the identifier of id in this table set: prefix, index, "_" and id; id itself when
     * there is no set.
     */
    public String makeId(String id) {
        // For example prefix "run", index 2 and id "hits" give "run2_hits"; there is no separator
        // between prefix and index.
        return prefix == null ? id : prefix + index + "_" + id;
    }

    /** @return the name of this table in the database, or null for a plain connection. */
    private String getTablename() {
        return tablename == null ? null : makeId(tablename);
    }

    /** Opens a connection when none is held. */
    public void initConnection() throws DatabaseErrorException {
        if (conn == null) {
            try {
                // A pooled connection; end hands it back, so every initConnection needs a matching
                // end.
                conn = RDB.getInstance().getConnection();
            } catch (SQLException e) {
                throw new DatabaseErrorException(e.getMessage());
            }
        }
    }

    /** Opens a connection and starts a transaction. */
    public void begin() throws DatabaseErrorException {
        initConnection();
        try {
            // Auto-commit stays off until end commits and turns it back on.
            conn.setAutoCommit(false);
        } catch (SQLException e) {
            throw new DatabaseErrorException(e.getMessage());
        }
    }

    /** Commits what was done and hands the connection back to the pool. */
    public void end() throws DatabaseErrorException {
        if (conn == null) {
            return;
        }
        try {
            // With auto-commit on, each statement is already committed and there is nothing to
            // commit.
            if (!conn.getAutoCommit()) {
                conn.commit();
                // Restored so the next user of the pooled connection does not inherit an open
                // transaction.
                conn.setAutoCommit(true);
            }
        } catch (SQLException e) {
            throw new DatabaseErrorException(e.getMessage());
        } finally {
            // Runs even when the commit fails, so the connection is never kept; conn is cleared so
            // the next call opens a new one.
            RDB.getInstance().returnConnection(conn);
            conn = null;
        }
    }

    /** Drops the table. */
    public void destroy() throws DatabaseErrorException {
        update("DROP TABLE ");
    }

    /** Deletes every row of the table. */
    public void empty() throws DatabaseErrorException {
        update("DELETE FROM ");
    }

    private void update(String statement) throws DatabaseErrorException {
        if (tablename == null) {
            return;
        }
        initConnection();
        try {
            Statement stmt = conn.createStatement();
            // statement ends with a space so the table name can follow, e.g. "DELETE FROM
            // run2_hits".
            stmt.executeUpdate(statement + getTablename());
            stmt.close();
        } catch (SQLException e) {
            throw new DatabaseErrorException(e.getMessage());
        } finally {
            // end also commits any transaction the caller opened with begin and gives up the
            // connection.
            end();
        }
    }
}
