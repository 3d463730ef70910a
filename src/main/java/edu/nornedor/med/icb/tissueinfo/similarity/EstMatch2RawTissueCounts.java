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
 * Supplies raw count data based on each tissue defined in the tissue list
 * Note that there is no column for "all tissues" in this set of data
 * <p/>
 * Ordering of the counts will be identical in truth tables and prediction tables.
 */
public class EstMatch2RawTissueCounts implements EstMatch2Counts {
    /**
     * Sized by tissue2TissueConditionPairName, which must run before convert; the array is reused
     * for every sequence.
     */
    private int[] tissueCounts;

    public ObjectList<String> tissue2TissueConditionPairName(TissueInfo engine, ObjectSet<String> tissues) {
        final ObjectList<String> list = new ObjectArrayList<String>();
        tissueCounts= new int[tissues.size()];
        list.addAll(tissues);
        return list;
    }

    public void convert(String sequenceName, TissueInfo engine, TissueESTCountsWriter countWriter,
         String[] queryESTs)
            throws TissueInfoNotAvailableException, IOException {

        // Erase counts:
        Arrays.fill(tissueCounts, 0);

        final TissueSummary tissueSummary = new TissueSummary(queryESTs, engine);
        final String[] tissuesForQuerySequence = tissueSummary.expressedInRawTissues();
        for (final String tissue : tissuesForQuerySequence) {
            final int tissueCount = tissueSummary.numExpressedInRawTissue(tissue);

            // An index of -1 means the writer has no column for this tissue, so its count is
            // dropped. Other indices must be below the number of tissues.
            final int index = countWriter.getTissueIndex(tissue);
            if (index != -1) {
                tissueCounts[index] = tissueCount;
            }
        }
        countWriter.writeTissueCounts(sequenceName, tissueCounts);
    }
}
