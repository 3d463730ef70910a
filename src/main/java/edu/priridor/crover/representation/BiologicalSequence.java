package edu.priridor.crover.representation;

/**
 * A named sequence of residues.
 */
public interface BiologicalSequence {

    /** @return the first word of the sequence's header, without the FASTA '&gt;'. */
    String getShortName();

    /** @return the residues. */
    String getResidueCodes();
}
