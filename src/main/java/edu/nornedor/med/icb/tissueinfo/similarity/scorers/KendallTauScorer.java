/*
 * Measures the rank agreement of two count profiles with the Kendall tau from
 * it.unimi.dsi.law.stat, after a shortcut for identical profiles. Weights are not read.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

import it.unimi.dsi.law.stat.KendallTau;

/**
 * Experimental scorer based on the Kendall Tau approach
 */
public class KendallTauScorer implements ExpressionProfileSimilarityScorer {


    public final double score(final int[] queryCounts, final int[] targetCounts,
                              final int[] globalTissueRepresentationCounts) {
               return score(queryCounts, targetCounts, globalTissueRepresentationCounts, null);
    }

    @Override
    public double score(final int[] queryCounts, final int[] targetCounts,
                        final int[] globalTissueRepresentationCounts,
                        final float[] tissueWeights) {

        boolean allTies = true;
        // Identical profiles, empty ones included, return 1.0 before the library is called. For
        // example, query {0, 2, 5} and target {0, 2, 5} show no difference. The target must be at
        // least as long as the query.
        for (int i = 0; i < queryCounts.length; i++) {
            if (queryCounts[i] != targetCounts[i]) {
                allTies = false;
                break;
            }
        }
        if (allTies) {
            return 1.0;
        }

        // The buffers are local, so the engine's threads can share this instance.
        final double[] qc = new double[queryCounts.length];
        final double[] tc = new double[targetCounts.length];

        int i = 0;
        for (final int count : queryCounts) {
            qc[i] = count + 1;
            i++;
        }
        i = 0;
        for (final int count : targetCounts) {
            tc[i] = count + 1;
            i++;
        }

        final double tau = KendallTau.INSTANCE.compute(qc, tc);
        // tau != tau holds only for NaN, so an undefined tau also scores 1.0.
        if (tau != tau) {
            return 1.0;
        }
        return tau;
    }
}
