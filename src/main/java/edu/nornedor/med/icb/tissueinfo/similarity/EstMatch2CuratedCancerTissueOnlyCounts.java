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
 * into counts per tissue, counting only cancer tissues.
 */

public class EstMatch2CuratedCancerTissueOnlyCounts implements EstMatch2Counts {

    /**
     * The curated counts for one est.
     */
    private int[] tissueCounts;

    /**
     * Builds the list of cancer tissue names.
     *
     * @param engine  The TiSimilarity similarity engine.
     * @param tissues The list of tissues.
     *
     * @return The list of tissue/condition names.
     */
    public ObjectList<String> tissue2TissueConditionPairName(final TissueInfo engine,
                                                             final ObjectSet<String> tissues) {
        final ObjectList<String> list = new ObjectArrayList<String>();
        // The array has one slot per cancer name in the list, and convert looks each tissue up
        // under its "/cancer" name. This method must run before convert, or the buffer is null.
        tissueCounts = new int[tissues.size()];
        for (final String tissue : tissues) {
           list.add(tissue + "/cancer");
        }

        return list;
    }

    /**
     * @param queryAccessionCode The gene symbol to test.
     * @param engine             The TissueInfo object loading tissue weight data.
     * @param countWriter        TissueESTCountsWriter for the tissue weight data.
     * @param estAccessionCodes  est accession code.
     *
     * @throws edu.priridor.crover.tools.tissue.TissueInfoNotAvailableException
     *          TissueInfo library has not been loaded.
     * @throws java.io.IOException The counts cannot be written.
     */

    public void convert(final String queryAccessionCode,
                        final TissueInfo engine,
                        final TissueESTCountsWriter countWriter,
                        final String[] estAccessionCodes)
            throws TissueInfoNotAvailableException, IOException {
        // Clears the buffer left from the previous query so that tissues not expressed in this
        // query write 0.
        Arrays.fill(tissueCounts, 0);

        final TissueSummary tissueSummary = new TissueSummary(estAccessionCodes, engine);
        final String[] tissuesForQuerySequence = tissueSummary.expressedIn();

        for (final String tissue : tissuesForQuerySequence) {
            final int countCancer = tissueSummary.numCancerInTissue(tissue, true);

            // The lookup adds the "/cancer" suffix because the writer's names carry it; a plain
            // tissue name would not be found.
            final int tissueIndex = countWriter.getTissueIndex(tissue + "/cancer");
            // A tissue missing from the writer's list is skipped silently.
            if (tissueIndex != -1) {
                tissueCounts[tissueIndex] = countCancer;
            }
        }

        countWriter.writeTissueCounts(queryAccessionCode, tissueCounts);
    }
}
