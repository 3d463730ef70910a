package edu.priridor.crover.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Iterates over the XML documents of a file that holds several concatenated ones, such as the
 * reports of a BLAST run over many queries. Each document starts at a line beginning with
 * "&lt;?xml".
 */
public class MultiplePartFileIterator {

    private static final String PART_START = "<?xml";

    private final BufferedReader reader;

    /** the first line of the next part, or null at the end */
    private String nextLine;

    /**
     * Lines before the first "<?xml" are skipped once, on the first hasNext call only.
     */
    private boolean started;

    public MultiplePartFileIterator(final File file) throws FileNotFoundException {
        this(new FileReader(file));
    }

    public MultiplePartFileIterator(final Reader r) {
        reader = r instanceof BufferedReader ? (BufferedReader) r : new BufferedReader(r);
    }

    public boolean hasNext() throws IOException {
        if (!started) {
            started = true;
            nextLine = reader.readLine();
            while (nextLine != null && !nextLine.startsWith(PART_START)) {
                nextLine = reader.readLine();
            }
        }
        return nextLine != null;
    }

    /**
     * @return the next whole document
     */
    public String next() throws IOException {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        final StringBuilder part = new StringBuilder(nextLine).append('\n');
        // The loop ends on the next part's first line, which stays in nextLine as the start of the
        // following part.
        while ((nextLine = reader.readLine()) != null && !nextLine.startsWith(PART_START)) {
            part.append(nextLine).append('\n');
        }
        // The reader is closed only after the last part is read, not when iteration stops early.
        if (nextLine == null) {
            reader.close();
        }
        return part.toString();
    }
}
