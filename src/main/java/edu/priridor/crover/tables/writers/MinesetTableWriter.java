package edu.priridor.crover.tables.writers;

import edu.priridor.crover.tables.ArrayTable;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes an ArrayTable for import into MineSet: a schema file declaring each column's type and
 * quoted name in an input block and naming the data file, and a tab-separated data file of one
 * row a line.
 */
public final class MinesetTableWriter {

    private MinesetTableWriter() {
    }

    public static void write(ArrayTable table, Writer schema, Writer data, String dataFileName)
        throws IOException, UnsupportedColumnTypeException {
        schema.write("input {\n");
        for (int col = 0; col < table.getColumnNumber(); col++) {
            // MineSet calls the int type "int"; a String column "name" gives a tab, then: string
            // "name";
            schema.write("\t" + InsightfulMinerTableWriter.typeName(table.getColumnType(col), "int")
                + " \"" + table.getColumnName(col) + "\";\n");
        }
        schema.write("} in \"" + dataFileName + "\";\n");
        schema.close();
        // No header line: the column names are already declared in the schema.
        InsightfulMinerTableWriter.writeRows(table, data, false);
    }
}
