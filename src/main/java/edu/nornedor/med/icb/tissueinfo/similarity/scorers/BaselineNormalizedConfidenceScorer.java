/*
 * Scores two count profiles with FastExpressionConfidenceScorer, then divides by (sum of query
 * counts + 1) × (sum of target counts + 1) through BaselineNormalizerScorer; query {3, 6} and
 * target {7, 2} give raw score 2, then 2 / (10 × 10) = 0.02.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Uses the count threshold method for converting counts into confidences followed by a baseline normalization step.
 */
public class BaselineNormalizedConfidenceScorer implements ExpressionProfileSimilarityScorer {
    /**
     * Each instance builds one delegate chain once and uses it for both methods.
     */
    private final BaselineNormalizerScorer delegate = new BaselineNormalizerScorer(new FastExpressionConfidenceScorer());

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
