package edu.nornedor.med.icb.tissueinfo.similarity;

import edu.priridor.crover.tools.tissue.TissueInfo;
import edu.priridor.crover.tools.tissue.TissueInfoNotAvailableException;

import it.unimi.dsi.fastutil.objects.ObjectList;
import it.unimi.dsi.fastutil.objects.ObjectSet;

import java.io.IOException;

/**
 * This interface converts pairings from transcript (ests) to tissue to the format required by
 * the TissueESTCountsWriter class.
 */
public interface EstMatch2Counts {

    /**
     * Builds the list of tissue/condition names; the position of a name in the list is the
     * index of its count.
     *
     * @param engine   The TiSimilarity similarity engine.
     * @param tissues The list of tissues names.
     * @return the list of tissue/condition names.
     */
    ObjectList<String> tissue2TissueConditionPairName(TissueInfo engine, ObjectSet<String> tissues);

    /**
     * Computes the tissue counts of one query sequence and writes them.
     *
     * @param queryAccessionCode The gene symbol to test.
     * @param engine The TissueInfo object loading tissue weight data.
     * @param countWriter TissueESTCountsWriter for the tissue weight data.
     * @param estAccessionCodes the est accession code.
     * @throws edu.priridor.crover.tools.tissue.TissueInfoNotAvailableException
     *          TissueInfo library has not been loaded.
     * @throws java.io.IOException The counts cannot be written.
     *
     */
    void convert(String queryAccessionCode, TissueInfo engine,
                 TissueESTCountsWriter countWriter, String[] estAccessionCodes) throws TissueInfoNotAvailableException, IOException;

}
