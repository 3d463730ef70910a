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
 * This class converts a pairing between a transcript (EST) and a tissue
 * into a count per tissue.
 */


public class EstMatch2CuratedTissueCounts implements EstMatch2Counts {

    /**
     * The curated counts for one est.
     */
    private int[] tissueCounts;

    /**
     * Builds the list of tissue names.
     *
     * @param engine  The TiSimilarity similarity engine.
     * @param tissues The list of tissue names.
     * @return The list of tissue names.
     */
    public ObjectList<String> tissue2TissueConditionPairName(final TissueInfo engine,
                                                             final ObjectSet<String> tissues) {
        final ObjectList<String> list = new ObjectArrayList<String>();
        // One count slot per tissue name. This method must be called before convert, or the buffer
        // is null.
        tissueCounts = new int[tissues.size()];

        list.addAll(tissues);
        return list;
    }

    /**
     * @param queryAccessionCode The gene symbol to test.
     * @param engine             The TissueInfo object loading tissue weight data.
     * @param countWriter        TissueESTCountsWriter for the tissue weight data.
     * @param estAccessionCodes  the est accession code.
     * @throws edu.priridor.crover.tools.tissue.TissueInfoNotAvailableException
     *          TissueInfo library has not been loaded.
     * @throws java.io.IOException The counts cannot be written.
     */
    public void convert(final String queryAccessionCode,
                        final TissueInfo engine,
                        final TissueESTCountsWriter countWriter,
                        final String[] estAccessionCodes)
            throws TissueInfoNotAvailableException, IOException {
        // Clears the previous query's counts so that unexpressed tissues write 0.
        Arrays.fill(tissueCounts, 0);

        final TissueSummary tissueSummary = new TissueSummary(estAccessionCodes, engine);
        final String[] tissuesForQuerySequence = tissueSummary.expressedIn();

        for (final String tissue : tissuesForQuerySequence) {
            // Counts all ESTs in the tissue, both cancer and normal.
            final int count = tissueSummary.numExpressedIn(tissue);
            final int tissueIndex = countWriter.getTissueIndex(tissue);
            // Tissues the writer does not know are skipped.
            if (tissueIndex != -1) {
                tissueCounts[tissueIndex] = count;
            }
        }

        countWriter.writeTissueCounts(queryAccessionCode, tissueCounts);
    }
}
