/*
 * Checks TissueSummary and LibraryDivision in two ways. The first test imports twenty flat-file
 * records through TIimport into a test database and matches the text both mains print. The second
 * builds TissueInfoMemoryImpl straight from in-memory tables and calls TissueSummary's methods
 * directly. Its curated tissue and dev stage files are passed through system properties, which are
 * set before the objects are built and cleared afterwards.
 */
package edu.priridor.crover.tools.tissue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.priridor.crover.test.Db;
import edu.priridor.crover.test.Mains;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The built-in checks of TissueSummary and LibraryDivision over a database holding their
 * accessions.
 */
public class SummaryMainsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void tissueSummaryAndLibraryDivisionMains() throws Exception {
        // Pairs of accession and tissue text: eight plain brain, four hypothalamus, two
        // hippocampus, and one each of pineal gland, brain tumor, liver, uterus and vagina.
        final String[] tissues = {"T17043", "brain", "Z38881", "hypothalamus", "Z44823", "hypothalamus",
            "F05960", "brain", "F03789", "hippocampus", "R18423", "pineal gland", "H06329", "brain",
            "R96020", "liver", "AA701081", "hypothalamus", "AA708353", "hypothalamus", "AA719100",
            "hippocampus", "AA757813", "brain tumor", "AI635354", "brain", "AI760282", "brain",
            "AV725821", "uterus", "AV729050", "vagina", "BF513478", "brain", "BF514829", "brain",
            "BF846054", "brain"};
        final StringBuilder dbest = new StringBuilder();
        // Steps by two over the pairs, writing one record per accession with LOCUS, ACCESSION,
        // organism and tissue_type lines, closed by "//".
        for (int i = 0; i < tissues.length; i += 2) {
            dbest.append("LOCUS       ").append(tissues[i]).append("\nACCESSION   ").append(tissues[i])
                .append("\n  ORGANISM  Homo sapiens\n                     /tissue_type=\"")
                .append(tissues[i + 1]).append("\"\n//\n");
        }
        final File dir = tmp.getRoot();
        // The second text maps each raw tissue text to its curated term, tab-separated; the brain
        // tumor line also carries /cancer. The third text is the dev stage map.
        final String[] settings = Db.settings(dir, "brain\t+brain\n"
            + "hypothalamus\t+hypothalamus\nhippocampus\t+hippocampus\npineal gland\t+pineal gland\n"
            + "liver\t+liver\nbrain tumor\t+brain, /cancer\nuterus\t+uterus\nvagina\t+vagina\n",
            "unknown\t!unknown\n");
        Mains.write(dir, "dbest.txt", dbest.toString());
        // Imports the records before either main runs, so both read the same database.
        Mains.run(dir, settings, TIimport.class, "-i", "dbest.txt");

        final String summary = Mains.run(dir, settings, TissueSummary.class, "-purity", "0.4");
        assertTrue(summary, summary.contains("Purity rate: 0.4\nTissue summary indicates your gene has non-specific"));
        assertTrue(summary, summary.contains("Your gene is expressed only in brain\nYour gene is expressed 9 times in brain\n"));
        // Four matches the four hypothalamus records in the data.
        assertTrue(summary, summary.contains("Your gene is expressed 4 times in hypothalamus\n"));
        assertTrue(summary, summary.contains("The tissue your gene is most expressed in is: brain\n"));
        assertTrue(summary, summary.contains("Expressed in pineal gland? false\n"));

        final String division = Mains.run(dir, settings, LibraryDivision.class);
        // the brain, hypothalamus and hippocampus libraries, the tumor left out
        assertTrue(division, division.contains("divided? true\nnum libs 3\nlib count 1 7\nlib count 2 1\n"));
    }

    @Test
    public void mostExpressedDevStageCountsEveryAccession() throws Exception {
        final String tissues = Mains.write(tmp.getRoot(), "t.txt",
            "brain\t+brain\nhypothalamus\t+hypothalamus\nliver\t+liver\n").getPath();
        final String stages = Mains.write(tmp.getRoot(), "s.txt", "adult\t+adult\nfetus\t+embryo\n").getPath();
        // Set before TissueInfoMemoryImpl is built; the finally block clears both, so later tests
        // in the same JVM do not see them.
        System.setProperty("edu.priridor.crover.curated.tissue.file", tissues);
        System.setProperty("edu.priridor.crover.curated.devStage.file", stages);
        try {
            // Three tables: organism, tissue and tissue id; stage id and stage text; accession,
            // tissue id and stage id. The fourth argument is null.
            final TissueInfo ti = new TissueInfoMemoryImpl(
                new java.io.BufferedReader(new java.io.StringReader("Homo sapiens\tbrain\t1\n")),
                new java.io.BufferedReader(new java.io.StringReader("1\tadult\n2\tfetus\n")),
                new java.io.BufferedReader(new java.io.StringReader("A2\t1\t1\nA3\t1\t1\nA4\t1\t2\nA5\t1\t2\nA6\t1\t2\n")),
                null);
            final TissueSummary ts = new TissueSummary(new String[] {"A1", "A7", "A2", "A3", "A4", "A5", "A6"}, ti);
            // A1 and A7 have no row in the accession table, so the null count is 2.
            assertEquals(2, ts.getNullCount());
            // A2 and A3 have stage 1 (adult), and A4 to A6 have stage 2 (fetus, curated to
            // embryo): three against two.
            assertEquals("embryo", ts.mostExpressedInDevStage());
            // a tissue under the one asked for counts for it
            final TissueSummary brain = new TissueSummary(new String[] {"B1", "B2", "B3", "B4"}, new TissueInfoMemoryImpl(
                new java.io.BufferedReader(new java.io.StringReader("Homo sapiens\thypothalamus\t1\nHomo sapiens\tliver\t2\n")),
                new java.io.BufferedReader(new java.io.StringReader("1\tadult\n")),
                new java.io.BufferedReader(new java.io.StringReader("B1\t1\t1\nB2\t2\t1\nB3\t2\t1\nB4\t2\t1\n")), null));
            // Only B1, with hypothalamus, counts toward brain; B2 to B4 are liver.
            assertEquals(1, brain.numExpressedIn("brain"));
        } finally {
            System.clearProperty("edu.priridor.crover.curated.tissue.file");
            System.clearProperty("edu.priridor.crover.curated.devStage.file");
        }
    }
}
