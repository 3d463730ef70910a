package edu.priridor.crover.db;

/**
 * Thrown when the database cannot be reached or a statement on it fails.
 */
public class DatabaseErrorException extends Exception {
    /**
     * Fixed value for serialization; keep it while the class stays compatible.
     */
    static final long serialVersionUID = 1L;

    public DatabaseErrorException(String msg) {
        super(msg);
    }
}
