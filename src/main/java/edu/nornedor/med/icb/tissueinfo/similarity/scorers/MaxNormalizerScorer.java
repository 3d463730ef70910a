package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

/**
 * Normalizes the score of another decorated scorer by dividing by the sum of counts of the query or target profile,
 * whichever is greater (and at least one).
 */
public class MaxNormalizerScorer implements ExpressionProfileSimilarityScorer {

    final ExpressionProfileSimilarityScorer delegateScorer;

    /**
     * Create a normalizer that will use the specified scorer.
     *
     * @param delegateScorer Scorer used to compute the profile similarity score.
     */
    public MaxNormalizerScorer(final ExpressionProfileSimilarityScorer delegateScorer) {
        this.delegateScorer = delegateScorer;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts) {
        // Divides by the larger of the two raw count sums, floored at one. Example: sums 7 and 12
        // divide by 12, and both zero divide by 1.
        return delegateScorer.score(queryCounts, targetCounts, globalTissueRepresentationCounts)
                / Math.max(1, Math.max(calculateMaxScore(queryCounts),
                calculateMaxScore(targetCounts)));
    }

    @Override
    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts, final float[] tissueWeights) {
        return delegateScorer.score(queryCounts, targetCounts, globalTissueRepresentationCounts, tissueWeights)
                / Math.max(1, Math.max(calculateMaxScore(queryCounts),
                calculateMaxScore(targetCounts)));
    }


    /**
     * Returns the sum of the counts, not their maximum.
     */
    private double calculateMaxScore(final int[] counts) {
        double maxCount = 0.0;
        for (final int tissueCount : counts) {
            maxCount += tissueCount;
        }
        return maxCount;
    }
}
