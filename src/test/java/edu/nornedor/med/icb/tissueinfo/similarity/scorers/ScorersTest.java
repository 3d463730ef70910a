package edu.nornedor.med.icb.tissueinfo.similarity.scorers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The rule of each scorer, on profiles worked out by hand.
 */
public class ScorersTest {

    private static final int[] GLOBAL = {0, 0, 0, 0};

    private static double score(final ExpressionProfileSimilarityScorer scorer, final int[] q, final int[] t) {
        return scorer.score(q, t, GLOBAL);
    }

    @Test
    public void countScorers() {
        // shared tissues add the smaller count, unshared counts are subtracted
        assertEquals(2 - 3 - 4, score(new RawEstCountScorer(), new int[] {2, 3, 0, 0}, new int[] {5, 0, 4, 0}), 0);
        // BinaryScorer counts shared tissues only; unshared ones cost nothing here.
        assertEquals(1, score(new BinaryScorer(), new int[] {2, 3, 0, 0}, new int[] {5, 0, 4, 0}), 0);
        // the running total is divided by each tissue's sample count plus one: (2 / 2 + 1) / 1
        assertEquals(2, new EstRepresentationScorer().score(new int[] {2, 1}, new int[] {2, 1}, new int[] {1, 0}), 0);
    }

    @Test
    public void correlationScorers() {
        // mean x 3.75, y 1.5; covariance sum -8.5, squares 38.75 and 5
        assertEquals(-8.5 / Math.sqrt(38.75 * 5), score(new PearsonScorer(), new int[] {9, 1, 2, 3}, new int[] {0, 1, 2, 3}), 1e-12);
        // A profile and its double correlate exactly.
        assertEquals(1, score(new PearsonScorer(), new int[] {1, 2, 3, 4}, new int[] {2, 4, 6, 8}), 1e-12);
        // Reversed orders are fully discordant.
        assertEquals(-1, score(new KendallTauScorer(), new int[] {1, 2, 3, 4}, new int[] {8, 6, 4, 2}), 1e-12);
        assertEquals(1, score(new KendallTauScorer(), new int[] {1, 2, 3, 4}, new int[] {1, 2, 3, 4}), 0);
        // 5 concordant and 1 discordant of 6 pairs
        assertEquals(4.0 / 6, score(new KendallTauScorer(), new int[] {1, 2, 3, 4}, new int[] {1, 3, 2, 4}), 1e-12);
    }

    @Test
    public void confidenceScorers() {
        // counts 0, 3, 7, 30 give confidences 0, 1, 2, 4 on both implementations
        final int[] q = {0, 3, 7, 30};
        final int[] t = {4, 3, 30, 0};
        assertEquals(score(new ExpressionConfidenceScorer(), q, t), score(new FastExpressionConfidenceScorer(), q, t), 0);
        // binary confidence: +1 for each shared tissue, -1 for each tissue in one profile only
        assertEquals(2 - 2, score(new BinaryConfidenceScorer(), q, t), 0);
    }

    @Test
    public void normalizingScorers() {
        final int[] q = {2, 3, 0, 0};
        final int[] t = {5, 0, 4, 0};
        // binary confidence 1 - 2 over (2 + 1) * (2 + 1) non-zero tissues
        assertEquals(-1.0 / 9, score(new NormalizedBinaryScorer(), q, t), 1e-12);
        assertEquals(score(new ExpressionConfidenceScorer(), q, t) / 9, score(new NormalizedConfidenceScorer(), q, t), 1e-12);
        // sums 5 and 9: divided by 6 * 10, or by the larger sum
        assertEquals(score(new ExpressionConfidenceScorer(), q, t) / 60, score(new BaselineNormalizedConfidenceScorer(), q, t), 1e-12);
        assertEquals(score(new ExpressionConfidenceScorer(), q, t) / 9, score(new MaxNormalizedConfidenceScorer(), q, t), 1e-12);
    }

    @Test
    public void shuffleNormalizerSubtractsTheScoreOfAShuffledTarget() {
        final int[] q = {2, 3, 0, 0};
        final int[] t = {5, 0, 4, 0};
        // a target with equal counts everywhere is its own shuffle: nothing is left
        assertEquals(0, score(new ShuffleNormalizedBinaryScorer(), q, new int[] {1, 1, 1, 1}), 0);
        // a shuffle keeps two non-zero counts, so the shuffled binary score is 0, 1 or 2
        final double s = score(new ShuffleNormalizedBinaryScorer(), q, t);
        assertEquals(true, s == 1 || s == 0 || s == -1);
        // The shuffle must work on a copy, since the caller's target array stays as it was.
        assertArrayEquals("the target is not changed", new int[] {5, 0, 4, 0}, t);
        final int[] self = {1, 9, 0, 0};
        // A profile against itself must not score below its own shuffle.
        final double c = score(new ShuffleNormalizedConfidenceScorer(), self, self);
        assertEquals(true, c >= 0);
    }
}
