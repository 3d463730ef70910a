/*
 * Runs a top-k search from every transcript index and counts the resulting scores into numBins
 * bins spread over [-scoreSpan/2, scoreSpan/2]. interpretArguments must run first to set numBins
 * and scoreSpan. process then builds the threshold array, tallies each search through findIndex,
 * and prints one line per bin with its bounds, its count and its share of the total. Self-matches
 * and scores below the lowest threshold are not counted.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import com.martiansoftware.jsap.FlaggedOption;
import com.martiansoftware.jsap.JSAP;
import com.martiansoftware.jsap.JSAPException;
import com.martiansoftware.jsap.JSAPResult;
import com.martiansoftware.jsap.Parameter;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.IOException;
import java.util.Arrays;

/**
 * Search and build a score distribution summary.
 */
public class TallyScoreSearchMode extends TiSimMode {
    /**
     * The number of bins to tally scores into.
     */
    private int numBins;

    /**
     * Used to pick the range of scores that will be considered in the tally.
     */
    private double scoreSpan;

    /**
     * The tally of an arbitrary range of scores. The range is [-span/2, span/2]
     */
    private int[] tallyBins;

    /**
     * The score thresholds associated with each tally bin.
     */
    private double[] scoreThresholds;


    @Override
    public void defineOptions(final JSAP jsap) throws JSAPException {
        // Has a default of 100, so a missing flag still yields a value.
        final Parameter numBinsFlag = new FlaggedOption("num-bins")
                .setStringParser(JSAP.INTEGER_PARSER)
                .setDefault("100")
                .setRequired(true)
                .setShortFlag('x').setLongFlag("num-bins")
                .setHelp("The number of score bins to use for tally.");
        jsap.registerParameter(numBinsFlag);

        final Parameter scoreSpanFlag = new FlaggedOption("score-span")
                .setStringParser(JSAP.DOUBLE_PARSER)
                .setDefault("2000")
                .setRequired(true)
                .setLongFlag("score-span")
                .setHelp("The maximum span of score values that will be recorded in the bins.");
        jsap.registerParameter(scoreSpanFlag);

    }

    @Override
    public void interpretArguments(final JSAP jsap, final JSAPResult result, final TiSimOptions options) {
        super.interpretArguments(jsap, result, options);
        numBins = result.getInt("num-bins");
        scoreSpan = result.getDouble("score-span");

    }

