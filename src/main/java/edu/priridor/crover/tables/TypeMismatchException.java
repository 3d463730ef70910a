package edu.priridor.crover.tables;

/**
 * Thrown when a text value cannot be read as the type of its column.
 */
public class TypeMismatchException extends Exception {
    static final long serialVersionUID = 1L;

    /**
     * Only the message is kept; the value and the column type are not stored.
     */
    public TypeMismatchException(String msg) {
        super(msg);
    }
}
