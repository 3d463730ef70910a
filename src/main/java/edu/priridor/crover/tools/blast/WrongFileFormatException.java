package edu.priridor.crover.tools.blast;

/**
 * Encapsulates an Exception which might occur if a file used for input is 
 * not in the correct format for the process.  For example, if a file 
 * fed to makeblastdb is not in fasta format.
 */
public class WrongFileFormatException extends Exception {
	static final long serialVersionUID = -9183485311911520173L;
/**
 * Used when a particular file name is known.
 */
public WrongFileFormatException(String filename, String format){
    	super("The file "+ filename + " does not appear to be in "+format+" format");
    }
    /**
     * The format name appears twice in the message, standing in for the file name.
     */
    public WrongFileFormatException(String format){
    	super("The "+ format + " file does not appear to be in "+format+" format");
    }
    	

}
