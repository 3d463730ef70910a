package edu.nornedor.med.icb.tissueinfo.similarity.preprocessors;

/**
 * Preprocess a count vector.
 * This could be replacing each count with a value calculated from the distribution of count values
 * in the vector (quantile substitution), changing values to relative error instead of absolute value,
 * and many other methods.
 */
public interface CountPreprocessor {

    /**
     * Preprocess a vector of counts.
     * @param countVector count vector to preprocess
     */
    void process(int[] countVector);
}
