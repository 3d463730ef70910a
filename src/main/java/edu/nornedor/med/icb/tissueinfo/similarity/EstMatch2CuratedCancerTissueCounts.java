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
 * into counts per tissue. The first half of the counts holds the normal
 * tissue counts, the second half (offset by the number of tissues) holds
 * the cancer tissue counts.
 */

public class EstMatch2CuratedCancerTissueCounts implements EstMatch2Counts {

    /**
     * The curated counts for one est.
     */
    private int[] tissueCounts;

    /**
     * The total number of tissues.
     */
    private int totalNumTissues;

    /**
     * Builds the list of tissue names followed by the cancer tissue names.
     *
     * @param engine  The TiSimilarity similarity engine.
     * @param tissues The list of tissues.
     * @return The list of tissue/condition names.
     */
    public ObjectList<String> tissue2TissueConditionPairName(final TissueInfo engine, final ObjectSet<String> tissues) {
        final ObjectList<String> list = new ObjectArrayList<String>();

        // The names list and the counts array are sized together here, and convert relies on both.
        // Cancer counts for tissue i sit at index i + totalNumTissues; with 5 tissues, tissue 2
        // has its cancer count at 7.
        totalNumTissues = tissues.size();
        tissueCounts = new int[totalNumTissues * 2];
        for (final String tissue : tissues) {
            list.add(tissue);
        }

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
     * @throws edu.priridor.crover.tools.tissue.TissueInfoNotAvailableException
     *          TissueInfo library has not been loaded.
     * @throws java.io.IOException The counts cannot be written.
     */

    public void convert(final String queryAccessionCode,
                        final TissueInfo engine,
                        final TissueESTCountsWriter countWriter,
                        final String[] estAccessionCodes)
            throws TissueInfoNotAvailableException, IOException {

        // The counts buffer is reused for every query, so it is cleared first and tissues not
        // expressed in this query write 0. tissue2TissueConditionPairName must have been called
        // before, or the buffer is null.
        Arrays.fill(tissueCounts, 0);

        final TissueSummary tissueSummary = new TissueSummary(estAccessionCodes, engine);
        final String[] tissuesForQuerySequence = tissueSummary.expressedIn();

        for (final String tissue : tissuesForQuerySequence) {
            final int count = tissueSummary.numExpressedIn(tissue);
            final int countCancer = tissueSummary.numCancerInTissue(tissue, true);
            final int countNotCancer = tissueSummary.numCancerInTissue(tissue, false);

            // Checked only with assertions enabled; it requires every EST in a tissue to be
            // labeled either cancer or not cancer.
            assert count == (countNotCancer + countCancer) : "all counts(=" + count + ") and cancer("
                    + countCancer + ")/not cancer(=" + countNotCancer + ") must match";

            final int tissueIndex = countWriter.getTissueIndex(tissue);
            // Tissues unknown to the writer are skipped rather than raising an error.
            if (tissueIndex != -1) {
                tissueCounts[tissueIndex] = countNotCancer; // add normal count, value in array
                tissueCounts[tissueIndex + totalNumTissues] = countCancer; // add cancer count
            }
        }

        countWriter.writeTissueCounts(queryAccessionCode, tissueCounts);
    }
}
