package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

import edu.nornedor.med.icb.tissueinfo.similarity.preprocessors.ShuffleCounts;

/**
 * Normalizes the score of another decorated scorer by the score it gives by chance: the score
 * against a copy of the target profile whose counts are shuffled across tissues is subtracted, so
 * that only similarity beyond what the count distribution alone yields stays positive. The target
 * profile itself is left unchanged.
 */
public class ShuffleNormalizerScorer implements ExpressionProfileSimilarityScorer {

    final ExpressionProfileSimilarityScorer delegateScorer;

    /** shuffles the copies; shared by the engine's threads, so used under its own lock */
    private final ShuffleCounts shuffler = new ShuffleCounts();

    /**
     * Create a normalizer that will use the specified scorer.
     *
     * @param delegateScorer Scorer used to compute the profile similarity score.
     */
    public ShuffleNormalizerScorer(final ExpressionProfileSimilarityScorer delegateScorer) {
        this.delegateScorer = delegateScorer;
    }

    @Override
    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts) {
        // Only the target is replaced in the second score. The query and global counts are the
        // same in both.
        return delegateScorer.score(queryCounts, targetCounts, globalTissueRepresentationCounts)
                - delegateScorer.score(queryCounts, shuffled(targetCounts), globalTissueRepresentationCounts);
    }

    @Override
    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts, final float[] tissueWeights) {
        return delegateScorer.score(queryCounts, targetCounts, globalTissueRepresentationCounts, tissueWeights)
                - delegateScorer.score(queryCounts, shuffled(targetCounts), globalTissueRepresentationCounts,
                tissueWeights);
    }

    private int[] shuffled(final int[] counts) {
        // The clone keeps the caller's target unchanged, because process shuffles the array it is
        // given in place; its result is not used.
        final int[] copy = counts.clone();
        // The lock covers only the shuffle, not the two delegate scores.
        synchronized (shuffler) {
            shuffler.process(copy);
        }
        return copy;
    }
}
