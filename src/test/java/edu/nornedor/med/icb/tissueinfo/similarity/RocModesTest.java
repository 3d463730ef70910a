/*
 * Tests TiSimilarity's leave-one-out and cross-validation modes end to end, and DoRocAnalysis's
 * AUC on hand-made rank lists. setUp and ties write a data set, a gene map and a query list into
 * the temporary folder and return the arguments they share. run appends each test's mode arguments
 * and runs the program through Mains.run, which returns what it printed. The tests then read the
 * written output and stats files back. The Rserve test is skipped unless a socket on localhost
 * port 6311 opens.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.priridor.crover.test.Mains;
import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.io.File;
import java.net.Socket;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Leave-one-out and cross-validation with their ROC analysis, on five genes of one transcript
 * each: T1 [5,0,0], T2 [4,1,0], T3 [0,5,1], T4 [0,1,5], T5 [1,1,1]. Left out, T1 is the best
 * match of T2 and T2 the best of T1, so each left-out gene ranks first of the five.
 */
public class RocModesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The query list names T1 and T2, so these are the genes left out, and -k 5 matches the five
     * transcripts in the data set.
     */
    private String[] setUp() throws Exception {
        final String basename = TiSimilarityTest.dataSet(tmp.getRoot(), "five",
            new String[] {"T1", "T2", "T3", "T4", "T5"},
            new int[][] {{5, 0, 0}, {4, 1, 0}, {0, 5, 1}, {0, 1, 5}, {1, 1, 1}});
        // Each transcript has a gene of its own, so gene ranks follow transcript ranks, as the
        // matching specificity columns in the expected rows show.
        Mains.write(tmp.getRoot(), "genes.txt", "G1\tT1\nG2\tT2\nG3\tT3\nG4\tT4\nG5\tT5\n");
        Mains.write(tmp.getRoot(), "list.txt", "T1\nT2\n");
        return new String[] {"-b", basename, "-i", "list.txt", "-g", "genes.txt", "-k", "5"};
    }

    /**
     * The shared arguments come first and the test's own follow, and neither input array is
     * changed.
     */
    private String run(final String[] common, final String... more) throws Exception {
        final String[] args = new String[common.length + more.length];
        System.arraycopy(common, 0, args, 0, common.length);
        System.arraycopy(more, 0, args, common.length, more.length);
        return Mains.run(tmp.getRoot(), new String[0], TiSimilarity.class, args);
    }

    @Test
    public void aucOfAHandMadeRanking() {
        final TiSimOptions options = new TiSimOptions();
        options.numberOfGenesWithTranscripts = 4;
        // two steps, positives at ranks 1 and 2; negatives at ranks 1, 2, 3, 3, 4, 4: the first
        // positive beats 5 and ties 1, the second beats 4 and ties 1, of 2 * 6 pairs
        assertEquals(10.0 / 12, new DoRocAnalysis(false, null, options, new IntArrayList(new int[] {1, 2})).invoke().getAuc(), 1e-12);
        // With five genes, a positive at rank 1 gives AUC 1.0, and one at rank 3, the middle,
        // gives 0.5.
        options.numberOfGenesWithTranscripts = 5;
        assertEquals(1.0, new DoRocAnalysis(false, null, options, new IntArrayList(new int[] {1})).invoke().getAuc(), 0);
        assertEquals(0.5, new DoRocAnalysis(false, null, options, new IntArrayList(new int[] {3})).invoke().getAuc(), 0);
        // a gene never ranked counts as last
        final DoRocAnalysis last = new DoRocAnalysis(false, null, options, new IntArrayList(new int[] {Integer.MAX_VALUE})).invoke();
        // This "none" is the same value that the stats file in leaveOneOut ends with.
        assertEquals(0.0, last.getAuc(), 0);
        assertEquals("none", last.getRocFilename());
    }

    @Test
    public void leaveOneOut() throws Exception {
        final String[] common = setUp();
        run(common, "-m", "leave-one-out", "-o", "loo.txt", "--stats", "stats.txt");
        final String out = Mains.read(new File(tmp.getRoot(), "loo.txt"));
        assertTrue(out, out.startsWith("transcriptID\tsumOfScores\tsumInvRanks\trank\tspecificityRank\tgeneID\tgeneSpecificityRank\n"));
        // T2 shares the first tissue with T1 and adds the smaller count, 4, then subtracts its
        // unshared 1 in the second tissue, so 4 - 1 = 3.0 for sumOfScores.
        assertTrue(out, out.contains("\nT1\t3.0\t0.5\t2\t1\tG1\t1\n"));
        assertTrue(out, out.contains("\nT2\t3.0\t0.5\t2\t1\tG2\t1\n"));
        // The stats line ends with the AUC, 1.0, and the ROC file name, "none".
        assertEquals("list.txt\tnull\t" + new File(tmp.getRoot(), "five") + "\tRawEstCountScorer\tfalse\tfalse\tfalse\t1.0\tnone\n",
            Mains.read(new File(tmp.getRoot(), "stats.txt")));
    }

    @Test
    public void crossValidation() throws Exception {
        // Each left-out gene ranks first, so every split has AUC 1.0, which gives a mean, minimum
        // and maximum of 1.0 and a deviation of 0.
        final String printed = run(setUp(), "-m", "cross-validation", "-x", "2", "-r", "1", "-o", "cv.txt");
        assertTrue(printed, printed.contains("Average value of AUC over cross-validation splits: 1.0\n"
            + "Standard deviation of AUC over cross-validation splits: 0.0\n"
            + "Minimum value of AUC over cross-validation splits: 1.0\n"
            + "Maximum value of AUC over cross-validation splits: 1.0\n"));
        // each row starts with its fold, under a header of the same columns
        final String out = Mains.read(new File(tmp.getRoot(), "cv.txt"));
        assertTrue(out, out.startsWith("foldIteration\ttranscriptID\tsumOfScores\tsumInvRanks\trank\tspecificityRank\t"
            + "geneID\tgeneSpecificityRank\n"));
        // T1 falls in fold 0 and T2 in fold 1, so each fold holds one of the two queries here.
        assertTrue(out, out.contains("\n0\tT1\t3.0\t0.5\t2\t1\tG1\t1\n") && out.contains("\n1\tT2\t3.0\t0.5\t2\t1\tG2\t1\n"));
    }

    /**
     * Gene A's identical transcripts 31 and 41 tie at the top of the forward sums when gene B (61)
     * is left out; 71 [4,0,0] and 81 [3,0,0] score above 61 [0,3,0].
     */
    private String[] ties(final String genes) throws Exception {
        final String basename = TiSimilarityTest.dataSet(tmp.getRoot(), "ties",
            new String[] {"31", "41", "71", "81", "61"},
            new int[][] {{5, 0, 0}, {5, 0, 0}, {4, 0, 0}, {3, 0, 0}, {0, 3, 0}});
        Mains.write(tmp.getRoot(), "genes.txt", genes);
        // The queries are 31, of gene A, and 61, of gene B.
        Mains.write(tmp.getRoot(), "list.txt", "31\n61\n");
        return new String[] {"-b", basename, "-i", "list.txt", "-g", "genes.txt", "-k", "5"};
    }

    @Test
    public void queryTranscriptsTiedAtTheTopAreLeftOutOnce() throws Exception {
        run(ties("A\t31\nA\t41\nC\t71\nD\t81\nB\t61\n"), "-m", "leave-one-out", "-o", "loo.txt");
        final String out = Mains.read(new File(tmp.getRoot(), "loo.txt"));
        // 61 scores -5 - 3 = -8 against 31 and against 41, since it shares no tissue with either,
        // and -16.0 is twice that.
        assertTrue(out, out.contains("\n61\t-16.0\t0.4\t4\t3\tB\t3\n"));
    }

    @Test
    public void transcriptsWithoutAGeneRepeatNone() throws Exception {
        // 71 and 81 have no gene in this map.
        final String[] common = ties("A\t31\nA\t41\nB\t61\n");
        final String printed = run(common, "-m", "cross-validation", "-x", "2", "-r", "1", "-o", "cv.txt");
        assertTrue(printed, printed.contains("Average value of AUC over cross-validation splits: 0.0\n"));
        // In this file the fold number comes before the transcript, so the match starts at the
        // tab.
        assertTrue(Mains.read(new File(tmp.getRoot(), "cv.txt")).contains("\t61\t-16.0\t0.4\t4\t3\tB\t3\n"));
        // The same shared arguments give the same row for 61 in leave-one-out as in
        // cross-validation.
        run(common, "-m", "leave-one-out", "-o", "loo.txt");
        assertTrue(Mains.read(new File(tmp.getRoot(), "loo.txt")).contains("\n61\t-16.0\t0.4\t4\t3\tB\t3\n"));
    }

    @Test
    public void rocrThroughRserve() throws Exception {
        boolean rserve;
        // Try-with-resources closes the probe socket at once, and any IOException, such as a
        // refused connection, counts as no Rserve.
        try (Socket socket = new Socket("localhost", 6311)) {
            rserve = true;
        } catch (java.io.IOException e) {
            rserve = false;
        }
        // Assume marks the test as skipped rather than failed when nothing answers.
        Assume.assumeTrue("Rserve answers on localhost", rserve);
        final String[] common = setUp();
        final File plot = new File(tmp.getRoot(), "roc.pdf");
        run(common, "-m", "leave-one-out", "-o", "loo.txt", "--stats", "stats.txt", "--use-rocr", "--rocr-plotfile", plot.getPath());
        // With RocR in use, the stats line ends with the AUC and the plot path instead of "none".
        assertTrue(Mains.read(new File(tmp.getRoot(), "stats.txt")).endsWith("\t1.0\t" + plot + "\n"));
        assertTrue(Mains.read(plot).startsWith("%PDF"));
    }
}
