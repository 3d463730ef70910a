/*
 * Adds per-tissue values across a list of count arrays, one sum per tissue; calculateWeights then
 * scales the sums to fractions of their total, while sumWeights returns them unscaled. Each array
 * must hold at least numberOfTissues entries.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import java.util.List;

/**
 * Calculates tissue weights from lists of per-tissue counts.
 *
 */
public class TiWeights {
    public static float[] calculateWeights(final List<float[]> tissueCountList,
                                           final int numberOfTissues) {
        final float[] result = new float[numberOfTissues];
        final float[] tissueRepresented = new float[numberOfTissues];
        for (final float[] tissueCounts : tissueCountList) {
            for (int j = 0; j < numberOfTissues; j++) {
                result[j] += tissueCounts[j];
                tissueRepresented[j] += (tissueCounts[j] > 0) ? 1 : 0;
            }
        }
        float norm = 0;
        for (final float count : result) {
            norm += count;
        }
        for (int i = 0; i < result.length; i++) {
            // For example, sums 2 and 6 give norm 8 and weights 0.25 and 0.75; an empty list or
            // all-zero counts make norm 0 and every weight NaN.
            result[i] /= norm;
        }
        return result;

    }

    public static float[] sumWeights(final List<float[]> tissueCountList,
                                     final int numberOfTissues) {
        final float[] result = new float[numberOfTissues];
        for (final float[] tissueCounts : tissueCountList) {
            for (int j = 0; j < numberOfTissues; j++) {
                result[j] += tissueCounts[j];
            }
        }
        return result;
    }
}
