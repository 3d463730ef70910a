package edu.priridor.crover.cli;

/**
 * Thrown when an option's arguments are missing or of the wrong form.
 */
public class WrongArgumentTypeException extends Exception {
    /**
     * Thrown by CLI.getTwoPartOptions with the option name in the message.
     */
    public WrongArgumentTypeException(final String message) {
        super(message);
    }
}
