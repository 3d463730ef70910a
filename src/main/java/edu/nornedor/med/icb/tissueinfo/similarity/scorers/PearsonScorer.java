/*
 * Computes the Pearson correlation of the query and target counts in one pass. The result lies in
 * [-1, 1], or is 0 when either profile has no spread. Weights and representation counts do not
 * enter it.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

public class PearsonScorer implements ExpressionProfileSimilarityScorer {
    private float[] tissueWeights;

    public final double score(final int[] queryCounts, final int[] targetCounts,
                              final int[] globalTissueRepresentationCounts) {
        if (tissueWeights == null) {
            tissueWeights = new float[queryCounts.length];
            for (int i = 0; i < tissueWeights.length; i++) {
                tissueWeights[i] = 1.0f;
            }
        }
        return score(queryCounts, targetCounts, globalTissueRepresentationCounts, tissueWeights);
    }
    
    @Override
    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts, final float[] tissueWeights) {
        double sum_sq_x  = 0;
        double sum_sq_y = 0; 
        double sum_coproduct = 0; 
        // The first element seeds both means, so each profile needs at least one element; one
        // element leaves every sum at 0.
        double mean_x = queryCounts[0];
        double mean_y = targetCounts[0]; 
        final int n =  queryCounts.length;
        for (int i = 1; i < n; i++) {
            // This is Welford's single-pass update over the i + 1 elements seen so far. The factor
            // i/(i+1) times delta squared adds each element's exact share to the sum of squares
            // without a second pass.
            double sweep = (double) i / (i + 1);
            final double delta_x = queryCounts[i] - mean_x;
            final double delta_y = targetCounts[i] - mean_y;
            sum_sq_x += delta_x * delta_x * sweep;
            sum_sq_y += delta_y * delta_y * sweep;
            sum_coproduct += delta_x * delta_y * sweep;
            mean_x += delta_x / (i + 1);
            mean_y += delta_y / (i + 1);
        }

        // Spreads and covariance all divide by n, which cancels in the ratio. For query {1, 2, 3}
        // and target {2, 4, 6} the sums end at 2, 8 and 4, giving (4/3) / (√(2/3)·√(8/3)) = 1.
        final double pop_sd_x = Math.sqrt(sum_sq_x / n);
        final double pop_sd_y = Math.sqrt(sum_sq_y / n);
        final double cov_xy = sum_coproduct / n;
        // A constant profile has zero spread, and returning 0 here avoids dividing by zero.
        if (pop_sd_x * pop_sd_y == 0) {
            return 0;
        }
        return cov_xy / (pop_sd_x * pop_sd_y);
    }
}
