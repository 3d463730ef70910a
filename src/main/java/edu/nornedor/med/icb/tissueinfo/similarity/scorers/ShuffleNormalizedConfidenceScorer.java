/*
 * Passes every call to a ShuffleNormalizerScorer built around a FastExpressionConfidenceScorer.
 * That scorer turns counts into confidence levels 0–6, then sums weighted matches minus weighted
 * one-sided expression.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Uses the count threshold method for converting counts into confidences followed by a normalization step.
 */
public class ShuffleNormalizedConfidenceScorer implements ExpressionProfileSimilarityScorer {
    /**
     * If the inner scorer's three-argument form is reached, it fills all-ones weights once and
     * keeps them inside this one delegate across calls.
     */
    private final ShuffleNormalizerScorer delegate = new ShuffleNormalizerScorer(new FastExpressionConfidenceScorer());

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
