/*
 * Reads a file of accession-code pairs, keeps the pairs whose codes are both indexed, and runs a
 * top-k similarity search for each distinct first code. It prints only the hits whose target is
 * paired with that query. interpretArguments must run before process, because it fills
 * options.pairs and options.queryAccessionCodeIndices, which the search loops read. process writes
 * a tab-separated header, then either runs the queries in order or splits them across a lazily
 * created ParallelTeam. Both paths go through searchQueryIndex, which locks the shared PrintWriter
 * while it writes a row.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import com.martiansoftware.jsap.FlaggedOption;
import com.martiansoftware.jsap.JSAP;
import com.martiansoftware.jsap.JSAPException;
import com.martiansoftware.jsap.JSAPResult;
import com.martiansoftware.jsap.Parameter;

import edu.rit.pj.ParallelRegion;
import edu.rit.pj.ParallelTeam;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSet;
import it.unimi.dsi.io.FastBufferedReader;
import it.unimi.dsi.io.LineIterator;
import it.unimi.dsi.lang.MutableString;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import org.apache.commons.io.IOUtils;

/**
 * Search the dataset for top matches for a list of pairs found in a file.
 */
public class PairSearchMode extends TiSimMode {

    /**
     * Created on first use by getParallelTeam and reused after that, so process and
     * searchForwardMultiThreaded work from the same thread count.
     */
    private ParallelTeam team;

    @Override
    public void defineOptions(final JSAP jsap) throws JSAPException {
        final String inputListFlagName = "pair-list";
        final Parameter inputListFlag = new FlaggedOption(inputListFlagName)
                .setStringParser(JSAP.STRING_PARSER)
                .setDefault(JSAP.NO_DEFAULT)
                .setRequired(true)
                .setShortFlag('p').setLongFlag(inputListFlagName)
                .setHelp("The name of a file containing a list of accession code pairs, one pair per line.");
        jsap.registerParameter(inputListFlag);
    }

    /**
     * Synchronized so that two concurrent first calls cannot build two teams; the thread-count
     * message is printed once, when the team is made.
     */
    protected synchronized ParallelTeam getParallelTeam() {
        if (team == null) {
            team = new ParallelTeam();
            System.out.println("Executing on " + team.getThreadCount() + " threads.");
        }
        return team;
    }

    @Override
    public void interpretArguments(final JSAP jsap, final JSAPResult result, final TiSimOptions options) {
        super.interpretArguments(jsap, result, options);
        final String pairFilename = result.getString("pair-list");
        FastBufferedReader reader = null;
        try {
            // A set, so a code that starts several pairs is searched only once.
            ObjectSet<String> queryAccessionCodes = new ObjectOpenHashSet<String>();
            options.pairs = new Int2ObjectOpenHashMap<>();
            reader = new FastBufferedReader(new FileReader(pairFilename));
            LineIterator lines = new LineIterator(reader);
            System.out.println("Reading pairs " + pairFilename);
            while (lines.hasNext()) {
                final MutableString mutableString = lines.next();
                // Splits on a single space or tab, so two separators in a row give an empty token.
                // A line with fewer than two tokens, such as a blank line, names no pair.
                final String[] tokens = mutableString.toString().split("[ \t]");
                if (tokens.length < 2) {
                    continue;
                }
                // Tokens after the second are ignored, so the line "A B C" yields the pair A,B.
                final String ac1 = tokens[0];
                final String ac2 = tokens[1];
                if (options.engine.getReader().hasSequence(ac1) && options.engine.getReader().hasSequence(ac2)) {
                    // Only first codes become queries, so a second code reaches the output only if
                    // it appears among its query's top k results.
                    queryAccessionCodes.add(ac1);
                    final int index1 = options.engine.getTranscriptIndex(ac1);
                    final int index2 = options.engine.getTranscriptIndex(ac2);
                    options.addPair(index1, index2);
                } else {
                    // When ac1 is not indexed, only ac1 is reported, even if ac2 is missing as
                    // well.
                    if (!options.engine.getReader().hasSequence(ac1)) {
                        System.err.println("Transcript " + ac1 + " is not indexed. Aborting.");
                    } else if (!options.engine.getReader().hasSequence(ac2)) {
                        System.err.println("Transcript " + ac2 + " is not indexed. Aborting.");
                    }
                }
            }
            // Maps the distinct first codes to the index array that the search loops iterate.
            options.queryAccessionCodeIndices = options.engine.transcriptIndices(queryAccessionCodes);
            // An empty array means no line gave a pair of indexed codes, as with an empty or
            // all-blank file.
            if (options.queryAccessionCodeIndices.length == 0) {
                System.err.println("Pairs matched no query sequences. Aborting.");
                System.exit(1);
            }
            System.out.println("Processing " + options.queryAccessionCodeIndices.length + " unique accession codes.");
        } catch (FileNotFoundException e) {
            System.err.println("Problem reading pairs. Details may be provided below.");
            e.printStackTrace();
            System.exit(1);
        } catch (IOException e) {
            System.err.println("Problem converting pairs to input. Details may be provided below.");
            e.printStackTrace();
            System.exit(1);
        } finally {
            // closeQuietly accepts a null reader and swallows any error from close.
            IOUtils.closeQuietly(reader);
        }

    }

    @Override
    public void process(final TiSimOptions options) {
        printHeaders(options.output);
        try {
            // A team of one thread skips the partitioning and runs the queries in order on the
            // calling thread.
            if (getParallelTeam().getThreadCount() == 1) {
                searchForwardSingleThreaded(options);
            } else {
                searchForwardMultiThreaded(options);
            }
            options.output.flush();
        } catch (IOException e) {
            System.err.println("Search forward raised exception.");
            e.printStackTrace();
            System.exit(10);
        }
    }


