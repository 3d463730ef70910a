/*
 * Scores each tissue +1 when both profiles have a count of at least 1, −1 when only one does, and
 * 0 otherwise. It then divides by (non-zero query tissues + 1) × (non-zero target tissues + 1), so
 * query {2, 0, 1} and target {3, 4, 0} give −1 / 9.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Binary matching followed by a normalization step.
 */
public class NormalizedBinaryScorer implements ExpressionProfileSimilarityScorer {
    private final NormalizerScorer delegate = new NormalizerScorer(new BinaryConfidenceScorer());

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
