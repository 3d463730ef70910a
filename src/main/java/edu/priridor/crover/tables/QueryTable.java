package edu.priridor.crover.tables;

import edu.priridor.crover.db.DatabaseErrorException;
import edu.priridor.crover.tools.tissue.ReportParser;
import edu.priridor.crover.tools.tissue.TissueInfoNotAvailableException;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The index of report files that ReportParser writes (ac, file, start, stop), held in a table of
 * the database, and the report fragments it points to.
 */
public final class QueryTable extends JDBCTable {

    /** the default table of the index */
    public static final String DEFAULT_TABLENAME = "ti_report";

    /**
     * Created on first use by getInstance, which is synchronized so only one instance is ever
     * made.
     */
    private static QueryTable instance;

    /**
     * Used as given, not through makeId: this instance is a plain connection with no table set.
     */
    private String indexTablename = DEFAULT_TABLENAME;

    private QueryTable() {
        super();
    }

    public static synchronized QueryTable getInstance() {
        if (instance == null) {
            instance = new QueryTable();
        }
        return instance;
    }

    /**
     * Takes effect on the shared instance, so every later caller reads from this table.
     */
    public void setTablename(String tablename) {
        this.indexTablename = tablename;
    }

    /**
     * @return the part of the report file that the index names for the accession, or null when
     * the index does not hold it.
     */
    public String getFileFragment(String ac) throws TissueInfoNotAvailableException {
        try {
            initConnection();
            PreparedStatement stmt = conn.prepareStatement(
                    "SELECT filename, startpos, stoppos FROM " + indexTablename + " WHERE ac = ?");
            stmt.setString(1, ac);
            ResultSet rs = stmt.executeQuery();
            String fragment = null;
            // Only the first matching row is read; other rows for the same accession are ignored.
            if (rs.next()) {
                // Columns 1 to 3 are the file name and the start and stop positions passed to
                // ReportParser.read.
                fragment = new ReportParser().read(new File(rs.getString(1)), rs.getLong(2), rs.getLong(3));
            }
            stmt.close();
            return fragment;
        } catch (SQLException e) {
            throw new TissueInfoNotAvailableException(e);
        } catch (DatabaseErrorException e) {
            throw new TissueInfoNotAvailableException(e);
        } finally {
            try {
                // Hands the connection back on every path; a failure here is dropped so the result
                // or the first exception is kept.
                end();
            } catch (DatabaseErrorException e) {
                // the connection is handed back in any case
            }
        }
    }
}
