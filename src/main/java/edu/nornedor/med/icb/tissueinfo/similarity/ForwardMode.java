/*
 * Runs a forward screen over a set of query sequences. For each query, the engine scores and ranks
 * every sequence, and the scores and inverse ranks are summed per sequence. The k best sequences,
 * chosen by summed score or by summed inverse rank, are kept in a bounded queue and turned into a
 * ranked list with the query items removed. Each ranked item is then either printed as a
 * tab-separated row or passed to collectItem. Calling either setCollectLOOInformation overload
 * before process switches from printing to collecting and suppresses the header.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import com.martiansoftware.jsap.JSAP;
import com.martiansoftware.jsap.JSAPException;
import com.martiansoftware.jsap.JSAPResult;

import it.unimi.dsi.fastutil.ints.IntArraySet;
import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.lang.MutableString;
import it.unimi.dsi.logging.ProgressLogger;

import java.io.IOException;
import java.io.PrintWriter;

public class ForwardMode extends ListSearchMode
{
    /**
     * These three collect values are reset by process before ranked items are handed to
     * collectItem, and the getters expose them.
     */
    private double collectSumOfScores;
    private double collectSumInvRanks;
    /**
     * Holds the transcripts that leave-one-out collection looks for; either
     * setCollectLOOInformation overload replaces it.
     */
    protected IntSet collectTranscriptSet = new IntOpenHashSet();
    private int collectRank;
    /**
     * When true, process prints nothing and routes every ranked item to collectItem instead.
     */
    private boolean collectLOOInformation;

    public int getCollectRank()
    {
        return collectRank;
    }

    public double getCollectSumInvRanks()
    {
        return collectSumInvRanks;
    }

    public double getCollectSumOfScores()
    {
        return collectSumOfScores;
    }

    @Override
    public void defineOptions(final JSAP jsap)
            throws JSAPException {
        super.defineOptions(jsap);
    }

    @Override
    public void interpretArguments(final JSAP jsap, final JSAPResult jsapResult, final TiSimOptions options) {
        super.interpretArguments(jsap, jsapResult, options);
        // Per-query accumulation is forced on, whatever the parsed arguments say.
        options.accumulateScoresPerQuery = true;
    }

    @Override
    public void process(final TiSimOptions options) {
        final PrintWriter output = options.output;

        if (!collectLOOInformation) {
            printHeaders(output);
        }
        // All four arrays are sized by maxSequenceIndex. The engine refills scores and ranks for
        // each query, while the two sum arrays accumulate across all queries.
        final double[] sumScores = new double[options.maxSequenceIndex];
        final double[] sumInvRanks = new double[options.maxSequenceIndex];
        final double[] scores = new double[options.maxSequenceIndex];
        final int[] ranks = new int[options.maxSequenceIndex];

        try {

            final ProgressLogger logger = new ProgressLogger();
            logger.expectedUpdates = options.queryAccessionCodeIndices.length;
            logger.start("forward screen search.");

            for (final int queryAccessionCodeIndex : options.queryAccessionCodeIndices) {
                options.engine.searchFullGenome(queryAccessionCodeIndex, scores, ranks);

                for (int i=0; i<sumScores.length; i++)  {
                    sumScores[i] += scores[i];
                    // Summing inverse ranks rewards top positions: a sequence ranked 1 for one
                    // query and 4 for another sums to 1.25.
                    sumInvRanks[i] += 1.0 / ranks[i];
                    }
                logger.update();

            }
            logger.stop("forward screen search.");

            final ScoredTranscriptBoundedSizeQueue queue = new
                    ScoredTranscriptBoundedSizeQueue(options.k);
            for (int i=0; i<sumScores.length; i++)  {
                // The queue keeps at most k entries with the highest values. rankByScore selects
                // the summed score as the value, otherwise the summed inverse rank is used.
                queue.enqueue(i, options.rankByScore ? sumScores[i] : sumInvRanks[i]);
            }

            // The query indices themselves are excluded from the ranked list.
            final ObjectArrayList<TranscriptScore> list = options.engine.queueToRankedListIgnoreQueryItems(queue, new IntArraySet(options.queryAccessionCodeIndices));

            collectSumOfScores = Double.MIN_VALUE;
            collectSumInvRanks = Double.MIN_VALUE;
            // A rank of -1 marks that no rank has been collected yet in this pass.
            collectRank = -1;
            for (final TranscriptScore item : list) {
                if (!collectLOOInformation) {
                    printAccumulatedScore(options.engine.getTranscriptId(item.transcriptIndex), sumScores[item.transcriptIndex], sumInvRanks[item.transcriptIndex], output);
                }
                else {
                    collectItem(item.transcriptIndex, sumScores[item.transcriptIndex], sumInvRanks[item.transcriptIndex], item.rank, item.specificityRank);
                }
            }
            // Flushing here writes out the buffered rows only after the whole list is done.
            output.flush();
            }
        catch (IOException e) {
            System.err.println("Error performing forward screen. Details may be provided " +
                    "below.");
            e.printStackTrace();
        }
    }

    private void printHeaders(final PrintWriter output) {
        output.print("queryAccessionCode");
        output.print('\t');
        output.print("sumOfScores");
        output.print('\t');
        output.print("sumInverseRank");
        output.println();
    }

    private void printAccumulatedScore(final MutableString queryAccessionCode,
                                       final double sumScores,
                                       final double sumInverseRanks,
                                       final PrintWriter output) {
        // depending on what the query was use for the
        // accession code or a symbol name.
        output.print(queryAccessionCode);
        output.print('\t');
        output.print(sumScores);
        output.print('\t');
        output.print(sumInverseRanks);
        output.println();
    }

    /**
     * Called in leave-one-out mode for each ranked item, in rank order; an override checks the
     * collect set itself, and may count the items ranked before those of the set.
     * @param collectTranscriptIndex
     * @param sumScore
     * @param sumInvRank
     * @param rank
     * @param specificityRank
     */
    protected void collectItem(int collectTranscriptIndex, double sumScore, double sumInvRank, int rank, int specificityRank)
    {
    }

    public void setCollectLOOInformation(final int collectTranscriptIndex) {
        collectLOOInformation = true;
        // This single-index overload builds a fresh set, so it replaces any earlier collect set
        // rather than adding to it.
        collectTranscriptSet = new IntOpenHashSet();
        collectTranscriptSet.add(collectTranscriptIndex);
    }

    public void setCollectLOOInformation(final IntSet collectTranscriptSet) {
        collectLOOInformation = true;
        // This overload keeps the caller's set reference, so later changes the caller makes to
        // that set are seen here.
        this.collectTranscriptSet = collectTranscriptSet;
    }
}
