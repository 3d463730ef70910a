package edu.nornedor.med.icb.tissueinfo.similarity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.priridor.crover.test.Mains;

import java.io.File;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * TiSimilarity's modes and TiSimilarityLocalCopy on a data set of three tissues:
 * A = [2,0,0], B = [1,0,0], C = [0,3,0], D = [1,1,1]. With RawEstCountScorer (shared tissues add
 * the smaller count, unshared ones subtract theirs) A scores A 2, B 1, D -1, C -5; B scores A 1,
 * B 1, D -1, C -4; C scores C 3, D -1, B -4, A -5; D scores D 3 and A, B, C -1.
 */
public class TiSimilarityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The ids and counts arrays run in parallel. Each counts row is read as brain, liver, lung,
     * the order the tissues are registered in.
     */
    static String dataSet(final File dir, final String name, final String[] ids, final int[][] counts)
        throws Exception {
        final String basename = new File(dir, name).getPath();
        final TissueESTCountsWriter writer = new TissueESTCountsWriter(basename);
        for (final String tissue : new String[] {"brain", "liver", "lung"}) {
            writer.registerTissueType(tissue);
        }
        for (int i = 0; i < ids.length; i++) {
            writer.writeTissueCounts(ids[i], counts[i]);
        }
        // The writer is closed here, before any run reads from the returned basename.
        writer.close();
        return basename;
    }

    private String abcd() throws Exception {
        return dataSet(tmp.getRoot(), "abcd", new String[] {"A", "B", "C", "D"},
            new int[][] {{2, 0, 0}, {1, 0, 0}, {0, 3, 0}, {1, 1, 1}});
    }

    /** Runs TiSimilarity and returns what it wrote to the output file. */
    private String tisim(final String... args) throws Exception {
        final File out = new File(tmp.getRoot(), "out.txt");
        // A file left by an earlier call would otherwise be returned as this run's output.
        out.delete();
        final String[] all = Arrays.copyOf(args, args.length + 2);
        all[args.length] = "-o";
        all[args.length + 1] = out.getPath();
        final String printed = Mains.run(tmp.getRoot(), new String[0], TiSimilarity.class, all);
        // Modes that write nothing to -o fall back to the printed text.
        return out.exists() ? Mains.read(out) : printed;
    }

    @Test
    public void simpleSearch() throws Exception {
        assertEquals("queryAccessionCode\ttargetAccessionCode\tscore\trank\tqueryNonZeroTissueCount\t"
            + "targetNonZeroTissueCount\tN/A\nA\tA\t2.0\t1\t1\t1\t1\nA\tB\t1.0\t2\t1\t1\t2\n"
            + "C\tC\t3.0\t1\t1\t1\t1\nC\tD\t-1.0\t2\t1\t3\t2\n", tisim("-b", abcd(), "-q", "A,C", "-k", "2"));
    }

    @Test
    public void listForwardAndGroupModes() throws Exception {
        final String basename = abcd();
        Mains.write(tmp.getRoot(), "ab.txt", "A\nB\n");
        // the best hit of each query; A and B tie for B
        final String list = tisim("-b", basename, "-m", "list", "-i", "ab.txt", "-k", "1");
        // B scores A and B 1 each, so either may be listed as B's best hit.
        assertTrue(list, list.matches("(?s).*\tN/A\nA\tA\t2.0\t1\t1\t1\t1\nB\t[AB]\t1.0\t1\t1\t1\t1\n"));
        // sums over A and B: scores A 3, B 2, D -2, C -9; inverse specificity ranks A 1 + 1/2,
        // B 1/2 + 1/2 (tied with A for B), D 1/3 + 1/3, C 1/4 + 1/4
        assertEquals("queryAccessionCode\tsumOfScores\tsumInverseRank\nA\t3.0\t1.5\nB\t2.0\t1.0\n",
            tisim("-b", basename, "-m", "forward", "-i", "ab.txt", "-k", "2"));
        assertEquals("queryAccessionCode\tsumOfScores\tsumInverseRank\nA\t3.0\t1.5\nB\t2.0\t1.0\n"
            + "D\t-2.0\t0.6666666666666666\nC\t-9.0\t0.5\n",
            tisim("-b", basename, "-m", "forward", "-i", "ab.txt", "-k", "4", "--rank-by-score"));
        // A and B fall in the same confidence bins; A and C split two tissues half and half
        assertTrue(Mains.run(tmp.getRoot(), new String[0], TiSimilarity.class, "-b", basename, "-m", "group", "-i",
            "ab.txt").contains("Entropy of the group: 0.0\n"));
        Mains.write(tmp.getRoot(), "ac.txt", "A\nC\n");
        assertTrue(Mains.run(tmp.getRoot(), new String[0], TiSimilarity.class, "-b", basename, "-m", "group", "-i",
            "ac.txt").contains("Entropy of the group: -2.0\n"));
    }

    @Test
    public void pairModes() throws Exception {
        final String basename = abcd();
        // a blank line names no pair
        Mains.write(tmp.getRoot(), "pairs.txt", "A C\n\nD B\n");
        final String pairs = tisim("-b", basename, "-m", "pair", "-p", "pairs.txt", "-k", "4");
        // -5 is A's score for C, the last of four.
        assertTrue(pairs, pairs.contains("\nA\tC\t-5.0\t4\t1\t1\t4\n"));
        assertTrue(pairs, pairs.contains("\nD\tB\t-1.0\t2\t3\t1\t4\n"));
        final String only = tisim("-b", basename, "-m", "pair-score-only", "-p", "pairs.txt");
        // This mode computes no ranks, so both rank fields read -1.
        assertTrue(only, only.contains("\nA\tC\t-5.0\t-1\t1\t1\t-1\n"));
        assertTrue(only, only.contains("\nD\tB\t-1.0\t-1\t3\t1\t-1\n"));
    }

    @Test
    public void tallyOfScores() throws Exception {
        // thresholds -6, -2, 6; the twelve scores of distinct pairs are -5 and -4 twice each and
        // -1 or 1 eight times
        final String tally = tisim("-b", abcd(), "-m", "tally", "-x", "3", "--score-span", "12");
        assertTrue(tally, tally.endsWith("[-6.0,-2.0[\t-6.0\t-2.0\t4\t0.3333333333333333\n"
            + "[-2.0,6.0[\t-2.0\t6.0\t8\t0.6666666666666666\n"));
    }

    @Test
    public void transcriptListMode() throws Exception {
        final String basename = dataSet(tmp.getRoot(), "ens", new String[] {"ENST1", "ENST2", "ENST3", "ENST4", "ENST5"},
            new int[][] {{2, 0, 0}, {1, 0, 0}, {0, 3, 0}, {1, 1, 1}, {0, 0, 0}});
        Mains.write(tmp.getRoot(), "g2t.txt", "ENSG1\tENST1\nENSG1\tENST2\nENSG2\tENST3\nENSG2\tENST4\nENSG3\tENST5\n");
        // Only ENST5 has all-zero counts.
        assertEquals("ENST5\n", tisim("-b", basename, "-m", "transcript-list", "-t", "zero", "-g", "g2t.txt"));
        assertEquals(5, tisim("-b", basename, "-m", "transcript-list", "-t", "all", "-g", "g2t.txt").split("\n").length);
        // -r 2 draws two distinct transcripts from the four with non-zero counts.
        final String sample = tisim("-b", basename, "-m", "transcript-list", "-t", "nonzero", "-r", "2", "-g", "g2t.txt");
        assertEquals(2, new TreeSet<String>(Arrays.asList(sample.split("\n"))).size());
        assertTrue(sample, sample.matches("(ENST[1-4]\n){2}"));
        Mains.write(tmp.getRoot(), "t.txt", "ENST2\nENST3\n");
        // -a adds each transcript's gene. Lines are sorted because their order is not fixed.
        assertEquals("ENST2\tENSG1\nENST3\tENSG2\n", sortedLines(tisim("-b", basename, "-m", "transcript-list", "-i", "t.txt",
            "-a", "-g", "g2t.txt")));
        Mains.write(tmp.getRoot(), "g.txt", "ENSG1\nENSG3\n");
        // -n 1 keeps one transcript per gene: ENST1 or ENST2 for ENSG1, and ENST5 for ENSG3.
        final String genes = sortedLines(tisim("-b", basename, "-m", "transcript-list", "-i", "g.txt", "-n", "1", "-g", "g2t.txt"));
        assertTrue(genes, genes.matches("ENST[12]\nENST5\n"));
    }

    /**
     * The TreeSet also drops repeated lines, so duplicates in the text collapse to one.
     */
    private static String sortedLines(final String text) {
        final StringBuilder s = new StringBuilder();
        for (final String line : new TreeSet<String>(Arrays.asList(text.split("\n")))) {
            s.append(line).append('\n');
        }
        return s.toString();
    }

    @Test
    public void scorersAndPreprocessorsByClassName() throws Exception {
        final String basename = abcd();
        final String p = "edu.nornedor.med.icb.tissueinfo.similarity.";
        // binary: C shares one tissue with C and with D, none with A and B
        assertTrue(tisim("-b", basename, "-q", "C", "-k", "2", "-s", p + "scorers.BinaryScorer")
            .matches("(?s).*\nC\t[CD]\t1.0\t1\t1\t[13]\t2\nC\t[CD]\t1.0\t1\t1\t[13]\t2\n"));
        // confidences A 1, B 1: A and B tie for A
        assertTrue(tisim("-b", basename, "-q", "A", "-k", "2", "--preprocessors", p + "preprocessors.PrecalculateConfidence")
            .matches("(?s).*\nA\t[AB]\t1.0\t1\t1\t1\t2\nA\t[AB]\t1.0\t1\t1\t1\t2\n"));
        // a permutation keeps D's own counts: D still scores 3 against itself
        assertTrue(tisim("-b", basename, "-q", "D", "-k", "1", "--preprocessors", p + "preprocessors.ShuffleCounts")
            .endsWith("\nD\tD\t3.0\t1\t3\t3\t1\n"));
    }

    @Test
    public void localCopyForwardBackwardAndFocusGroup() throws Exception {
        final String basename = abcd();
        final Class<?> local = TiSimilarityLocalCopy.class;
        final String forward = Mains.run(tmp.getRoot(), new String[0], local, "-b", basename, "-q", "A", "-k", "2");
        assertTrue(forward, forward.endsWith("targetNonZeroTissueCount\nA\tA\t2.0\t1\t1\t1\nA\tB\t1.0\t2\t1\t1\n"));
        Mains.write(tmp.getRoot(), "b.txt", "B\n");
        // A ranks B second with score 1; D ranks B fourth (A, B, C tie at -1) with score -1
        final String backward = Mains.run(tmp.getRoot(), new String[0], local, "-b", basename, "-q", "A,D", "-r", "b.txt",
            "-a", "true", "-k", "2");
        assertTrue(backward, backward.endsWith("sumInverseRank\nA\t1.0\t0.5\nD\t-1.0\t0.25\n"));
        final String focus = Mains.run(tmp.getRoot(), new String[0], local, "-b", basename, "-i", "all", "-r", "b.txt",
            "-a", "true", "-k", "4");
        // C scores B -4, third after C (3) and D (-1), hence 1/3.
        assertTrue(focus, focus.contains("\nA\t1.0\t0.5\n") && focus.contains("\nB\t1.0\t0.5\n")
            && focus.contains("\nC\t-4.0\t0.3333333333333333\n") && focus.endsWith("\nD\t-1.0\t0.25\n"));
    }
}
