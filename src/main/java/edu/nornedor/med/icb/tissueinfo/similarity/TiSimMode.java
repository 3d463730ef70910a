package edu.nornedor.med.icb.tissueinfo.similarity;

import com.martiansoftware.jsap.JSAP;
import com.martiansoftware.jsap.JSAPException;
import com.martiansoftware.jsap.JSAPResult;

import java.io.IOException;

/**
 * A search mode of TiSimilarity: it registers its own options, reads them into the options, and
 * runs its search.
 */
public abstract class TiSimMode {

    /** Registers the options of this mode. */
    public abstract void defineOptions(JSAP jsap) throws JSAPException;

    /** Reads the parsed options of this mode; subclasses call it first. */
    public void interpretArguments(final JSAP jsap, final JSAPResult result, final TiSimOptions options) {
    }

    /** Runs the search. */
    public abstract void process(TiSimOptions options);

    /**
     * Gives the options a new engine over the reader, with the scorer, ranking and preprocessor
     * chain of the options, the counts already read and the genome filter of the template.
     */
    protected void setupEngine(final TiSimOptions options, final TissueESTCountsReader reader,
                               final int[][] counts, final TiSimilaritySearchEngine template) throws IOException {
        // Replaces any engine the options already hold. The settings below copy the current values
        // of the options, so change those first.
        options.engine = new TiSimilaritySearchEngine(options.scorer, reader);
        options.engine.setRankByScore(options.rankByScore);
        options.engine.setRankFusionWithSpecificityRank(options.rankFusionWithSpecificityRank);
        options.engine.setPreprocessorChain(options.preProcessorChain);
        options.engine.cacheTranscriptCounts(counts);
        // The genome filter is copied only from a given template; with a null template none is set
        // here.
        if (template != null) {
            options.engine.setGenomeFilter(template.getGenomeFilter());
        }
    }
}
