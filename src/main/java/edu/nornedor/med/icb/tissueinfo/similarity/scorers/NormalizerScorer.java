package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Normalizes the score of another decorated scorer by dividing by the number of non-zero tissue samples (plus one)
 * in the query profile times the number of non-zero tissue samples (plus one) in the target profile.
 */
public class NormalizerScorer implements ExpressionProfileSimilarityScorer {

    final ExpressionProfileSimilarityScorer delegateScorer;

    /**
     * Create a normalizer that will use the specified scorer.
     *
     * @param delegateScorer Scorer used to compute the profile similarity score.
     */
    public NormalizerScorer(final ExpressionProfileSimilarityScorer delegateScorer) {
        this.delegateScorer = delegateScorer;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts) {
        // Example: 3 and 2 non-zero tissues divide by 4 * 3 = 12. The plus one keeps empty
        // profiles from dividing by zero.
        return delegateScorer.score(queryCounts, targetCounts, globalTissueRepresentationCounts)
                / ((calculateNonZeroTissueCount(queryCounts) + 1) * (calculateNonZeroTissueCount(targetCounts) + 1));
    }

    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts, final float[] tissueWeights) {
        return delegateScorer.score(queryCounts, targetCounts, globalTissueRepresentationCounts, tissueWeights)
                / ((calculateNonZeroTissueCount(queryCounts) + 1) * (calculateNonZeroTissueCount(targetCounts) + 1));
    }


    private double calculateNonZeroTissueCount(final int[] counts) {
        double count = 0.0;
        for (final int tissueCount : counts) {
            // Negative counts also count as non-zero.
            if (tissueCount != 0) {
                count += 1.0;
            }
        }
        return count;
    }
}
