/*
 * Checks CLI's static lookups on one fixed argument array: single options with defaults, int,
 * double and long parsing, keyword flags, repeated and two-word options, and property lookup. In
 * that lookup a system property takes precedence, and the value falls back to
 * data/curated-tissue.txt once the property is cleared.
 */
package edu.priridor.crover.cli;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CLITest {

    private static final String[] ARGS = {"-i", "in.txt", "-acc", "A1", "-n", "7", "-acc", "A2",
        "-organism", "Homo", "sapiens", "-v"};

    @Test
    public void optionsAndDefaults() {
        assertEquals("in.txt", CLI.getOption(ARGS, "-i", null));
        assertNull(CLI.getOption(ARGS, "-o", null));
        // "-v" is the last element and has no value after it, so the default "x" is returned.
        assertEquals("x", CLI.getOption(ARGS, "-v", "x"));
        assertEquals(7, CLI.getIntOption(ARGS, "-n", 5));
        assertEquals(5, CLI.getIntOption(ARGS, "-k", 5));
        assertEquals(0.5, CLI.getDoubleOption(ARGS, "-e", 0.5), 0);
        assertEquals(3L, CLI.getLongOption(ARGS, "-s", 3L));
        assertTrue(CLI.isKeywordGiven(ARGS, "-v"));
        assertFalse(CLI.isKeywordGiven(ARGS, "-dna"));
        // The third argument is returned when the keyword is absent.
        assertTrue(CLI.isKeywordGiven(ARGS, "-dna", true));
    }

    @Test
    public void repeatedAndTwoPartOptions() throws WrongArgumentTypeException {
        // The repeated -acc gives both values in order, with "-n 7" between them skipped.
        assertArrayEquals(new String[] {"A1", "A2"}, CLI.getOptions(ARGS, "-acc"));
        assertEquals(0, CLI.getOptions(ARGS, "-x").length);
        assertNull(CLI.getOptions(ARGS, "-x", null));
        // The two words after -organism are joined with one space.
        assertArrayEquals(new String[] {"Homo sapiens"}, CLI.getTwoPartOptions(ARGS, "-organism"));
    }

    @Test(expected = WrongArgumentTypeException.class)
    public void twoPartOptionMissingItsSecondWord() throws WrongArgumentTypeException {
        // Only one word follows -organism here, so the lookup throws.
        CLI.getTwoPartOptions(new String[] {"-organism", "Homo"}, "-organism");
    }

    @Test
    public void systemPropertyWinsOverSettingsFile() {
        assertNull(CLI.getProperty("cli.test.unset"));
        assertEquals("d", CLI.getProperty("cli.test.unset", "d"));
        System.setProperty("edu.priridor.crover.curated.tissue.file", "other.txt");
        try {
            assertEquals("other.txt", CLI.getProperty("edu.priridor.crover.curated.tissue.file"));
        } finally {
            // Clearing the property in finally lets the next assertion, and other tests, see the
            // default even if this assertion fails.
            System.clearProperty("edu.priridor.crover.curated.tissue.file");
        }
        assertEquals("data/curated-tissue.txt",
                CLI.getProperty("edu.priridor.crover.curated.tissue.file"));
    }
}
