/*
 * Scores with FastExpressionConfidenceScorer, then MaxNormalizerScorer divides by the larger of
 * the two count sums, floored at 1. Query {3, 6} and target {7, 2} give 2 / 9 ≈ 0.22, and two
 * all-zero profiles divide by 1.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Uses the count threshold method for converting counts into confidences followed by a max normalization step.
 */
public class MaxNormalizedConfidenceScorer implements ExpressionProfileSimilarityScorer {
    private final MaxNormalizerScorer delegate = new MaxNormalizerScorer(new FastExpressionConfidenceScorer());

    public final double score(final int[] queryCounts, final int[] targetCounts,
                              final int[] globalTissueRepresentationCounts) {
        return delegate.score(queryCounts, targetCounts, globalTissueRepresentationCounts);
    }

    @Override
    public final double score(final int[] queryCounts, final int[] targetCounts,
                              final int[] globalTissueRepresentationCounts, final float[] tissueWeights) {
        return delegate.score(queryCounts, targetCounts, globalTissueRepresentationCounts, tissueWeights);
    }
}
