package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Normalizes the score of another decorated scorer by dividing by the product of the summed counts (plus one)
 * of the query and target profiles.
 */
public class BaselineNormalizerScorer implements ExpressionProfileSimilarityScorer {

    final ExpressionProfileSimilarityScorer delegateScorer;

    /**
     * Create a normalizer that will use the specified scorer.
     *
     * @param delegateScorer Scorer used to compute the profile similarity score.
     */
    public BaselineNormalizerScorer(final ExpressionProfileSimilarityScorer delegateScorer) {
        this.delegateScorer = delegateScorer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts) {
        // Each sum gets one added so empty or all-zero profiles divide by at least one. Example:
        // sums 3 and 4 divide the score by 4 * 5 = 20.
        return delegateScorer.score(queryCounts, targetCounts, globalTissueRepresentationCounts)
                / ((calculateSumOfCounts(queryCounts) + 1) * (calculateSumOfCounts(targetCounts) + 1));
    }

    @Override
    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts, final float[] tissueWeights) {
        return delegateScorer.score(queryCounts, targetCounts, globalTissueRepresentationCounts, tissueWeights)
                / ((calculateSumOfCounts(queryCounts) + 1) * (calculateSumOfCounts(targetCounts) + 1));
    }

    /**
     * Sums in a double, so large totals do not overflow int. Negative counts would lower the
     * divisor.
     */
    private double calculateSumOfCounts(final int[] counts) {
        double sum = 0.0;
        for (final int tissueCount : counts) {
            sum += tissueCount;
        }
        return sum;
    }
}
