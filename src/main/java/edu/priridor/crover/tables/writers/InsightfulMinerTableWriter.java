package edu.priridor.crover.tables.writers;

import edu.priridor.crover.tables.ArrayTable;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes an ArrayTable for import into Insightful Miner: a schema file naming the data file and
 * giving each column's name and type (string, integer, boolean, double) a line, and a
 * tab-separated data file with a header line of the column names, then one row a line.
 */
public final class InsightfulMinerTableWriter {

    private InsightfulMinerTableWriter() {
    }

    public static void write(ArrayTable table, Writer schema, Writer data, String dataFileName)
        throws IOException, UnsupportedColumnTypeException {
        // For example a data file "rows.txt" gives the line "file", a tab, then "rows.txt".
        schema.write("file\t" + dataFileName + "\n");
        for (int col = 0; col < table.getColumnNumber(); col++) {
            // Insightful Miner names the int type "integer"; MinesetTableWriter passes "int"
            // instead.
            schema.write(table.getColumnName(col) + "\t" + typeName(table.getColumnType(col), "integer") + "\n");
        }
        // Both writers are closed by write, schema here and data in writeRows, so callers cannot
        // use them afterwards.
        schema.close();
        writeRows(table, data, true);
    }

    /**
     * @return the name of a column type: string, intName for int, boolean or double.
     */
    static String typeName(Class type, String intName) throws UnsupportedColumnTypeException {
        // Types are matched by identity, so boxed Integer or Double columns are rejected.
        if (type == String.class) {
            return "string";
        } else if (type == int.class) {
            return intName;
        } else if (type == boolean.class) {
            return "boolean";
        } else if (type == double.class) {
            return "double";
        }
        throw new UnsupportedColumnTypeException("Columns of type " + type + " cannot be written");
    }

    /** Writes the rows tab-separated, after a header line of the column names when asked. */
    static void writeRows(ArrayTable table, Writer data, boolean header) throws IOException {
        final int columns = table.getColumnNumber();
        if (header) {
            for (int col = 0; col < columns; col++) {
                // A tab goes before every column but the first, so no line ends with a tab.
                data.write((col == 0 ? "" : "\t") + table.getColumnName(col));
            }
            data.write("\n");
        }
        for (int row = 0; row < table.getRowNumber(); row++) {
            for (int col = 0; col < columns; col++) {
                // getValue takes the column before the row.
                final Object value = table.getValue(col, row);
                // Null becomes an empty field: values "a", null and 3 give "a", two tabs, then
                // "3".
                data.write((col == 0 ? "" : "\t") + (value == null ? "" : value.toString()));
            }
            data.write("\n");
        }
        data.close();
    }
}
