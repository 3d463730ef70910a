/*
 * Builds small BLAST databases in a folder, with sequences that are the same on every run. The
 * constructor makes three random 300-base transcripts from a seeded generator. It writes EST,
 * protein and query FASTA files from them, then formats the EST and protein files with formatdb,
 * so it must run before exec or report. report writes one query to one.fa and BLASTs it against
 * est with XML output. settings returns "key=value" strings that point the BLAST tools at /usr/bin
 * and the databases at this folder.
 */
package edu.priridor.crover.tools.blast;

import edu.priridor.crover.test.Mains;

import java.io.File;
import java.io.IOException;
import java.util.Random;

/**
 * Tiny BLAST databases made with formatdb in a folder: a protein one, "swissprot", and an EST
 * one, "est", with query transcripts TR1 (two exact ESTs and one 92% identical), TR2 (one EST)
 * and TR3 (none).
 */
public final class BlastFixture {

    /**
     * The protein query of the tests; sp.fa stores it as P80353, so a blastp search with it should
     * hit that record.
     */
    static final String MABINLIN = "EPLCRRQFQQHQHLRACQRYLRRRAQRGEQRGPALRLCCNQLRQVNKPCVCPVLRQAAHQ"
        + "QLYQGQIEGPRQVRRLFRAARNLPNICKIPAVGRCQFTRW";

    final File dir;

    public final String tr1;

    final String tr2;

    final String tr3;

    public BlastFixture(final File dir) throws Exception {
        this.dir = dir;
        // The fixed seed 3 keeps tr1, tr2 and tr3 the same on every run, so the expected hits,
        // identities and hit order stay stable.
        final Random random = new Random(3);
        tr1 = random(random, 300);
        tr2 = random(random, 300);
        tr3 = random(random, 300);
        final StringBuilder mutated = new StringBuilder(tr1.substring(0, 200));
        // Positions 5, 17, …, 197 are flipped, which is 17 of 200 bases, so the copy is 183/200 =
        // 91.5% identical to tr1. A becomes C and every other base becomes A, so each flipped
        // position really differs.
        for (int i = 5; i < 200; i += 12) {
            mutated.setCharAt(i, mutated.charAt(i) == 'A' ? 'C' : 'A');
        }
        // AA000008 is tr1[0,200), AA021633 is tr1[100,300), AA030001 is tr2[50,250) and AA040002
        // is the mutated copy; no EST comes from tr3, so TR3 gets no hits.
        Mains.write(dir, "est.fa", ">gi|3000|gb|AA000008.1|AA000008 EST\n" + tr1.substring(0, 200)
            + "\n>gi|3001|gb|AA021633.1|AA021633 EST\n" + tr1.substring(100)
            + "\n>gi|3002|gb|AA030001.1|AA030001 EST\n" + tr2.substring(50, 250)
            + "\n>gi|3003|gb|AA040002.1|AA040002 EST\n" + mutated + "\n");
        Mains.write(dir, "sp.fa", ">gi|1001|sp|P80353|2SS4_CAPMA Sweet protein mabinlin-4\n" + MABINLIN
            + "\n>gi|1003|sp|P11111|OTHER_TEST Unrelated protein\n"
            + "MKTAYIAKQRQISFVKSHFSRQLEERLGLIEVQAPILSRVGDGTQDNLSGAEKAVQVKVKALPDAQFEVVHSLAKWKRQTLGQ\n");
        Mains.write(dir, "queries.fa", ">TR1 prs_transcript|TR1\n" + tr1 + "\n>TR2 prs_transcript|TR2\n"
            + tr2 + "\n>TR3 prs_transcript|TR3\n" + tr3 + "\n");
        // -p F formats the file as nucleotide and -p T as protein; -n gives the database name that
        // BLAST's -d option and settings refer to.
        exec("/usr/bin/formatdb", "-i", "est.fa", "-p", "F", "-n", "est");
        exec("/usr/bin/formatdb", "-i", "sp.fa", "-p", "T", "-n", "swissprot");
    }

    private static String random(final Random random, final int length) {
        final StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) {
            s.append("ACGT".charAt(random.nextInt(4)));
        }
        return s.toString();
    }

    /** Runs a command in the folder and returns what it wrote on stdout. */
    public String exec(final String... cmd) throws IOException, InterruptedException {
        // The output file goes into the fixture folder. stderr is discarded and the exit status is
        // not checked, so a failing command shows up only as missing stdout.
        final File out = File.createTempFile("cmd", ".out", dir);
        new ProcessBuilder(cmd).directory(dir).redirectOutput(out)
            .redirectError(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        return Mains.read(out);
    }

    /** The BLAST XML report of one query of queries.fa (1 to 3) against est. */
    public String report(final int query) throws Exception {
        final String[] seqs = {tr1, tr2, tr3};
        // query is 1-based: 2 selects seqs[1], which is tr2. one.fa is overwritten on each call.
        Mains.write(dir, "one.fa", ">TR" + query + " prs_transcript|TR" + query + "\n" + seqs[query - 1] + "\n");
        // -m 7 asks for the XML report; the 1e-20 cutoff leaves the random TR3 with no hits.
        return exec("/usr/bin/blastall", "-p", "blastn", "-d", "est", "-i", "one.fa", "-m", "7", "-e", "1e-20");
    }

    public String[] settings() {
        return new String[] {"blast.executable.path=/usr/bin", "bl2seq.executable.path=/usr/bin",
            "blast.database.path=" + dir};
    }
}
