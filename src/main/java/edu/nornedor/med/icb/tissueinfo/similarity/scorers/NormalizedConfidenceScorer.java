/*
 * Scores with FastExpressionConfidenceScorer, then NormalizerScorer divides by (non-zero query
 * tissues + 1) × (non-zero target tissues + 1). Query {3, 6} and target {7, 2} give raw score 2,
 * and 2 / (3 × 3) ≈ 0.22.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Uses the count threshold method for converting counts into confidences followed by a normalization step.
 */
public class NormalizedConfidenceScorer implements ExpressionProfileSimilarityScorer {
    private final NormalizerScorer delegate = new NormalizerScorer(new FastExpressionConfidenceScorer());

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
