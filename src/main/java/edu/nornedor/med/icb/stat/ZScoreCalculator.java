package edu.nornedor.med.icb.stat;

/**
 * Mean, standard deviation, minimum and maximum of the values observed, from which z-scores are
 * calculated.
 */
public class ZScoreCalculator {

    private int n;

    private double sum;

    private double sumOfSquares;

    private double min = Double.POSITIVE_INFINITY;

    private double max = Double.NEGATIVE_INFINITY;

    private double mean;

    private double stdDev;

    public synchronized void observe(final double value) {
        n++;
        sum += value;
        sumOfSquares += value * value;
        min = Math.min(min, value);
        max = Math.max(max, value);
    }

    /** Calculates the mean and the (population) standard deviation of what was observed. */
    public synchronized void calculateStats() {
        // Call this after the last observe; mean() and stdDev() return the values from the most
        // recent call. With no observations n is 0, so both become NaN, min stays +Infinity and
        // max stays -Infinity.
        mean = sum / n;
        // This computes E[x²] minus mean², which rounding can push slightly below 0; the clamp
        // keeps sqrt from returning NaN. For 2 and 4: mean 3, 10 - 9 = 1, stdDev 1.
        stdDev = Math.sqrt(Math.max(0, sumOfSquares / n - mean * mean));
    }

    public double mean() {
        return mean;
    }

    public double stdDev() {
        return stdDev;
    }

    public double min() {
        return min;
    }

    public double max() {
        return max;
    }
}
