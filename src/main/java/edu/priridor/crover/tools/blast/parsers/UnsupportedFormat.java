package edu.priridor.crover.tools.blast.parsers;

/**
 * Thrown by a parser when its input is not in the format it reads.
 */
public class UnsupportedFormat extends Exception {
    static final long serialVersionUID = 1L;

    /**
     * The message names the parser that rejected the input.
     */
    public UnsupportedFormat(String parserName) {
        super("The input is not in a format supported by " + parserName);
    }
}
