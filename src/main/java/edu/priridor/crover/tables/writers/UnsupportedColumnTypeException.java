package edu.priridor.crover.tables.writers;

/**
 * Thrown when a table writer meets a column of a type its format cannot hold.
 */
public class UnsupportedColumnTypeException extends Exception {
    static final long serialVersionUID = 1L;

    /**
     * The message names the type, as built by typeName.
     */
    public UnsupportedColumnTypeException(String msg) {
        super(msg);
    }
}
