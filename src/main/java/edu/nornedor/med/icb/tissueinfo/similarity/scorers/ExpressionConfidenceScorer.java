package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Scoring method that converts raw counts to confidence values using a series of count thresholds. Each confidence
 * threshold has a minimum threshold and an associated confidence score.
 */
public class ExpressionConfidenceScorer implements ExpressionProfileSimilarityScorer {
    /**
     * Optional weights attached to each tissue type.
     */
    private float[] tissueWeights;

    public final double score(final int[] queryCounts, final int[] targetCounts,
                              final int[] globalTissueRepresentationCounts) {
        // The all-ones weights are cached on first use, with the length taken from that query.
        if (tissueWeights == null) {
            tissueWeights = new float[queryCounts.length];
            for (int i = 0; i < tissueWeights.length; i++) {
                tissueWeights[i] = 1.0f;
            }
        }
        return score(queryCounts, targetCounts, globalTissueRepresentationCounts, tissueWeights);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts, final float[] tissueWeights) {
        double score = 0;
        final int length = queryCounts.length;
        for (int i = 0; i < length; i++) {
            final int qci = confidence(queryCounts[i]);
            final int tci = confidence(targetCounts[i]);
            if (qci > 0) {
                if (tci > 0) {
                    // A match adds the smaller confidence. A one-sided profile subtracts the
                    // confidence it has, and both absent adds nothing.
                    score += tissueWeights[i] * Math.min(qci, tci);
                } else {
                    score -= tissueWeights[i] * qci;
                }
            } else {
                score -= tissueWeights[i] * tci;
            }
        }
        return score;
    }

    /**
     * List of confidence thresholds. The first entry of each threshold pair represents the number of expressed samples
     * required to meet the confidence score.
     */
    private int[] confidenceThresholds = {1, 1, 5, 2, 10, 3, 25, 4, 50, 5, 100, 6};

    /**
     * Sets new confidence thresholds.
     *
     * @param newConfidenceThresholds Confidence thresholds order from lowest number of expressed samples to highest.
     */
    public void setConfidenceThresholds(final int[] newConfidenceThresholds) {

        // The array is read as pairs of (min count, confidence). Checks run only when assertions
        // are enabled, and an odd length is not rejected.
        for (int i = 0; i < (newConfidenceThresholds.length - 3); i += 2) {
            assert (newConfidenceThresholds[i] < newConfidenceThresholds[i + 2]) :
                    " EST count thresholds must be increasing";
            assert (newConfidenceThresholds[i + 1] < newConfidenceThresholds[i + 3]) :
                    " confidence values must be increasing";

        }
        confidenceThresholds = newConfidenceThresholds;
    }



    /**
     * Converts raw count values to confidence values based on a list of thresholds.
     *
     * @param queryCount Count value to convert into a confidence score.
     * @return Confidence score for the specified count.
     */
    public final int confidence(final int queryCount) {
        final int[] thresholds = confidenceThresholds;
        // Scans from the highest threshold down, so the first hit is the largest threshold not
        // above the count. Example: with the defaults, 30 gives 4. Counts below the lowest
        // threshold give 0.
        for (int i = thresholds.length -  2; i >= 0; i = i - 2) {
            if (queryCount >= thresholds[i]) {
                return thresholds[i + 1];
            }
        }
        return 0;
    }
}
