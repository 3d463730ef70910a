package edu.priridor.crover.tables;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of typed columns (String, int, boolean, double) filled row by row: each append adds a
 * value at the end of one column. A row that a column has no value for reads as that column's
 * default: null, 0, false or NaN.
 */
public class ArrayTable {

    private final List<String> names = new ArrayList<String>();

    private final List<Class> types = new ArrayList<Class>();

    /**
     * names, types and columns run in parallel: index i of each describes column i.
     */
    private final List<ArrayList<Object>> columns = new ArrayList<ArrayList<Object>>();

    /** the number of rows a new column makes room for */
    private int initialSize = 10;

    /** the number of rows a full column grows by */
    private int chunk = 10;

    public void setInitialSize(int initialSize) {
        this.initialSize = initialSize;
    }

    public void setChunk(int chunk) {
        this.chunk = chunk;
    }

    /**
     * Adds an empty column at the end of the table.
     *
     * @param type String.class, int.class, boolean.class or double.class
     */
    public void addColumn(String name, Class type) {
        names.add(name);
        types.add(type);
        // initialSize applies only to columns added after it is set. A negative value makes
        // ArrayList throw IllegalArgumentException.
        columns.add(new ArrayList<Object>(initialSize));
    }

    public int getColumnIndex(String name) throws InvalidColumnException {
        final int index = names.indexOf(name);
        if (index == -1) {
            throw new InvalidColumnException("No column named " + name);
        }
        return index;
    }

    /** @return the index of the column, or -1 when the table has none of that name. */
    public int getColumnIndexOrDefault(String name) {
        return names.indexOf(name);
    }

    /** Removes every row; the columns stay. */
    public void clean() {
        // Names and types stay, so the column indices are unchanged.
        for (final List<Object> column : columns) {
            column.clear();
        }
    }

    public int getColumnNumber() {
        return names.size();
    }

    public String getColumnName(int col) {
        return names.get(col);
    }

    public Class getColumnType(int col) {
        return types.get(col);
    }

    /** @return the number of rows: the length of the longest column. */
    public int getRowNumber() {
        int rows = 0;
        for (final List<Object> column : columns) {
            // Columns can differ in length, since each append adds to one column only.
            rows = Math.max(rows, column.size());
        }
        return rows;
    }

    /** @return the value at the row of the column, or the column's default when it has none. */
    public Object getValue(int col, int row) {
        final List<Object> column = columns.get(col);
        // A stored null also reads as the default, including the gaps that set fills. A row past
        // the end of the column does too.
        if (row < column.size() && column.get(row) != null) {
            return column.get(row);
        }
        // A column of any type other than int, boolean or double reads as null.
        final Class type = types.get(col);
        if (type == int.class) {
            return 0;
        } else if (type == boolean.class) {
            return false;
        } else if (type == double.class) {
            return Double.NaN;
        }
        return null;
    }

    /**
     * Appends a value given as text, read as the column's type.
     */
    public void parseAppend(int col, String value) throws TypeMismatchException {
        final Class type = types.get(col);
        try {
            if (type == int.class) {
                // Numbers and booleans are trimmed; String values are stored as given.
                // Boolean.valueOf never fails: any text other than "true", in any case, gives
                // false.
                append(col, Integer.valueOf(value.trim()));
            } else if (type == double.class) {
                append(col, Double.valueOf(value.trim()));
            } else if (type == boolean.class) {
                append(col, Boolean.valueOf(value.trim()));
            } else {
                append(col, value);
            }
        } catch (NumberFormatException e) {
            // Only a number that cannot be parsed becomes a TypeMismatchException.
            throw new TypeMismatchException("'" + value + "' is not a value of column " + names.get(col));
        }
    }

    public void appendIntValue(int col, int value) throws ColumnTypeException {
        // The type is compared by identity, so a column added as Integer.class fails every typed
        // append.
        check(col, int.class);
        append(col, value);
    }

    /** Sets the value at a row of the column; rows before it that it lacks take the default. */
    public void appendIntValue(int col, int row, int value) throws ColumnTypeException {
        // Overwrites a value already at that row.
        check(col, int.class);
        set(col, row, value);
    }

    public void appendBooleanValue(int col, boolean value) throws ColumnTypeException {
        check(col, boolean.class);
        append(col, value);
    }

    public void appendDoubleValue(int col, double value) throws ColumnTypeException {
        check(col, double.class);
        append(col, value);
    }

    /** Sets the value at a row of the column; rows before it that it lacks take the default. */
    public void appendDoubleValue(int col, int row, double value) throws ColumnTypeException {
        check(col, double.class);
        set(col, row, value);
    }

    private void check(int col, Class type) throws ColumnTypeException {
        if (types.get(col) != type) {
            throw new ColumnTypeException("Column " + names.get(col) + " holds " + types.get(col)
                + " values, not " + type);
        }
    }

    private void append(int col, Object value) {
        final ArrayList<Object> column = columns.get(col);
        // Capacity is reserved chunk rows at a time. For example, with chunk 10 at size 20, it
        // becomes 30. chunk must not be 0, since the remainder would then throw
        // ArithmeticException.
        if (column.size() % chunk == 0) {
            column.ensureCapacity(column.size() + chunk);
        }
        column.add(value);
    }

    private void set(int col, int row, Object value) {
        final ArrayList<Object> column = columns.get(col);
        // The gaps are filled with nulls, which read as the column's default. A row below the
        // current size is overwritten.
        while (column.size() <= row) {
            append(col, null);
        }
        column.set(row, value);
    }
}
