package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Scoring method that converts number of expressed samples into binary values by applying a matching
 * score of one for one or more expressed samples and a mismatch penalty of one when only one profile has
 * expressed samples.
 */
public class BinaryConfidenceScorer extends ExpressionConfidenceScorer {
    public BinaryConfidenceScorer() {
        super();
        // Any count of one or more maps to confidence one, and zero maps to zero, so each tissue
        // adds +1 on a match, -1 on a mismatch and 0 when both are absent.
        final int[] thresholds = {1, 1};
        setConfidenceThresholds(thresholds);
    }
}
