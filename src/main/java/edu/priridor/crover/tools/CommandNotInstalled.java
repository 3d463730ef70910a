package edu.priridor.crover.tools;

/**
 * Thrown when an external program that a tool runs is not installed or cannot be used.
 */
public class CommandNotInstalled extends Exception {
    static final long serialVersionUID = 1L;

    /**
     * Used when the program is absent; the two-argument form carries why an installed one cannot
     * run.
     */
    public CommandNotInstalled(String command) {
        super("The command " + command + " is not installed on this machine.");
    }

    public CommandNotInstalled(String command, String reason) {
        super("The command " + command + " cannot be used: " + reason);
    }
}
