package edu.priridor.crover.tables;

/**
 * Thrown when a table has no column of the name or index asked for.
 */
public class InvalidColumnException extends Exception {
    static final long serialVersionUID = 1L;

    /**
     * Only the message is kept; no column name or index is stored as a field.
     */
    public InvalidColumnException(String msg) {
        super(msg);
    }
}
