package edu.priridor.crover.tables;

/**
 * Thrown when a value is appended to a column of another type.
 */
public class ColumnTypeException extends Exception {
    /**
     * Kept at 1 so serialized instances keep one stable version id.
     */
    static final long serialVersionUID = 1L;

    public ColumnTypeException(String msg) {
        super(msg);
    }
}