    @Override
    public void process(final TiSimOptions options) {
        // set up tally ranges
        scoreThresholds = new double[numBins];
        tallyBins = new int[numBins];
        // Sets both ends directly and fills the middle by repeated addition. For example, span
        // 2000 and 200 bins give a delta of 10 and thresholds -1000, -990, and so on up to 980 at
        // index 198, then 1000 at index 199, so the last gap is 20. With numBins 1, both end
        // assignments hit index 0 and the second one wins.
        scoreThresholds[0] = -scoreSpan / 2;
        scoreThresholds[numBins - 1] = scoreSpan / 2;
        final double scoreDelta = scoreSpan / numBins;
        for (int i = 1; i < numBins - 1; i++) {
            scoreThresholds[i] = scoreThresholds[i - 1] + scoreDelta;
        }

        try {

            // These checks run only when the JVM has assertions enabled.
            assert findIndex(-scoreSpan / 2 - 1) == -1;
            assert findIndex(-scoreSpan / 2 - 2) == -1;
            assert findIndex(-scoreSpan / 2) == -1;
            assert findIndex(-scoreSpan / 2 + 1) == -1;
            assert findIndex(-scoreSpan / 2 + scoreDelta) == 0;
            assert findIndex(-scoreSpan / 2 + scoreDelta + 1) == 0;
            assert findIndex(-scoreSpan / 2 + scoreDelta + 2) == 0;
            if (scoreSpan == 2000 && numBins == 200) {
                assert findIndex(-990) == 0;
                assert findIndex(-981) == 0;
                assert findIndex(-982) == 0;
                assert findIndex(-983) == 0;
                assert findIndex(-984) == 0;
                assert findIndex(-985) == 0;
                assert findIndex(-986) == 0;
                assert findIndex(-987) == 0;
                assert findIndex(-988) == 0;
                assert findIndex(-989) == 0;
                assert findIndex(-990) == 0;
                assert findIndex(-980) == 1;
                assert findIndex(-980) == 1;
            }

            // j is pre-incremented, so statusUpdate gets 1 first and maxSequenceIndex last; 100%
            // prints at the end when that count is a multiple of 100.
            int j = 0;
            for (int queryIndex = 0; queryIndex < options.maxSequenceIndex; queryIndex++) {
                statusUpdate(++j, 0, options.maxSequenceIndex);
                searchQueryIndex(options, queryIndex);

            }

            // normalize row
            double sum = 0.0;
            // The sum and the printing loop both stop at index numBins - 2, so tallyBins[numBins -
            // 1], which holds scores at or above the top threshold, is left out of both.
            for (int i = 0; i < scoreThresholds.length - 1; i++) {
                sum += tallyBins[i];
            }

            for (int i = 0; i < scoreThresholds.length - 1; i++) {
                // Each line reads "[lo,hi[", then lo, hi, the count and its fraction of the sum,
                // separated by tabs.
                options.output.print('[');
                options.output.print(scoreThresholds[i]);
                options.output.print(',');
                options.output.print(scoreThresholds[i + 1]);
                options.output.print('[');
                options.output.print('\t');
                options.output.print(scoreThresholds[i]);
                options.output.print('\t');
                options.output.print(scoreThresholds[i + 1]);
                options.output.print('\t');
                options.output.print(tallyBins[i]);
                options.output.print('\t');
                // If every summed bin is empty, sum is 0.0 and this prints NaN.
                options.output.print((tallyBins[i] / sum));
                options.output.println();
            }
            options.output.flush();

        } catch (IOException e) {
            System.err.println("An error occurred during the search. ");
            e.printStackTrace();
            System.exit(10);
        }
    }

    /**
     * Returns the index i of the highest threshold not greater than score, that is, the bin [t[i],
     * t[i+1]) that holds it, or -1 when score is below the first threshold. binarySearch returns
     * the position on an exact hit and -(insertion point) - 1 otherwise, so -index - 2 is the
     * insertion point minus one. With span 2000 and 200 bins, -985 gives -3 and then 1, -1000 hits
     * exactly and gives 0, and -1005 gives -1. Scores above the top threshold get numBins - 1.
     */
    private int findIndex(double score) {
        int index = Arrays.binarySearch(scoreThresholds, score);
        if (index == -1) {
            return -1;
        }
        if (index < 0) {
            index = -index - 2;
            if (index == -1 || index >= scoreThresholds.length) {
                return -1;
            }
        }
        return index;
    }

    /**
     * Prints a dot on each call and the percentage of the chunk done on every 100th call; the lock
     * covers only the percentage line.
     */
    private void statusUpdate(int i, int startIndex, int endIndex) {
        final int totalChunk = endIndex - startIndex;
        final float percent = (((float) i) - startIndex) / totalChunk * 100f;
        System.out.print('.');
        System.out.flush();
        if (i % 100 == 0) {
            synchronized (this) {
                System.out.print(' ');
                System.out.printf("%3.2f", percent);
                System.out.print("% \n");
                System.out.flush();
            }
        }
    }

    /**
     * Searches one query, skips the query's match with itself and any score that findIndex
     * rejects, and increments the bin of each remaining target. Only the top k targets from
     * searchFullGenome are counted, so the tally describes top hits rather than every score.
     */
    private void searchQueryIndex(final TiSimOptions options, final int queryIndex) throws IOException {
        // compute scores against the list of subject transcripts
        final ScoredTranscriptBoundedSizeQueue queue = options.engine.searchFullGenome(queryIndex, options.k);

        // create a list in decreasing order of rank from the queue which is in increasing order of rank
        final ObjectArrayList<TranscriptScore> list = options.engine.queueToRankedList(queue);
        for (final TranscriptScore item : list) {
            if (item.transcriptIndex == queryIndex) {
                continue;
            }
            final int index = findIndex(item.score);
            if (index == -1) {
                continue;
            }
            tallyBins[index]++;
        }
    }

}
