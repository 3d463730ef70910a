package edu.nornedor.med.icb.util;

import cern.jet.random.engine.RandomEngine;

import java.util.Random;

/**
 * A java.util.Random whose numbers come from a colt RandomEngine.
 */
public class RandomAdapter extends Random {

    private static final long serialVersionUID = 1L;

    private final RandomEngine engine;

    public RandomAdapter(final RandomEngine engine) {
        this.engine = engine;
    }

    @Override
    protected int next(final int bits) {
        // Keeps the top bits of the engine's 32, so the result lies from 0 to 2^bits - 1, as
        // Random.next requires.
        return engine.nextInt() >>> (32 - bits);
    }

    /** @return an integer from lo to hi, both included. */
    public int choose(final int lo, final int hi) {
        // hi - lo + 1 is computed as an int, so the span must fit in one. The product is a long
        // and cannot overflow. For lo = 1 and hi = 6, this is 1 + (6 * x >>> 31), with x a 31-bit
        // value, giving 1 to 6.
        return lo + (int) ((long) (hi - lo + 1) * (engine.nextInt() >>> 1) >>> 31);
    }
}
