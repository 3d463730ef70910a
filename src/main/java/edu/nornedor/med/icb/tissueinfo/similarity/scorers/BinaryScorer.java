/*
 * Counts the tissues where the query and the target both have a positive count; query {3, 0, 2}
 * and target {1, 4, 5} score 2.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

public class BinaryScorer implements ExpressionProfileSimilarityScorer {
    private float[] tissueWeights;


    public final double score(final int[] queryCounts, final int[] targetCounts, final int[] globalTissueRepresentationCounts) {
        // The all-ones weights are built on the first call, sized by that query, and kept for
        // later calls.
        if (tissueWeights == null) {
            tissueWeights = new float[queryCounts.length];
            for (int i = 0; i < tissueWeights.length; i++) {
                tissueWeights[i] = 1.0f;
            }
        }
        return score(queryCounts, targetCounts, globalTissueRepresentationCounts, tissueWeights);
    }

    @Override
    public double score(final int[] queryCounts, final int[] targetCounts, final int[] globalTissueRepresentationCounts, final float[] tissueWeights) {
        double score = 0;

        final int length = queryCounts.length;
        for (int i = 0; i < length; i++) {
            // Each shared tissue adds exactly 1, and zero or negative counts add nothing; the loop
            // reads no weights or representation counts.
            if (queryCounts[i] > 0 && targetCounts[i] > 0) {
                score += 1.0;
            }
        }
        return score;
    }
}
