package edu.priridor.crover.tools.blast.parsers;

/**
 * Thrown when a class meets parsed BLAST output of an XML version it cannot read.
 */
public class XMLVersionNotSupportedException extends Exception {
    static final long serialVersionUID = 1L;

    /**
     * For example ("Reader", "BlastOutput", 2) gives "Reader does not support version 2 of
     * BlastOutput".
     */
    public XMLVersionNotSupportedException(String className, String objectName, int version) {
        super(className + " does not support version " + version + " of " + objectName);
    }
}
