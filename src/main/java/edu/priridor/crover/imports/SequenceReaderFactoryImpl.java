package edu.priridor.crover.imports;

import edu.priridor.crover.representation.BiologicalSequence;
import edu.priridor.crover.representation.Sequence;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads sequence files.
 */
public class SequenceReaderFactoryImpl {

    /**
     * @return the format of the file; FASTA is the one format read.
     */
    public ReaderType guessReaderType(final String filename) {
        // Always FASTA; the file name is not looked at.
        return ReaderType.FASTA;
    }

    /**
     * @return the sequences of a FASTA stream: each '&gt;' header with the residues of the lines
     * up to the next header, joined without line breaks.
     */
    public BiologicalSequence[] readSequences(final InputStream in, final ReaderType type)
            throws IOException {
        final List<BiologicalSequence> sequences = new ArrayList<BiologicalSequence>();
        // Without a charset, InputStreamReader uses the platform default. The stream is not closed
        // here.
        final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String header = null;
        StringBuilder residues = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Lines before the first header go into residues but are dropped when that header
            // resets them.
            if (line.startsWith(">")) {
                if (header != null) {
                    sequences.add(new Sequence(header, residues.toString()));
                }
                header = line;
                residues = new StringBuilder();
            } else {
                // Trimming strips spaces and a trailing carriage return. A blank line adds
                // nothing.
                residues.append(line.trim());
            }
        }
        // The last record has no header after it, so it is added here. An input with no header
        // gives an empty array, and a header with no residue lines gives empty residues.
        if (header != null) {
            sequences.add(new Sequence(header, residues.toString()));
        }
        return sequences.toArray(new BiologicalSequence[sequences.size()]);
    }
}
