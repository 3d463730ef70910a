/*
 * Holds a transcript index with its score and two ranks; the constructor sets only the score and
 * index, and toString prints all four fields.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import it.unimi.dsi.lang.MutableString;

public class TranscriptScore {

    public double score;
    public int transcriptIndex;
    /**
     * rank and specificityRank stay 0 until assigned through their public fields.
     */
    public int rank;
    public int specificityRank;


    @Override
    public String toString() {
        MutableString ms = new MutableString();
        ms.append("transcriptIndex: ");
        ms.append(transcriptIndex);
        ms.append(" score: ");
        ms.append(score);
        ms.append(" rank: ");
        ms.append(rank);
        ms.append(" specificityRank: ");
        ms.append(specificityRank);

        return ms.toString();
    }

    public TranscriptScore(final double score, final int transcriptIndex) {
        this.score = score;
        this.transcriptIndex = transcriptIndex;
    }


}
