package edu.nornedor.med.icb.tissueinfo.similarity;

import edu.priridor.crover.tools.tissue.TissueInfo;
import edu.priridor.crover.tools.tissue.TissueInfoNotAvailableException;
import edu.priridor.crover.tools.tissue.TissueSummary;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;
import it.unimi.dsi.fastutil.objects.ObjectSet;

import java.io.IOException;
import java.util.Arrays;

/**
 * This class converts a pairing between a transcript (EST) and a normal tissue
 * into counts per tissue, counting only normal tissues.
 */

public class EstMatch2CuratedNormalTissueOnlyCounts implements EstMatch2Counts {
    /**
     * The curated counts for one est.
     */
    private int[] tissueCounts;

    /**
     * Builds the list of tissue names.
     *
     * @param engine  The TiSimilarity similarity engine.
     * @param tissues The list of tissues.
     * @return The list of tissue names.
     */
    public ObjectList<String> tissue2TissueConditionPairName(final TissueInfo engine,
                                                             final ObjectSet<String> tissues) {
        final ObjectList<String> list = new ObjectArrayList<String>();

        // Counts line up with the plain tissue names, indexed as the writer resolves them. This
        // method must run before convert, or the buffer is null.
        tissueCounts = new int[tissues.size()];
        list.addAll(tissues);
        return list;
    }

    /**
     * @param queryAccessionCode The gene symbol to test.
     * @param engine             The TissueInfo object loading tissue weight data.
     * @param countWriter        TissueESTCountsWriter for the tissue weight data.
     * @param estAccessionCodes  est accession code.
     * @throws edu.priridor.crover.tools.tissue.TissueInfoNotAvailableException
     *          TissueInfo library has not been loaded.
     * @throws java.io.IOException The counts cannot be written.
     */
    public void convert(final String queryAccessionCode,
                        final TissueInfo engine,
                        final TissueESTCountsWriter countWriter,
                        final String[] estAccessionCodes)
    throws TissueInfoNotAvailableException, IOException {
        // Clears values carried over from the previous query, since the buffer is shared across
        // calls.
        Arrays.fill(tissueCounts, 0);

        final TissueSummary tissueSummary = new TissueSummary(estAccessionCodes, engine);
        final String[] tissuesForQuerySequence = tissueSummary.expressedIn();

        for (final String tissue : tissuesForQuerySequence) {
            // Only non-cancer ESTs are counted, so a tissue seen only in cancer samples writes 0.
            final int countNotCancer = tissueSummary.numCancerInTissue(tissue, false);
            final int tissueIndex = countWriter.getTissueIndex(tissue);
            // Tissues the writer does not know are ignored.
            if (tissueIndex != -1) {
                tissueCounts[tissueIndex] = countNotCancer;
            }
        }

        countWriter.writeTissueCounts(queryAccessionCode, tissueCounts);
    }
}
