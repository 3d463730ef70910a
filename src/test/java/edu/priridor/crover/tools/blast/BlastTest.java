/*
 * Tests the BLAST command wrapper, the XML report parser and the hit extractors against fixture
 * databases built once per class. Some tests start a program's main in a child JVM through
 * Mains.run and pass the fixture settings as -D properties. Others call BlastCommand in this JVM
 * after useSettings copies the same settings into system properties; the @After method removes
 * them again. The tests need formatdb, blastall and megablast under /usr/bin.
 */
package edu.priridor.crover.tools.blast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.priridor.crover.representation.Sequence;
import edu.priridor.crover.test.Mains;
import edu.priridor.crover.tools.CommandNotInstalled;
import edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput;
import edu.priridor.crover.tools.blast.parsers.xml.v3.Parser;

import java.io.File;
import java.io.StringReader;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * BlastCommand, the BLAST XML binding and the hit extractors, over formatdb databases.
 */
public class BlastTest {

    /**
     * A class rule, so the folder and the formatted databases last across all the tests of the
     * class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static BlastFixture fx;

    @BeforeClass
    public static void databases() throws Exception {
        fx = new BlastFixture(tmp.getRoot());
    }

    /**
     * Clears every fixture key after each test, including keys a test never set. This also removes
     * the blast.executable.path that missingBlastallIsReported overrides.
     */
    @After
    public void clearSettings() {
        for (final String s : fx.settings()) {
            System.clearProperty(s.substring(0, s.indexOf('=')));
        }
    }