    /**
     * Writes seven tab-separated column names and a newline; the data rows themselves come from
     * TiSimilarity.printQueryTargetPairScore.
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
        output.print("specificityRank");
        output.println();
    }

    private void searchForwardSingleThreaded(final TiSimOptions options) throws IOException {
        final PrintWriter output = options.output;
        int count = 0;
        // Called once before the first search, on both the single-threaded and the multi-threaded
        // path.
        options.engine.cacheTranscriptCounts();
        // With no query indices, every transcript index from 0 to maxSequenceIndex - 1 is searched
        // instead.
        if (options.queryAccessionCodeIndices.length > 0) {
            for (final int queryIndex : options.queryAccessionCodeIndices) {
                // count is incremented before the test, so the message prints as the 100th, 200th,
                // and so on, query starts.
                if (++count % 100 == 0) {
                    System.out.println("Transcripts read: " + count);
                }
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
     * Gets up to options.k best targets from searchFullGenome, ranks them, and writes a row only
     * for targets that hasPair accepts with this query. Several team threads call this at once, so
     * each row is written and flushed inside a lock on output, which keeps rows from different
     * threads from interleaving.
     */
    protected void searchQueryIndex(final TiSimOptions options, final PrintWriter output, final int queryIndex) throws IOException {
        // compute scores against the list of subject transcripts
        final ScoredTranscriptBoundedSizeQueue queue = options.engine.searchFullGenome(queryIndex, options.k);
        // create a list in decreasing order of rank from the queue which is in increasing order of rank
        final ObjectArrayList<TranscriptScore> list = options.engine.queueToRankedList(queue);
        for (final TranscriptScore item : list) {

            // The query's count is the same for every item but is recomputed on each pass.
            final int queryNonZeroCount = TiSimilarity.calculateNonZeroTissueCount(options.engine.getTissueCount(queryIndex));
            final int targetNonZeroCount = TiSimilarity.calculateNonZeroTissueCount(options.engine.getTissueCount(item.transcriptIndex));
            if (options.hasPair(queryIndex, item.transcriptIndex)) {
                synchronized (output) {
                    TiSimilarity.printQueryTargetPairScore(options.engine.getTranscriptId(queryIndex), options.engine.getTranscriptId(item.transcriptIndex), item.score, item.rank, item.specificityRank, output, queryNonZeroCount, targetNonZeroCount);
                    output.flush();
                }
            }
        }

        output.flush();
    }

    /**
     * Splits the query indices into one contiguous slice per thread, then runs each slice in a
     * ParallelRegion. For example, 10 queries on 4 threads give numPerThread 2 and the slices
     * [0,2), [2,4), [4,6) and [6,10), because the last thread takes the remainder.
     */
    private void searchForwardMultiThreaded(final TiSimOptions options) throws IOException {
        final PrintWriter output = options.output;
        assert options.queryAccessionCodeIndices.length > 0 : "you must provide at least one query accession code in pair mode.";

        options.engine.cacheTranscriptCounts();

        final int numToScan = options.queryAccessionCodeIndices.length;
        final int threadCount = getParallelTeam().getThreadCount();
        // Math.max keeps the slice size at 1 or more when there are fewer queries than threads.
        final int numPerThread = Math.max(1, numToScan / threadCount);
        final int[][] localIndices = new int[threadCount][];
        int leftToDo = numToScan;
        for (int i = 0; i < threadCount; i++) {
            final int localStart = i * numPerThread;
            final int localEnd = i == threadCount - 1 ? numToScan : localStart + numPerThread;
            // Once leftToDo reaches zero, the remaining slots stay null. For example, 2 queries on
            // 4 threads fill only slots 0 and 1.
            if (leftToDo != 0) {
                localIndices[i] = new int[localEnd - localStart];
                System.arraycopy(options.queryAccessionCodeIndices, localStart, localIndices[i], 0, localIndices[i].length);
                leftToDo -= numPerThread;
            }
        }
        ParallelRegion region = new ParallelRegion() {
            @Override
            public void run() throws Exception {
                int i = 0;
                final int threadIndex = getThreadIndex();
                // A null slot occurs only when there are fewer queries than threads.
                if (localIndices[threadIndex] == null) {
                    return;//no further work to do
                }

                final int endIndex = localIndices[threadIndex].length;
                for (final int queryIndex : localIndices[threadIndex]) {

                    // Passes the position within this thread's own slice, so each thread's
                    // percentages start at 0 and track only its share.
                    statusUpdate(i++, 0, endIndex);
                    searchQueryIndex(options, output, queryIndex);


                }
            }

        };
        try {
            // execute waits for every team thread to finish run; an exception thrown inside run
            // lands in the catch below.
            getParallelTeam().execute(region);
        } catch (Exception e) {
            System.err.println("An error occurred during parallel processing.");
            e.printStackTrace();
            System.exit(10);
        }

    }



    /**
     * Prints a dot on each call and, when i is a multiple of 10, the percentage of the chunk done.
     * For example, i 20 of a chunk of 40 prints " 50.00% ". The lock covers only the percentage
     * line, so dots from other threads can still fall between its parts.
     */
    private void statusUpdate(int i, int startIndex, int endIndex) {
        final int totalChunk = endIndex - startIndex;
        final float percent = (((float) i) - startIndex) / totalChunk * 100f;
        System.out.print('.');
        System.out.flush();
        if (i % 10 == 0) {
            synchronized (this) {
                System.out.print(' ');
                System.out.printf("%3.2f", percent);
                System.out.print("% \n");
                System.out.flush();
            }
        }
    }


}
