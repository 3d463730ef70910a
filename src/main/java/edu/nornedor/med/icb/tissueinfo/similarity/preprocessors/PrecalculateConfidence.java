/*
 * Replaces each count in place with the value that one shared ExpressionConfidenceScorer returns
 * for it, so the array no longer holds the raw counts afterwards.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.preprocessors;

import edu.nornedor.med.icb.tissueinfo.similarity.scorers.ExpressionConfidenceScorer;

/**
 * Replace the counts with a precalculated value from confidence interval.
 */
public class PrecalculateConfidence implements CountPreprocessor {

    final ExpressionConfidenceScorer confidenceScorer = new ExpressionConfidenceScorer();

    @Override
    public void process(final int[] counts) {
        for (int i = 0; i < counts.length; i++) {
            counts[i] = confidenceScorer.confidence(counts[i]);
        }
    }
}
