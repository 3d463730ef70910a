/*
 * Turns each tissue's query and target counts into confidence levels from 0 to 6 using fixed cut
 * points, then sums over tissues. It adds the weighted smaller level when both levels are positive
 * and subtracts the weighted level of the one expressed side otherwise. A null profile scores 0.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Scoring method that converts raw counts to confidence values using a series of count thresholds. Each confidence
 * threshold has a minimum threshold and an associated confidence score.
 */
public class FastExpressionConfidenceScorer implements ExpressionProfileSimilarityScorer {
    /**
     * Optional weights attached to each tissue type.
     */
    private float[] tissueWeights;

    @Override
    public final double score(final int[] queryCounts, final int[] targetCounts,
                              final int[] globalTissueRepresentationCounts) {
        // The all-ones weights are created on the first call, sized by that query's length, and
        // reused by every later call on this instance.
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
        // A null query or target skips the loop, so the result stays 0.
        if ((queryCounts != null) && (targetCounts != null)) {
            final int length = queryCounts.length;
            for (int i = 0; i < length; i++) {
                final int qci;
                // Levels: 0 → 0, 1–4 → 1, 5–9 → 2, 10–24 → 3, 25–49 → 4, 50–99 → 5, 100 and up →
                // 6. For counts of zero or more this matches ExpressionConfidenceScorer's default
                // thresholds, but a negative count lands in level 1 here.
                if (queryCounts[i] == 0) {
                    qci = 0;
                } else if (queryCounts[i] < 5) {
                    qci = 1;
                } else if (queryCounts[i] < 10) {
                    qci = 2;
                } else if (queryCounts[i] < 25) {
                    qci = 3;
                } else if (queryCounts[i] < 50) {
                    qci = 4;
                } else if (queryCounts[i] < 100) {
                    qci = 5;
                } else {
                    qci = 6;
                }
                final int tci;
                if (targetCounts[i] == 0) {
                    tci = 0;
                } else if (targetCounts[i] < 5) {
                    tci = 1;
                } else if (targetCounts[i] < 10) {
                    tci = 2;
                } else if (targetCounts[i] < 25) {
                    tci = 3;
                } else if (targetCounts[i] < 50) {
                    tci = 4;
                } else if (targetCounts[i] < 100) {
                    tci = 5;
                } else {
                    tci = 6;
                }
                // With weight 1: query 7 (level 2) and target 30 (level 4) add 2; query 0 and
                // target 120 (level 6) subtract 6; both 0 adds nothing.
                if (qci > 0) {
                    if (tci > 0) {
                        score += tissueWeights[i] * Math.min(qci, tci);
                    } else {
                        score -= tissueWeights[i] * qci;
                    }
                } else {
                    score -= tissueWeights[i] * tci;
                }
            }
        }
        return score;
    }
}
