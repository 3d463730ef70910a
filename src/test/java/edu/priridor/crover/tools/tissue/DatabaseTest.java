/*
 * Tests the dbEST import, the import of entries that have no tissue, the dumps and the TIWeb
 * queries, each on its own HSQLDB database under tidb/ in a fresh folder. The programs run in
 * child JVMs with Db.settings as properties, and each run writes the curated files again. The
 * usual path is: TIimport loads dbest.txt and writes dbest.parsed and a file of entries without a
 * tissue; the dump programs write ti_seq and ti_dev, which the in-memory implementations read.
 * tiWebQueriesAndTheCache sets the same settings in this JVM and removes them in a finally block.
 */
package edu.priridor.crover.tools.tissue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.priridor.crover.test.Db;
import edu.priridor.crover.test.Mains;

import java.io.File;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The dbEST import, the null entries, the dumps and the TIWeb queries, each on a fresh database.
 */
public class DatabaseTest {

    /**
     * A new folder for each test gives each test an empty database.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String run(final Class<?> main, final String... args) throws Exception {
        return Mains.run(tmp.getRoot(), Db.settings(tmp.getRoot()), main, args);
    }

    private String importSample() throws Exception {
        Mains.write(tmp.getRoot(), "dbest.txt", Db.DBEST);
        // Loads the five sample entries; AA050003, which has only a clone qualifier, goes to
        // nulls.txt.
        return run(TIimport.class, "-i", "dbest.txt", "-o", "nulls.txt");
    }

    @Test
    public void importParsesTheTissueByPriorityAndGuessesTheStage() throws Exception {
        importSample();
        // /tissue_type beats an Organ note (AA040002 is "brain tumor", not lung), and TAG_TISSUE
        // beats an Organ note (AA021633 is "fetal liver", not Liver). The organ note wrapped over
        // two lines is joined with one space. Entries with no stage qualifier get "unknown",
        // except AA021633, whose stage column is "fetal liver".
        assertEquals("AA000008\tHomo sapiens\tbrain\tadult\n"
            + "AA021633\tHomo sapiens\tfetal liver\tfetal liver\n"
            + "AA030001\tMus musculus\tkidney from a strain kept at the lab\tunknown\n"
            + "AA040002\tHomo sapiens\tbrain tumor\tunknown\n",
            Mains.read(new File(tmp.getRoot(), "dbest.parsed")));
        assertTrue(Mains.read(new File(tmp.getRoot(), "nulls.txt")).contains("ACCESSION   AA050003\n"));

        run(DumpTissueInfo.class);
        // ti_seq holds accession, tissue key and stage key. AA030001 and AA040002 share stage key
        // 3, the single "unknown" row of ti_dev.
        assertEquals("AA000008\t1\t1\nAA021633\t2\t2\nAA030001\t3\t3\nAA040002\t4\t3\n",
            Mains.read(new File(tmp.getRoot(), "ti_seq")));
        assertEquals("1\tadult\n2\tfetal liver\n3\tunknown\n", Mains.read(new File(tmp.getRoot(), "ti_dev")));
        final String memory = run(TissueInfoMemoryImpl.class);
        assertTrue(memory, memory.contains("AA000008, AA021633 : brain fetal liver \n"));
        final String memory2 = run(TissueInfoMemoryImpl2.class);
        assertTrue(memory2, memory2.contains("AA000008, AA021633 : brain fetal liver \n"));

        // an organ note wrapped with no terminator on its second line, and the entry after it
        Mains.write(tmp.getRoot(), "wrapped.txt", "LOCUS\nACCESSION   AA090009\n  ORGANISM  Homo sapiens\n"
            + "                     /note=\"Organ: kidney cortex of a\n                     donor\n"
            + "                     kept frozen\"\n//\nLOCUS\nACCESSION   AA090010\n  ORGANISM  Homo sapiens\n"
            + "                     /tissue_type=\"liver\"\n//\n");
        // The note spans three lines and lacks a closing quote until the last one; all three lines
        // must be joined and the next entry still parsed. dbest.parsed is overwritten.
        run(TIimport.class, "-i", "wrapped.txt", "-n");
        assertEquals("AA090009\tHomo sapiens\tkidney cortex of a donor\tunknown\n"
            + "AA090010\tHomo sapiens\tliver\tunknown\n", Mains.read(new File(tmp.getRoot(), "dbest.parsed")));
        // a failed import is no success
        run(TIimport.class, "-i", "missing.txt");
        // A missing input file must end the program with exit status 10.
        assertEquals(10, Mains.status);
    }

    @Test
    public void accessionsSharingATissueKeepTheirOwnStage() throws Exception {
        // The fourth argument is null. A3's stage key 9 has no row in the stage reader, so its
        // stage comes back as "unknown"; A1 and A2 share tissue key 1 but keep different stages.
        final TissueInfoMemoryImpl ti = new TissueInfoMemoryImpl(
            new java.io.BufferedReader(new java.io.StringReader("Homo sapiens\tbrain\t1\n")),
            new java.io.BufferedReader(new java.io.StringReader("1\tadult\n2\tfetus\n")),
            new java.io.BufferedReader(new java.io.StringReader("A1\t1\t1\nA2\t1\t2\nA3\t1\t9\n")), null);
        assertEquals("adult", ti.getDevStage("A1"));
        assertEquals("fetus", ti.getDevStage("A2"));
        assertEquals("unknown", ti.getDevStage("A3"));
        assertEquals("brain", ti.getTissue("A2"));

        // the overloads that open the dumped files close them
        final String to = Mains.write(tmp.getRoot(), "to", "Homo sapiens\tbrain\t1\n").getPath();
        final String dev = Mains.write(tmp.getRoot(), "dev", "1\tadult\n").getPath();
        final String seq = Mains.write(tmp.getRoot(), "seq", "A1\t1\t1\n").getPath();
        // Counts this JVM's open file descriptors through /proc/self/fd, which needs Linux. An
        // unchanged count after the path overloads shows they closed the files they opened.
        final int open = new File("/proc/self/fd").list().length;
        TissueInfoMemoryImpl.getInstance(to, dev, seq);
        TissueInfoMemoryImpl2.getInstance(to, seq);
        assertEquals(open, new File("/proc/self/fd").list().length);
    }

    @Test
    public void destroyThenImportAgain() throws Exception {
        importSample();
        // After -d, importing again must give four ti_seq rows, not eight or an error.
        assertTrue(run(TIimport.class, "-d").contains("TissueInfo has been destroyed."));
        importSample();
        run(DumpTissueInfo.class);
        assertEquals(4, Mains.read(new File(tmp.getRoot(), "ti_seq")).split("\n").length);
    }

    @Test
    public void nullEntriesAreCuratedAndLoaded() throws Exception {
        // Each line holds accession, organism and raw tissue fields. The expected output lists
        // only AA050003 and AA080006, with their tab-joined raw text. AA080006's curated text
        // combines brain, liver and /cancer.
        Mains.write(tmp.getRoot(), "nulls.txt", "AA050003\tHomo sapiens\tWhole Brain\tbrain\n"
            + "AA060004\tsynthetic construct\tbrain\nAA070005\tHomo sapiens\tnothing known\n"
            + "AA080006\tMus musculus\tBrain Tumor\tLiver\n");
        run(TINullImport.class, "-nullfile", "nulls.txt");
        assertEquals("AA050003 in organism Homo sapiens from raw tissue Whole Brain\tbrain and curated tissue +brain, +head\n"
            + "AA080006 in organism Mus musculus from raw tissue Brain Tumor\tLiver and curated tissue +brain, +liver, /cancer\n",
            Mains.read(new File(tmp.getRoot(), "null.parsed")));
        run(DumpNullsTissueInfo.class);
        assertEquals("AA050003\tHomo sapiens\tWhole Brain\tbrain\t+brain, +head\n"
            + "AA080006\tMus musculus\tBrain Tumor\tLiver\t+brain, +liver, /cancer\n",
            Mains.read(new File(tmp.getRoot(), "ti_null")));
        assertTrue(run(NullParser.class).contains("Curated tissue+stem cell"));

        // a line without its tissue stops the import, which reports it
        Mains.write(tmp.getRoot(), "short.txt", "AA090007\tHomo sapiens\nAA090008\tHomo sapiens\tbrain\n");
        // The first line lacks its tissue field, so the import stops with exit status 10.
        run(TINullImport.class, "-nullfile", "short.txt");
        assertEquals(10, Mains.status);
    }

    @Test
    public void builtInChecksOfTheJdbcImplementations() throws Exception {
        final String jdbc = run(TissueInfoJDBCImpl.class);
        assertTrue(jdbc, jdbc.contains("test Tissue: liver\ntest2 Tissue: foie\ntest3 Tissue: foie\n"
            + "test3 Organism: humain\ntest3,test2 Tissues: foie liver \nok\n"));
        final String nulls = run(TissueInfoNullsJDBCImpl.class);
        assertTrue(nulls, nulls.contains("test1 curated tissue: +kidney\t+heart\n"));
        assertTrue(nulls, nulls.endsWith("ok\n"));
    }

    @Test
    public void getNullsPrintsTheAccessionsThatTistoreLacks() throws Exception {
        // -d leaves an empty database whose tidb folder then receives tistore.txt. GetNulls must
        // print the accessions from accs.txt that tistore lacks, in input order, including one
        // that contains a quote.
        run(TIimport.class, "-d");
        Mains.write(tmp.getRoot(), "tidb/tistore.txt", "AA000008\nAA021633\n");
        Mains.write(tmp.getRoot(), "accs.txt", "AA000008\nAA999999\nAA021633\nXY123\nXY'9\n");
        final String out = run(GetNulls.class, "-i", "accs.txt");
        // The regex removes the logging lines: a "Mon dd, yyyy" header line or an INFO line.
        assertEquals("AA999999\nXY123\nXY'9\n", out.replaceAll("(?m)^(\\w{3} \\d+, \\d{4} .*|INFO: .*)\n", ""));
    }

    @Test
    public void tiWebQueriesAndTheCache() throws Exception {
        importSample();
        Mains.write(tmp.getRoot(), "report.txt", ">XM_011101 one\nbrain 2\n>XM_022202 two\nkidney 3\n");
        // ReportParser stores the parsed report under tidb/. The main of TIWebJDBCImpl must print
        // the first report, once the "Getting … done." progress lines are removed.
        run(ReportParser.class, "-i", new File(tmp.getRoot(), "report.txt").getPath(), "-o", "tidb/report.parsed");
        assertEquals(">XM_011101 one\nbrain 2\n\n", run(TIWebJDBCImpl.class)
            .replaceAll("Getting [^\n]*done.\n", ""));

        // The same database settings go into this JVM's properties so the getInstance singletons
        // below open the database the child JVMs filled. The finally block removes them even if an
        // assertion fails.
        final String[] settings = Db.settings(tmp.getRoot());
        for (final String setting : settings) {
            System.setProperty(setting.substring(0, setting.indexOf('=')), setting.substring(setting.indexOf('=') + 1));
        }
        try {
            queries();
        } finally {
            for (final String setting : settings) {
                System.clearProperty(setting.substring(0, setting.indexOf('=')));
            }
        }
    }

    private void queries() throws Exception {
        final TIWebJDBCImpl web = TIWebJDBCImpl.getInstance();
        // 'brain%' matches both "brain" and "brain tumor"; sorted makes the check independent of
        // row order.
        assertEquals("[AA000008, AA040002]", sorted(web.getAcs(
            "select s.ac from ti_seq s, ti_to t where s.toKey = t.toKey and t.tissue like 'brain%'")));
        assertEquals("Mus musculus", web.getTS("select organism from ti_to where tissue like 'kidney%'"));
        // A query that matches no row gives null.
        assertNull(web.getTS("select organism from ti_to where tissue = 'heart'"));
        // "human" and "mouse" select the Homo sapiens and Mus musculus tissues of the sample.
        assertEquals("[brain, brain tumor, fetal liver]", sorted(web.getTissueList("human")));
        assertEquals("[kidney from a strain kept at the lab]", sorted(web.getTissueList("mouse")));
        assertEquals(">XM_022202 two\nkidney 3\n", web.getReport("XM_022202"));

        TissueInfoCacheImpl cache = new TissueInfoCacheImpl(TissueInfoJDBCImpl.getInstance());
        assertEquals("fetal liver", cache.getTissue("AA021633"));
        // the cache is serializable
        final java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        new java.io.ObjectOutputStream(bytes).writeObject(cache);
        cache = (TissueInfoCacheImpl) new java.io.ObjectInputStream(
            new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
        // After deserialization the cache is given its JDBC source again before it is read.
        cache.setSource(TissueInfoJDBCImpl.getInstance());
        assertEquals("fetal liver", cache.getDevStage("AA021633"));
        assertEquals("Homo sapiens", cache.getOrganism("AA040002"));
        assertNull(cache.getTissue("AA999999"));

        // an instance dropped by destroy() and finalized leaves the new one's statements alone
        TissueInfoNullsJDBCImpl old = TissueInfoNullsJDBCImpl.getInstance();
        old.destroy();
        final TissueInfoNullsJDBCImpl nulls = TissueInfoNullsJDBCImpl.getInstance();
        nulls.begin();
        old = null;
        System.gc();
        System.runFinalization();
        nulls.addInfo("AA050003", "Homo sapiens", "brain", "+brain");
        assertEquals("+brain", nulls.getCuratedTissue("AA050003"));
    }

    private static String sorted(final Iterator<?> it) {
        // The TreeSet sorts the values and merges duplicates.
        final Set<String> s = new TreeSet<String>();
        while (it.hasNext()) {
            s.add((String) it.next());
        }
        return s.toString();
    }
}
