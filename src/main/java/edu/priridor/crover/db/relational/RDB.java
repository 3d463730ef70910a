package edu.priridor.crover.db.relational;

import edu.priridor.crover.cli.CLI;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * The relational database: a small pool of JDBC connections over DriverManager. The URL, driver,
 * login and password come from the settings edu.priridor.crover.db.relational.rdb.url, .driver,
 * .login and .password; .schema names a schema resource whose missing tables are created.
 */
public final class RDB {

    private static final String PREFIX_PROPERTY = "edu.priridor.crover.db.relational.rdb";

    /**
     * Created lazily under getInstance's lock, then shared by every caller.
     */
    private static RDB instance;

    /** connections handed back and free for the next caller */
    private final List<Connection> free = new ArrayList<Connection>();

    private RDB() {
    }

    public static synchronized RDB getInstance() {
        if (instance == null) {
            instance = new RDB();
        }
        return instance;
    }

    /**
     * @return a free pooled connection, or a new one.
     */
    public synchronized Connection getConnection() throws SQLException {
        // Closed connections found in the pool are dropped. The connection returned last is reused
        // first.
        while (!free.isEmpty()) {
            final Connection conn = free.remove(free.size() - 1);
            if (!conn.isClosed()) {
                // The schema is applied again on every reuse. With no .schema setting this does
                // nothing.
                applySchema(conn);
                return conn;
            }
        }
        // Loading the driver class is only for drivers DriverManager does not find itself. With no
        // setting, none is loaded.
        final String driver = CLI.getProperty(PREFIX_PROPERTY + ".driver");
        if (driver != null) {
            try {
                Class.forName(driver);
            } catch (ClassNotFoundException e) {
                throw new SQLException("JDBC driver not found: " + driver, e);
            }
        }
        final String url = CLI.getProperty(PREFIX_PROPERTY + ".url");
        if (url == null) {
            throw new SQLException("Setting " + PREFIX_PROPERTY + ".url is missing");
        }
        // A missing login or password is passed as an empty string, not null.
        final Connection conn = DriverManager.getConnection(url,
                CLI.getProperty(PREFIX_PROPERTY + ".login", ""),
                CLI.getProperty(PREFIX_PROPERTY + ".password", ""));
        applySchema(conn);
        return conn;
    }

    /**
     * Creates the tables of the schema resource that the setting .schema names, when given, and
     * the database lacks them: a CREATE that fails because its table exists is passed over, with
     * the statements that follow it up to the next CREATE.
     */
    private static void applySchema(final Connection conn) throws SQLException {
        final String schema = CLI.getProperty(PREFIX_PROPERTY + ".schema");
        if (schema == null) {
            return;
        }
        final InputStream in = RDB.class.getClassLoader().getResourceAsStream(schema);
        if (in == null) {
            throw new SQLException("Schema resource not found: " + schema);
        }
        final String script;
        try {
            // Removes whole lines that start with --. A -- later on a line stays in the statement.
            script = IOUtils.toString(in, StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
        } catch (IOException e) {
            throw new SQLException(e);
        } finally {
            IOUtils.closeQuietly(in);
        }
        boolean created = false;
        // A statement ends at a semicolon followed by a line break, so a semicolon inside a line
        // does not split it.
        for (final String sql : script.split(";\\s*\\n")) {
            final boolean create = sql.trim().toUpperCase().startsWith("CREATE");
            // A statement that is not a CREATE runs only after a CREATE that succeeded. Statements
            // before the first CREATE are skipped.
            if (sql.trim().length() > 0 && (create || created)) {
                try (Statement stmt = conn.createStatement()) {
                    stmt.execute(sql);
                    created = created || create;
                } catch (SQLException e) {
                    // Any failure, whether of a CREATE or of a statement after it, skips the
                    // statements up to the next CREATE. That CREATE is always tried.
                    created = false;
                }
            }
        }
    }

    /**
     * Puts a connection back in the pool for the next caller. It stays open there, so the
     * caller's statements on it, if given, are closed first; a failure to close one is ignored.
     */
    public synchronized void returnConnection(final Connection conn, final Statement... statements) {
        // Null statements are skipped, and none may be given at all.
        for (final Statement stmt : statements) {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
                // the statement is dropped anyway
            }
        }
        // A connection already in the pool is not added twice. A closed one is added, and
        // getConnection drops it later.
        if (conn != null && !free.contains(conn)) {
            free.add(conn);
        }
    }
}
