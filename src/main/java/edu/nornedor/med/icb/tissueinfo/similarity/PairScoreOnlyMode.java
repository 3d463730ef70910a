/*
 * Scores each query transcript against its paired targets and prints one line per pair with both
 * IDs, the score and the non-zero tissue counts of both transcripts. Scores are also stored in a
 * matrix, but only after initializeScoreCollection has run; until then the matrix is null and
 * nothing is stored.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import it.unimi.dsi.fastutil.ints.IntSet;

import java.io.PrintWriter;

/**
 * Just output the scores of the pairs.
 *
 */
public final class PairScoreOnlyMode extends PairSearchMode {

    private double[][] scores;
    /**
     * Allocates an n-by-n matrix for n reader sequences, so memory grows with the square of the
     * sequence count.
     */
    public void initializeScoreCollection(final TiSimilaritySearchEngine engine) {
        int numSeqs = engine.getReader().getSequenceCount();
        scores = new double[numSeqs][numSeqs];
    }

    @Override
    protected void searchQueryIndex(final TiSimOptions options,
                                    final PrintWriter output,
                                    final int queryIndex) {
        // options.pairs gives the set of target indices paired with this query index.
        IntSet transcriptsInPair = options.pairs.get(queryIndex);
        for (int targetIndex : transcriptsInPair) {
            final int queryNonZeroCount =
                    TiSimilarity.calculateNonZeroTissueCount(
                            options.engine.getTissueCount(queryIndex));
            final int targetNonZeroCount =
                    TiSimilarity.calculateNonZeroTissueCount(
                            options.engine.getTissueCount(targetIndex));
            // Indexed as [query][target], so a reverse pair fills its own cell.
            double score = options.engine.score(queryIndex, targetIndex);
            if (scores != null) {
                scores[queryIndex][targetIndex] = score;
            }
            // Locks the shared writer so each pair's line and flush stay whole when callers run
            // concurrently.
            synchronized (output) {
                TiSimilarity.printQueryTargetPairScore(
                        options.engine.getTranscriptId(queryIndex),
                        options.engine.getTranscriptId(targetIndex),
                        score,
                        -1,
                        -1,
                        output,
                        queryNonZeroCount,
                        targetNonZeroCount);
                output.flush();
            }
        }
    }


}
