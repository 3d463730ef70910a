/*
 * Runs a top-k similarity search for each accession code given as a comma-separated command-line
 * list and prints every hit as a tab-separated row. interpretArguments turns the list into
 * transcript indices stored in options. process then writes a header, runs one search per query
 * index in order, and ends the JVM with status 0.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import com.martiansoftware.jsap.FlaggedOption;
import com.martiansoftware.jsap.JSAP;
import com.martiansoftware.jsap.JSAPException;
import com.martiansoftware.jsap.JSAPResult;
import com.martiansoftware.jsap.Parameter;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectArraySet;
import it.unimi.dsi.fastutil.objects.ObjectSet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;

public class SimpleSearchMode extends TiSimMode {

    /**
     * Used as both the JSAP id and the long flag, so result.getString reads back this option by
     * the same name.
     */
    private static final String QUERY_COMMA_SEPARATED_LIST = "acs";

    @Override
    public void defineOptions(final JSAP jsap) throws JSAPException {
        final Parameter queryListFlag = new FlaggedOption(QUERY_COMMA_SEPARATED_LIST)
                .setStringParser(JSAP.STRING_PARSER)
                .setDefault(JSAP.NO_DEFAULT)
                .setRequired(true)
                .setShortFlag('q').setLongFlag(QUERY_COMMA_SEPARATED_LIST)
                .setHelp("A comma separated list of accesson codes");
        jsap.registerParameter(queryListFlag);
    }

    @Override
    public void interpretArguments(final JSAP jsap, final JSAPResult result, final TiSimOptions options) {
        super.interpretArguments(jsap, result, options);
        final ObjectSet<String> queryAccessionCodes = new ObjectArraySet<String>();
        final String acs = result.getString(QUERY_COMMA_SEPARATED_LIST);
        // The set drops duplicate codes. split removes trailing empty strings, but "a,,b" still
        // yields an empty middle token.
        queryAccessionCodes.addAll(Arrays.asList(acs.split("[,]")));
        options.queryAccessionCodeIndices = options.engine.transcriptIndices(queryAccessionCodes);
        // Exits with status 1 when none of the given codes mapped to a transcript index.
        if (options.queryAccessionCodeIndices.length == 0) {
            System.err.println("Could not parse any valid accession code.");
            System.exit(1);
        }
    }

    @Override
    public void process(final TiSimOptions options) {
        printHeaders(options.output);
        try {
            searchForward(options);
            // Exits right after a successful search, so no code after process runs in this JVM.
            System.exit(0);
        } catch (IOException e) {
            System.err.println("Search forward raised exception.");
            e.printStackTrace();
            System.exit(10);
        }
    }

    /**
     * Same layout as the pair mode header, except that the seventh column is named N/A.
     */
    private void printHeaders(final PrintWriter output) {
        output.print("queryAccessionCode");
        output.print('\t');
        output.print("targetAccessionCode");
        output.print('\t');
        output.print("score");
        output.print('\t');
        output.print("rank");
        output.print('\t');
        output.print("queryNonZeroTissueCount");
        output.print('\t');
        output.print("targetNonZeroTissueCount");
        output.print('\t');
        output.print("N/A");
        output.println();
    }


    /**
     * With no indices, the loop covers 0 to maxSequenceIndex - 1; the writer is flushed once at
     * the end, not after each row.
     */
    private void searchForward(final TiSimOptions options) throws IOException {
        final PrintWriter output = options.output;
        if (options.queryAccessionCodeIndices.length > 0) {
            for (final int queryIndex : options.queryAccessionCodeIndices) {
                searchQueryIndex(options, output, queryIndex);
            }
        } else {
            for (int queryIndex = 0; queryIndex < options.maxSequenceIndex; queryIndex++) {
                searchQueryIndex(options, output, queryIndex);
            }

        }
        output.flush();
    }

    /**
     * Unlike the pair mode, every ranked target is printed, including the query itself if it
     * ranks, with no filtering and no lock, since the calls run on one thread.
     */
    private void searchQueryIndex(final TiSimOptions options, final PrintWriter output, final int queryIndex) throws IOException {
        // compute scores against the list of subject transcripts
        final ScoredTranscriptBoundedSizeQueue queue = options.engine.searchFullGenome(queryIndex, options.k);

        // create a list in decreasing order of rank from the queue which is in increasing order of rank
        final ObjectArrayList<TranscriptScore> list = options.engine.queueToRankedList(queue);
        for (final TranscriptScore item : list) {

            final int queryNonZeroCount = TiSimilarity.calculateNonZeroTissueCount(options.engine.getTissueCount(queryIndex));
            final int targetNonZeroCount = TiSimilarity.calculateNonZeroTissueCount(options.engine.getTissueCount(item.transcriptIndex));

            TiSimilarity.printQueryTargetPairScore(options.engine.getTranscriptId(queryIndex), options.engine.getTranscriptId(item.transcriptIndex), item.score,
                    item.rank, item.specificityRank, output, queryNonZeroCount, targetNonZeroCount);
        }


    }
}