    private static void useSettings() {
        // The key ends at the first '=' and the value is everything after it, so a folder path
        // that contains '=' stays whole.
        for (final String s : fx.settings()) {
            System.setProperty(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        }
    }

    private static BlastResult result(final String xml) throws Exception {
        return new BlastCommand().createBlastResult(new StringReader(xml));
    }

    @Test
    public void blastCommandMainPrintsTheHits() throws Exception {
        // BlastCommand's main runs with no arguments; the expected text is a single hit, the
        // mabinlin record that sp.fa lists first.
        final String out = Mains.run(tmp.getRoot(), fx.settings(), BlastCommand.class);
        assertTrue(out, out.contains("Blast reported #hits: 1\n"
            + "hit id: gnl|BL_ORD_ID|0\thit def: gi|1001|sp|P80353|2SS4_CAPMA Sweet protein mabinlin-4\n"));
    }

    @Test
    public void parserReadsASavedReportWithItsDoctype() throws Exception {
        // The saved XML report keeps its DOCTYPE line, so both the parser's main and parse(File)
        // must read a report that carries one.
        final String xml = fx.report(1);
        assertTrue(xml.contains("<!DOCTYPE BlastOutput"));
        final File report = Mains.write(tmp.getRoot(), "r1.xml", xml);
        final String out = Mains.run(tmp.getRoot(), new String[0], Parser.class, report.getPath());
        assertTrue(out, out.endsWith("has been parsed successfully.\nBlast searched DB: est\n"));
        final BlastOutput bout = new Parser().parse(report);
        assertEquals("TR1 prs_transcript|TR1", bout.getBlastOutput_queryDef());
        assertEquals(300, bout.getBlastOutput_queryLen());
        // TR1 has three hits: the two exact ESTs and the 91.5% identical AA040002.
        assertEquals(3, bout.getBlastOutput_iterations().getIteration().getIteration_hits().getHitCount());
        assertEquals("BlastContext prints its e-value", "Parameters:, E-value: 5.0\n",
            Mains.run(tmp.getRoot(), new String[0], BlastContext.class));
    }

    @Test
    public void blastChoosesTheProgramFromTheDatabaseFiles() throws Exception {
        useSettings();
        final BlastCommand cmd = new BlastCommand();
        // The program follows from the query type and the database: est is nucleotide (blastn,
        // tblastn) and swissprot is protein (blastx, blastp). useSettings must run first so the
        // database path is known.
        assertEquals("blastn", cmd.getBlastType(BlastCommand.TYPE_DNA, "est"));
        assertEquals("tblastn", cmd.getBlastType(BlastCommand.TYPE_PROTEIN, "est"));
        assertEquals("blastx", cmd.getBlastType(BlastCommand.TYPE_DNA, "swissprot"));
        assertEquals("blastp", cmd.getBlastType(BlastCommand.TYPE_PROTEIN, "swissprot"));

        final BlastResult br = cmd.blast(BlastCommand.TYPE_DNA, new Sequence(">TR2 two", fx.tr2), "est");
        assertArrayEquals(new String[] {"AA030001"}, new ExtractAC().convert(br));
        final BlastResult bp = cmd.blast(BlastCommand.TYPE_PROTEIN, new Sequence("q", BlastFixture.MABINLIN), "swissprot");
        assertArrayEquals(new String[] {"P80353"}, new ExtractAC().convert(bp));

        // b is tr1[100,250), so the tab line expects 100% identity over 150 bases with no
        // mismatches or gaps. Query positions are 101..250 because 0-based offset 100 is position
        // 101 in BLAST's 1-based counting.
        final File bl2 = cmd.runbl2("blastn", new Sequence(">a", fx.tr1), new Sequence(">b", fx.tr1.substring(100, 250)));
        final String tab = Mains.read(bl2);
        assertTrue(tab, tab.contains("a\tb\t100.000\t150\t0\t0\t101\t250\t1\t150\t"));
    }

    @Test(expected = CommandNotInstalled.class)
    public void missingBlastallIsReported() throws Exception {
        // An empty new folder stands for the executable path, so blastall cannot be found there.
        System.setProperty("blast.executable.path", tmp.newFolder().getPath());
        new BlastCommand().run("blastn", new Sequence(">a", "ACGT"), "est", BlastCommand.OUTPUT_XML);
    }

    @Test
    public void extractorsOnParsedReports() throws Exception {
        final BlastResult tr1 = result(fx.report(1));
        // The accessions come in the order the report lists them; the mutated EST comes last.
        assertArrayEquals(new String[] {"AA021633", "AA000008", "AA040002"}, new ExtractAC().convert(tr1));

        final ExtractAcIdentity identity = new ExtractAcIdentity();
        // With the default settings only the two identical ESTs pass. An identity of 0.85 admits
        // the 91.5% one, and a minimum length of 201 rejects all three, whose alignments are at
        // most 200 bases.
        assertArrayEquals(new String[] {"AA021633", "AA000008"}, identity.convert(tr1));
        identity.setPercentIdentity(0.85);
        assertEquals(3, identity.convert(tr1).length);
        identity.setMinLength(201);
        assertEquals(0, identity.convert(tr1).length);

        // Summarises the first hit: AA021633, aligned over its whole 200 bases at identity 1.0.
        final HitSummary hs = new ExtractDefLine().extract(tr1);
        assertEquals("AA021633", hs.getSubjId());
        assertEquals(1.0, hs.getPercentId(), 0);
        assertEquals(200, hs.getHitLength());

        // For a query with no hits, both extractors return empty arrays and the summary keeps the
        // query definition with "no hits" as its subject.
        final BlastResult none = result(fx.report(3));
        assertEquals(0, new ExtractAC().convert(none).length);
        assertEquals(0, new ExtractAcIdentity().convert(none).length);
        final HitSummary empty = new ExtractDefLine().extract(none);
        assertEquals("TR3 prs_transcript|TR3", empty.getQueryId());
        assertEquals("no hits", empty.getSubjId());
    }

    @Test
    public void hitSummaryIterators() throws Exception {
        // Three XML reports are joined into one file in the order 1, 3, 2. The iterator must give
        // one summary per report in file order, including the hitless one.
        final XMLBlastHSIterator xml = new XMLBlastHSIterator(Mains.write(tmp.getRoot(), "all.xml",
            fx.report(1) + fx.report(3) + fx.report(2)));
        final StringBuilder seen = new StringBuilder();
        while (xml.hasNext()) {
            final HitSummary hs = xml.next();
            seen.append(hs.getQueryId()).append('=').append(hs.getSubjId()).append(';');
        }
        assertEquals("TR1 prs_transcript|TR1=AA021633;TR3 prs_transcript|TR3=no hits;TR2 prs_transcript|TR2=AA030001;",
            seen.toString());

        // megablast with -D 3 gives tabular output for all three queries. Here the query id is
        // only the first word, such as "TR1". contains is used, so TR3 and any further lines do
        // not affect the result.
        final String mb = fx.exec("/usr/bin/megablast", "-d", "est", "-i", "queries.fa", "-D", "3", "-e", "1e-20");
        final MegablastHSIterator it = new MegablastHSIterator(new StringReader(mb));
        final StringBuilder best = new StringBuilder();
        while (it.hasNext()) {
            final HitSummary hs = it.next();
            best.append(hs.getQueryId()).append('=').append(hs.getSubjId()).append(' ').append(hs.getPercentId()).append(';');
        }
        assertTrue(best.toString(), best.toString().contains("TR1=AA021633 1.0;"));
        assertTrue(best.toString(), best.toString().contains("TR2=AA030001 1.0;"));
    }
}
