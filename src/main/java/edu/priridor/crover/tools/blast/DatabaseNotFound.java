/*
 * Checked exception for a missing or unreadable blast database file, with the name and path in its
 * message.
 */
package edu.priridor.crover.tools.blast;

public class DatabaseNotFound extends Exception {
    static final long serialVersionUID = 4495341733746321L;
    
    public DatabaseNotFound(String dbName, String path) {
        super("The Blast Database "+dbName+" ("+path+") "+"is not installed on this machine.");
    }
    
}
