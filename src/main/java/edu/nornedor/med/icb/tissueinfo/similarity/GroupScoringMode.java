/*
 * Measures how consistently a group of query sequences is expressed across tissues. Each query's
 * per-tissue count is binned into a confidence score from 0 to 6, and the bin hits are tallied per
 * tissue. The tallies are divided by the number of queries, and p·log2 p is summed over all
 * tissues and bins. The total is printed to standard output.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import java.io.IOException;

public class GroupScoringMode extends ListSearchMode {

    @Override
    public void process(final TiSimOptions options) {
        final int[] queries = options.queryAccessionCodeIndices;
        // confidence scores range from 0 to 6
        final int numBins = 7;
        final double[][] counts = new double[175][numBins];
        int confScore = 0;

        try {
            // Transcript counts must be cached before getTissueCount is used below; if caching
            // fails, the program exits with status 10.
            options.engine.cacheTranscriptCounts();
        } catch (IOException e) {
            e.printStackTrace(); 
            System.exit(10);
        }

        for (int i=0; i<=queries.length-1; i++) {
            int[] tissueCount = options.engine.getTissueCount(queries[i]);
            for (int x=0; x<=tissueCount.length-1; x++) {
                // The bins follow the thresholds in order; for example, a count of 7 fails the
                // test for under 5, passes the test for under 10, and goes to bin 2, while a count
                // of 100 or more goes to bin 6.
                if (tissueCount[x] == 0) {
                    confScore = 0;
                }
                else if (tissueCount[x] < 5) {
                    confScore = 1;
                }
                else if (tissueCount[x] < 10) {
                    confScore = 2;
                }
                else if (tissueCount[x] < 25) {
                    confScore = 3;
                }
                else if (tissueCount[x] < 50) {
                    confScore = 4;
                }
                else if (tissueCount[x] < 100) {
                    confScore = 5;
                }
                else if (tissueCount[x] >= 100) {
                    confScore = 6;
                }
                // Row x is the tissue's position in getTissueCount's array, so every such position
                // must fall below the 175 rows.
                counts[x][confScore] = counts[x][confScore] + 1.0;
            }
        }
        final double LOG2 = Math.log(2);
        double totalentropy = 0.0;
        for (int x=0; x<=counts.length-1; x++) { //tissue
            double entropy = 0.0;
            for (int y=0; y<=counts[x].length-1; y++) { // #of confidence scores
                // Dividing by queries.length turns the tallies into fractions. With 4 queries of
                // which 3 fall in bin 0, p is 0.75 and adds about -0.311. Empty bins are skipped
                // because log of 0 is negative infinity.
                counts[x][y] = counts[x][y] / queries.length;
                if (counts[x][y] > 0) {
                    entropy = entropy + counts[x][y] * (Math.log(counts[x][y]) /  LOG2);
                }
            }
            totalentropy = totalentropy + entropy;
        }

    System.out.println("Entropy of the group: " + totalentropy);

    }

}
