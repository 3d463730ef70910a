package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Scorer that computes the number of EST counts shared between the query and target records and produces an absolute
 * similarity score. Counts are optionally weighted for each tissue.
 */
public final class RawEstCountScorer implements ExpressionProfileSimilarityScorer {

    /**
     * Optional weights to attach to each tissue.
     */
    private float[] tissueWeights;

    /**
     * {@inheritDoc}
     */
    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts, final float[] tissueWeights) {
        double score = 0;
        final int length = queryCounts.length;
        for (int i = 0; i < length; i++) {

            final int qci = queryCounts[i];
            final int tci = targetCounts[i];
            if (qci > 0) {
                if (tci > 0) {
                    // Shared tissues add their weighted smaller count. Unmatched counts subtract
                    // their full weighted value.
                    score += tissueWeights[i] * Math.min(qci, tci);
                } else {
                    score -=  tissueWeights[i] * qci;
                }
            } else {
                score -=  tissueWeights[i] * tci;

            }
        }
        return score;
    }

    /**
     * {@inheritDoc}
     */
    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts) {
        // The default weights are sized from the first profile and reused on later calls.
        if (tissueWeights == null) {
            tissueWeights = new float[queryCounts.length];
            for (int i = 0; i < tissueWeights.length; i++) {
                tissueWeights[i] = 1.0f;
            }
        }
        return score(queryCounts, targetCounts, globalTissueRepresentationCounts, tissueWeights);
    }
}
