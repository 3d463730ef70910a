package edu.priridor.crover.representation;

/**
 * A sequence read from, or written as, one FASTA record.
 */
public class Sequence implements BiologicalSequence {

    private final String header;

    private final String residues;

    /**
     * @param header the header line, with or without its leading '&gt;'
     * @param residues the residues
     */
    public Sequence(final String header, final String residues) {
        // Only one leading '>' is removed; the rest of the header is kept as given.
        this.header = header.startsWith(">") ? header.substring(1) : header;
        this.residues = residues;
    }

    public String getShortName() {
        // Only a space ends the name, so a tab stays in it. An empty header gives an empty name.
        final String trimmed = header.trim();
        final int space = trimmed.indexOf(' ');
        return space == -1 ? trimmed : trimmed.substring(0, space);
    }

    public String getResidueCodes() {
        return residues;
    }
}
