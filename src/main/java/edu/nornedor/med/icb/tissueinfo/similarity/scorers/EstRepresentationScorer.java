package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Scorer that matches genes samples by computing the number of ESTs shared between them. The running score is
 * divided at each tissue by the number of samples (plus one) that represent the tissue.
 */
public final class EstRepresentationScorer implements ExpressionProfileSimilarityScorer {
    private float[] tissueWeights;

    @Override
    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts, final float[] tissueWeights) {
        double score = 0.0;
        final int length = queryCounts.length;
        for (int i = 0; i < length; i++) {
            // Adding one keeps the divisor at one or more when a tissue has no samples.
            final double tissueRepresentationCount = globalTissueRepresentationCounts[i] + 1;
            final int qci = queryCounts[i];
            final int tci = targetCounts[i];
            if (qci > 0.0) {
                if (tci > 0.0) {
                    score += tissueWeights[i] * Math.min(qci, tci);
                } else {
                    score -= tissueWeights[i] * qci;
                }
            } else {
                score -= tissueWeights[i] * tci;
            }
            // Dividing inside the loop also shrinks the running total from earlier tissues, so
            // later tissues weigh more. Example: +2 at tissue 0 with 1 sample, then +1 at tissue 1
            // with 0 samples, gives 2/2 = 1, then (1 + 1)/1 = 2.
            score /= tissueRepresentationCount;
        }
        return score;
    }

    /**
     * {@inheritDoc}
     */
    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts) {
        // The default weights are sized from the first call and reused afterwards.
        if (tissueWeights == null) {
            tissueWeights = new float[queryCounts.length];
            for (int i = 0; i < tissueWeights.length; i++) {
                tissueWeights[i] = 1.0f;
            }
        }
        return score(queryCounts, targetCounts, globalTissueRepresentationCounts, tissueWeights);
    }
}
