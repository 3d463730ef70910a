/*
 * Shuffles a count vector in place by drawing random positions, rejecting ones already used and
 * filling output slots left to right. The seed comes from the clock unless setSeed installs a
 * fixed one for repeatable results.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.preprocessors;

import cern.jet.random.engine.MersenneTwister;

import edu.nornedor.med.icb.util.RandomAdapter;

import java.util.Date;

/**
 * Randomly permutes the counts of a vector in place.
 */
public class ShuffleCounts implements CountPreprocessor {

    private RandomAdapter randomGenerator = new RandomAdapter(new MersenneTwister((int) new Date().getTime()));

    public void setSeed(final int seed) {
        randomGenerator = new RandomAdapter(new MersenneTwister(seed));
    }

    @Override
    public void process(final int[] counts) {
        // The copy is needed because counts is overwritten as slots fill. For example, [5,7,9]
        // with picks 2, 2, 0, 1 rejects the repeated 2 and gives [9,5,7].
        final int[] source = new int[counts.length];
        System.arraycopy(counts, 0, source, 0, counts.length);
        final boolean[] assigned = new boolean[counts.length];

        int leftToDo = counts.length;
        int offsetPut = 0;
        do {
            int offsetPicked = randomGenerator.choose(0, counts.length - 1);
            if (!assigned[offsetPicked]) {
                counts[offsetPut++] = source[offsetPicked];
                assigned[offsetPicked] = true;
                leftToDo--;
            }
        } while (leftToDo > 0);
    }
}
