/*
 * Passes every call to a ShuffleNormalizerScorer built around a BinaryScorer, whose raw score is
 * the number of tissues where both profiles have a positive count.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Binary matching followed by a normalization step.
 */
public class ShuffleNormalizedBinaryScorer implements ExpressionProfileSimilarityScorer {
    /**
     * BinaryScorer's loop reads no weights, so whatever weights reach it leave its raw count
     * unchanged.
     */
    private final ShuffleNormalizerScorer delegate = new ShuffleNormalizerScorer(new BinaryScorer());

    @Override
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
