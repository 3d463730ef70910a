/*
 * Runs the three hit-file writers end to end in one class-wide temporary folder and reads back the
 * .tiac files they write. hits() unmarshals a .tiac file with Castor into one string of query
 * accessions and their hits, so each check compares a whole result at once. TISearch is fed query
 * sequences and saved reports that BlastFixture provides. TImegablast and TIMegablastSql are fed
 * tabular megablast output, either produced through the fixture or written by hand, and are
 * checked for their length and assembly options.
 */
package edu.priridor.crover.tools.tissue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.priridor.crover.test.Mains;
import edu.priridor.crover.tools.blast.BlastFixture;
import edu.priridor.crover.tools.tissue.xml.BlastHits;
import edu.priridor.crover.tools.tissue.xml.Hit;
import edu.priridor.crover.tools.tissue.xml.QuerySequence;

import java.io.File;
import java.io.FileReader;

import org.exolab.castor.xml.Unmarshaller;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The programs that write .tiac hit files: TISearch, TImegablast and TIMegablastSql.
 */
public class HitFilesTest {

    /**
     * Class-wide, so the fixture is built once; every run writes into this one folder, which is
     * why the runs use distinct output names.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static BlastFixture fx;

    @BeforeClass
    public static void databases() throws Exception {
        // Builds the fixture's databases and input files in the class folder once, before any test
        // runs.
        fx = new BlastFixture(tmp.getRoot());
    }

    /** @return the query accessions of a .tiac file, each with its hits */
    static String hits(final File tiac) throws Exception {
        // Result format: each query as "AC:", then " HIT" for each hit, then ';'. A query without
        // hits still appears as "TR3:;", and a file with no query sequences gives the empty
        // string.
        final BlastHits bh = (BlastHits) Unmarshaller.unmarshal(BlastHits.class, new FileReader(tiac));
        final StringBuilder s = new StringBuilder();
        for (final QuerySequence qs : bh.getQuerySequence()) {
            s.append(qs.getAc()).append(':');
            for (final Hit hit : qs.getHit()) {
                s.append(' ').append(hit.getAc());
            }
            s.append(';');
        }
        return s.toString();
    }

    @Test
    public void tiSearchFromSequencesAndFromSavedReports() throws Exception {
        // Searches the fixture's queries.fa against its est database as DNA, writing seqs.tiac.
        Mains.run(tmp.getRoot(), fx.settings(), TISearch.class, "-seqs", "queries.fa", "-db", "est", "-dna",
            "-tiac", "seqs");
        // TR3 is kept with no hits, so TISearch writes queries that find nothing.
        assertEquals("TR1: AA021633 AA000008;TR2: AA030001;TR3:;", hits(new File(tmp.getRoot(), "seqs.tiac")));

        Mains.write(tmp.getRoot(), "reports.xml", fx.report(1) + fx.report(2) + fx.report(3));
        Mains.run(tmp.getRoot(), fx.settings(), TISearch.class, "-xml", "reports.xml", "-dna",
            "-percentIdentity", "0.9", "-tiac", "xml");
        // Read from the three saved reports with -percentIdentity 0.9, TR1 has one more hit,
        // AA040002, than the run from sequences.
        assertEquals("TR1: AA021633 AA000008 AA040002;TR2: AA030001;TR3:;", hits(new File(tmp.getRoot(), "xml.tiac")));
    }

    @Test
    public void megablastOutputToHitFilesAndMatches() throws Exception {
        // The megablast command's output over the est database, saved as mb.out for both tools
        // below.
        Mains.write(tmp.getRoot(), "mb.out",
            fx.exec("/usr/bin/megablast", "-d", "est", "-i", "queries.fa", "-D", "3", "-e", "1e-20"));
        // An empty settings array: this tool runs from the output file and its options alone.
        Mains.run(tmp.getRoot(), new String[0], TImegablast.class, "-m", "mb.out", "-t", "mb");
        final String mb = hits(new File(tmp.getRoot(), "mb.tiac"));
        // Checked with contains, so only these two query entries are fixed.
        assertTrue(mb, mb.contains("TR1: AA021633 AA000008;") && mb.contains("TR2: AA030001;"));
        Mains.run(tmp.getRoot(), new String[0], TImegablast.class, "-m", "mb.out", "-t", "long", "-l", "200");
        // With -l 200 no query keeps a hit, and the file holds no query entries at all, giving ""
        // rather than "TR3:;".
        assertEquals("", hits(new File(tmp.getRoot(), "long.tiac")));

        // -s also writes sql.dat, one "query,hit" line per match, beside sql.tiac.
        Mains.run(tmp.getRoot(), new String[0], TIMegablastSql.class, "-m", "mb.out", "-t", "sql", "-s");
        final String dat = Mains.read(new File(tmp.getRoot(), "sql.dat"));
        assertTrue(dat, dat.contains("TR1,AA021633\n") && dat.contains("TR1,AA000008\n")
            && dat.contains("TR2,AA030001\n") && !dat.contains("AA040002"));
        assertTrue(hits(new File(tmp.getRoot(), "sql.tiac")).contains("TR2: AA030001;"));
    }

    @Test
    public void assembledHspsAreWeightedByLengthOverThreeOrMore() throws Exception {
        // The subject column with a tab on each side, so every row below reads query, subject,
        // identity, length, as the Fields line names.
        final String est = "\tgi|1|gb|AA000008.1|\t";
        Mains.write(tmp.getRoot(), "three.out", "# Fields: query, subject, % identity, alignment length\n"
            + "QA" + est + "100.00\t100\nQA" + est + "96.00\t100\nQA" + est + "96.00\t100\n"
            + "QB" + est + "97.00\t200\n");
        // QA has three 100-long rows; weighted by length, (100×100 + 96×100 + 96×100) / 300 ≈ 97.3
        // over 300 columns, against QB's single 97.00 row of 200. With -a -b only QA's hit is
        // written.
        Mains.run(tmp.getRoot(), new String[0], TImegablast.class, "-m", "three.out", "-t", "best", "-a", "-b");
        assertEquals("QA: AA000008;", hits(new File(tmp.getRoot(), "best.tiac")));

        // unassembled, each HSP must reach the length alone
        Mains.write(tmp.getRoot(), "two.out", "QC" + est + "100.00\t100\nQC" + est + "100.00\t100\n");
        // Both tools must follow the same length rule; the output names are reused, and each is
        // checked right after its own run.
        for (final Class<?> main : new Class<?>[] {TImegablast.class, TIMegablastSql.class}) {
            // Each of QC's two rows is 100 long, under 150, so nothing is written.
            Mains.run(tmp.getRoot(), new String[0], main, "-m", "two.out", "-t", "split", "-l", "150");
            assertEquals(main.getName(), "", hits(new File(tmp.getRoot(), "split.tiac")));
            // With -a the two rows count together, 100 + 100 = 200 ≥ 150, so QC keeps AA000008.
            Mains.run(tmp.getRoot(), new String[0], main, "-m", "two.out", "-t", "joined", "-l", "150", "-a");
            assertEquals(main.getName(), "QC: AA000008;", hits(new File(tmp.getRoot(), "joined.tiac")));
        }
    }
}
