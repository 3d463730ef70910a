/*
 * Runs TIQuerySql over one class-wide database and checks each option group in the tab-separated
 * .data table it writes, together with the .schema, .report and .cancer files. The setup imports
 * ESTS as flat-file records and adds E10 to the null table. It writes hits.tiac and
 * tidb/ti_matches.dat from the same HITS rows, so both carry identical query–hit pairs. query()
 * runs the tool; rows() and column() turn the table into one space-separated string per column, in
 * the order Q1 Q2 Q3. The static Audic–Claverie function is also checked against values worked out
 * by hand.
 */
package edu.priridor.crover.tools.tissue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.nornedor.med.icb.tissueinfo.cancer.plugin.CancerOptionHandler;
import edu.priridor.crover.test.Db;
import edu.priridor.crover.test.Mains;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * TIQuerySql's option groups, each checked in the table it writes, over a database holding three
 * queries: Q1 hits uterus (twice), vagina and a uterus tumor; Q2 vein, trigeminal ganglion, E10,
 * known only to the null table (vein), and E11, known to neither; Q3 a mouse uterus, uterus, leaf
 * (plant) and a non-specific EST.
 */
public class TIQuerySqlTest {

    /**
     * Shared by all tests, so every query uses its own output name.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Filled once in database() and passed to every TIQuerySql run.
     */
    private static String[] settings;

    /**
     * Accession, organism, tissue text and dev stage text; every tissue text has a line in the
     * curated tissue map.
     */
    private static final String[][] ESTS = {
        {"E1", "Homo sapiens", "uterus", "adult"}, {"E2", "Homo sapiens", "uterus", "adult"},
        {"E3", "Homo sapiens", "vagina", "fetus"}, {"E4", "Homo sapiens", "uterus tumor", "adult"},
        {"E5", "Homo sapiens", "vein", "adult"}, {"E6", "Homo sapiens", "trigeminal ganglion", "fetus"},
        {"E7", "Mus musculus", "uterus", "adult"}, {"E8", "Homo sapiens", "leaf", "adult"},
        {"E9", "Homo sapiens", "mixed", "adult"}};

    /**
     * Query accession, then its hits in order; E10 and E11 are not among ESTS.
     */
    private static final String[][] HITS = {{"Q1", "E1", "E2", "E3", "E4"}, {"Q2", "E5", "E6", "E10", "E11"},
        {"Q3", "E7", "E1", "E8", "E9"}};

    @BeforeClass
    public static void database() throws Exception {
        final File dir = tmp.getRoot();
        // Tissue map: the tumor line adds /cancer, leaf adds !plant and mixed maps to !all. The
        // stage map curates fetus to embryo.
        settings = Db.settings(dir,
            "uterus\t+uterus\nvagina\t+vagina\nuterus tumor\t+uterus, /cancer\nvein\t+vein\n"
            + "trigeminal ganglion\t+trigeminal ganglion\nleaf\t+leaf, !plant\nmixed\t!all\n",
            "adult\t+adult\nfetus\t+embryo\nunknown\t!unknown\n");
        final StringBuilder dbest = new StringBuilder();
        for (final String[] e : ESTS) {
            dbest.append("LOCUS       ").append(e[0]).append("\nACCESSION   ").append(e[0])
                .append("\n  ORGANISM  ").append(e[1]).append("\n                     /tissue_type=\"")
                .append(e[2]).append("\"\n                     /dev_stage=\"").append(e[3]).append("\"\n//\n");
        }
        Mains.write(dir, "dbest.txt", dbest.toString());
        Mains.run(dir, settings, TIimport.class, "-i", "dbest.txt");
        // E10 goes into the null table only, through TINullImport.
        Mains.write(dir, "nulls.txt", "E10\tHomo sapiens\tvein\n");
        Mains.run(dir, settings, TINullImport.class, "-nullfile", "nulls.txt");
        final StringBuilder tiac = new StringBuilder("<?xml version=\"1.0\"?>\n<blast-hits>");
        final StringBuilder matches = new StringBuilder();
        for (final String[] q : HITS) {
            // One query-sequence element per HITS row. Its residue codes are "ACGT" plus the query
            // accession, which lets each sequence be told apart in the report.
            tiac.append("<query-sequence><type>dna</type><ac>").append(q[0]).append("</ac>");
            for (int i = 1; i < q.length; i++) {
                tiac.append("<hit><ac>").append(q[i]).append("</ac></hit>");
                // The same pairs go to ti_matches.dat as "query,hit" lines.
                matches.append(q[0]).append(',').append(q[i]).append('\n');
            }
            tiac.append("<residue-codes>ACGT").append(q[0]).append("</residue-codes></query-sequence>");
        }
        Mains.write(dir, "hits.tiac", tiac.append("<database>est</database></blast-hits>\n").toString());
        Mains.write(dir, "tidb/ti_matches.dat", matches.toString());
    }

    /** Runs TIQuerySql with -tiac hits.tiac -out NAME and the options; returns NAME.data's rows. */
    private static Map<String, Map<String, String>> query(final String name, final String... options)
        throws Exception {
        // The fixed arguments come first, then the options in the order given.
        final List<String> args = new ArrayList<String>();
        args.add("-tiac");
        args.add("hits.tiac");
        args.add("-out");
        args.add(name);
        for (final String o : options) {
            args.add(o);
        }
        Mains.run(tmp.getRoot(), settings, TIQuerySql.class, args.toArray(new String[0]));
        // Reads only NAME.data; tests that need the .schema, .report or .cancer file read it
        // directly.
        return rows(new File(tmp.getRoot(), name + ".data"));
    }

    /** @return the rows of an InsightfulMiner data file, by accession, then by column name */
    static Map<String, Map<String, String>> rows(final File data) throws Exception {
        // String.split drops trailing empty strings, so the final newline adds no empty row; the
        // first line is the header.
        final String[] lines = Mains.read(data).split("\n");
        final String[] header = lines[0].split("\t");
        final Map<String, Map<String, String>> rows = new LinkedHashMap<String, Map<String, String>>();
        for (int i = 1; i < lines.length; i++) {
            // The -1 limit keeps empty trailing cells; every row must have at least as many cells
            // as the header.
            final String[] cells = lines[i].split("\t", -1);
            final Map<String, String> row = new LinkedHashMap<String, String>();
            for (int c = 0; c < header.length; c++) {
                row.put(header[c], cells[c]);
            }
            // Keyed by the first cell, the accession, in file order; a repeated accession would
            // replace the earlier row.
            rows.put(cells[0], row);
        }
        return rows;
    }

    private static String column(final Map<String, Map<String, String>> rows, final String name) {
        final StringBuilder s = new StringBuilder();
        for (final Map<String, String> row : rows.values()) {
            // A row without the named column adds "null"; trim then removes the last space.
            s.append(row.get(name)).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void tableFormatsAndQuerySelection() throws Exception {
        final Map<String, Map<String, String>> rows = query("plain");
        // Every query of hits.tiac appears in its own order, each with its four hits.
        assertEquals("Q1 Q2 Q3", String.join(" ", rows.keySet()));
        assertEquals("4 4 4", column(rows, "hit#"));
        // The default schema has a file line, then one name and type per column.
        assertEquals("file\t" + "plain.data\naccession number\tstring\nhit#\tinteger\n",
            Mains.read(new File(tmp.getRoot(), "plain.schema")));

        query("mineset", "-format", "Mineset", "-isTissueSpecific");
        assertEquals("input {\n\tstring \"accession number\";\n\tint \"hit#\";\n\tboolean \"tissue specific?\";\n"
            + "} in \"mineset.data\";\n", Mains.read(new File(tmp.getRoot(), "mineset.schema")));
        // The Mineset data file has no header line, so it is read raw; rows() would take its first
        // row as the header.
        assertEquals("Q1\t4\ttrue\nQ2\t4\ttrue\nQ3\t4\ttrue\n", Mains.read(new File(tmp.getRoot(), "mineset.data")));

        Mains.write(tmp.getRoot(), "accs.txt", "Q3\n");
        // -acc and -accs combine: Q1 comes from the option and Q3 from the file.
        assertEquals("[Q1, Q3]", query("some", "-acc", "Q1", "-accs", "accs.txt").keySet().toString());

        Mains.write(tmp.getRoot(), "second.tiac", Mains.read(new File(tmp.getRoot(), "hits.tiac")));
        Mains.write(tmp.getRoot(), "third", Mains.read(new File(tmp.getRoot(), "hits.tiac")));
        Mains.write(tmp.getRoot(), "list.txt", "hits.tiac\nsecond.tiac\nthird\n");
        // Each listed hit file gets its own table, named by -out, an underscore and the file name
        // without .tiac; "third" keeps its whole name.
        Mains.run(tmp.getRoot(), settings, TIQuerySql.class, "-tiacs", "list.txt", "-out", "many");
        assertEquals(3, rows(new File(tmp.getRoot(), "many_second.data")).size());
        assertEquals(3, rows(new File(tmp.getRoot(), "many_third.data")).size());
        assertEquals(3, rows(new File(tmp.getRoot(), "many_hits.data")).size());
    }

    @Test
    public void specificityAndExpressionFollowTheHierarchy() throws Exception {
        Mains.write(tmp.getRoot(), "spec.txt", "urogenital\n");
        Mains.write(tmp.getRoot(), "expr.txt", "cranial_nerves\n");
        // Terms with underscores appear with spaces in the column names (smooth_muscle becomes
        // smooth muscle). The -File options read one term per line.
        final Map<String, Map<String, String>> rows = query("expr", "-isSpecificTo", "uterus",
            "-isSpecificToFile", "spec.txt", "-isTissueSpecific", "-isExpressedIn", "smooth_muscle",
            "-isExpressedInFile", "expr.txt", "-numExpressedIn", "urogenital", "-numExpressedInFile", "expr.txt",
            "-mostExpressedIn", "-purity", "0.7");
        // Q1 has 3 of 4 uterus hits (E1, E2 and the tumor E4), 0.75 ≥ 0.7.
        assertEquals("true false false", column(rows, "specific to (uterus)"));
        assertEquals("true false false", column(rows, "specific to (urogenital)"));
        assertEquals("true false true", column(rows, "expressed in (smooth muscle)"));
        assertEquals("false true false", column(rows, "expressed in (cranial nerves)"));
        // All four of Q1's hits are urogenital. Q3 counts E7 and E1, since no organism filter is
        // set here.
        assertEquals("4 0 2", column(rows, "times expressed in (urogenital)"));
        assertEquals("0 1 0", column(rows, "times expressed in (cranial nerves)"));
        assertEquals("uterus vein uterus", column(rows, "most expressed in"));

        final Map<String, Map<String, String>> strict = query("strict", "-isSpecificTo", "uterus", "-purity", "0.8");
        // Q1's 0.75 falls below 0.8.
        assertEquals("false false false", column(strict, "specific to (uterus)"));
    }

    @Test
    public void developmentStages() throws Exception {
        Mains.write(tmp.getRoot(), "stages.list", "embryo\n");
        final Map<String, Map<String, String>> rows = query("dev", "-expDevStage", "adult", "-expDevFile",
            "stages.list", "-specDevStage", "adult", "-specDevFile", "stages.list", "-numDevStage", "adult",
            "-numDevFile", "stages.list", "-devSummary", "-purity", "0.7");
        // Adult and embryo hits per query: Q1 has 3 and 1 (E3 is fetus), Q2 has E5 and E6 (one of
        // each), Q3 has 4 and 0.
        assertEquals("true true true", column(rows, "expressed in stage (adult)"));
        assertEquals("true true false", column(rows, "expressed in stage (embryo)"));
        // At 0.7, Q1's 3/4 = 0.75 and Q3's 4/4 pass, and Q2 does not.
        assertEquals("true false true", column(rows, "specific to stage (adult)"));
        assertEquals("false false false", column(rows, "specific to stage (embryo)"));
        assertEquals("3 1 4", column(rows, "times expressed in stage (adult)"));
        assertEquals("1 1 0", column(rows, "times expressed in stage (embryo)"));
        assertEquals("embryo,adult embryo,adult adult", column(rows, "dev stage summary"));
    }

    @Test
    public void plantsSummariesNullsAndOrganism() throws Exception {
        // -organism takes two words, Homo and sapiens.
        final Map<String, Map<String, String>> rows = query("misc", "-numPlant", "-tissueSummary",
            "-nullCount", "-useNulls", "-organism", "Homo", "sapiens", "-numExpressedIn", "uterus");
        // Only Q3's E8, the leaf, is curated as plant.
        assertEquals("0 0 1", column(rows, "plant hits"));
        assertEquals("uterus,vagina vein,trigeminal ganglion uterus,leaf", column(rows, "tissue summary"));
        // Q2's E10 and E11 are missing from the main table; of the two, only E10 is in the null
        // table.
        assertEquals("0 2 0", column(rows, "null count"));
        assertEquals("0 1 0", column(rows, "nullInfoHits#"));
        // Q2 keeps E5 and E6, and Q3 drops the mouse E7.
        assertEquals("4 2 3", column(rows, "hit# after filtering"));
        // Q1 counts E1, E2 and the tumor E4; Q3 counts only E1 once E7 is dropped.
        assertEquals("3 0 1", column(rows, "times expressed in (uterus)"));
    }

    @Test
    public void organismFilterWithStagesAndCancerReport() throws Exception {
        final Map<String, Map<String, String>> rows = query("human", "-organism", "Homo", "sapiens",
            "-devSummary", "-numDevStage", "adult", "-cancerReport");
        // The summary is unchanged by the filter, while Q3's adult count falls from 4 to 3 without
        // E7.
        assertEquals("embryo,adult embryo,adult adult", column(rows, "dev stage summary"));
        assertEquals("3 1 3", column(rows, "times expressed in stage (adult)"));
        final String cancer = Mains.read(new File(tmp.getRoot(), "human.cancer"));
        // Cancer rows hold query, hit and + or -. The tail has no E7 row, and Q2 has no rows for
        // E10 or E11.
        assertTrue(cancer, cancer.endsWith("Q2\tE6\t-\nQ3\tE1\t-\nQ3\tE8\t-\nQ3\tE9\t-\n"));
    }

    @Test
    public void libraryDivision() throws Exception {
        final Map<String, Map<String, String>> rows = query("lib", "-libraryDivisionTissue", "urogenital",
            "-libraryDivisionSeed", "7", "-printLibraries");
        // The check sums the two library counts, so it fixes the total without fixing how the hits
        // split between the libraries.
        assertEquals("3 0 0", sum(rows, "Library1#", "Library2#"));
        assertEquals("1 0 0", column(rows, "vagina"));
        // Q1 counts 2 uterus here, without the tumor E4; Q3 counts E7 and E1.
        assertEquals("2 0 2", column(rows, "uterus"));
        final Map<String, Map<String, String>> mei = query("mei", "-splitOnMEI", "-printLibraries");
        assertEquals("0 1 0", column(mei, "vein"));
        // With -splitOnMEI the tissue columns follow the accession and hit count, and only uterus
        // and vein appear.
        assertEquals("[accession number, hit#, uterus, vein]", mei.get("Q1").keySet().toString());
    }

    /**
     * Rows are taken in table order; a cell that is not an integer makes parseInt throw.
     */
    private static String sum(final Map<String, Map<String, String>> rows, final String a, final String b) {
        final StringBuilder s = new StringBuilder();
        for (final Map<String, String> row : rows.values()) {
            s.append(Integer.parseInt(row.get(a)) + Integer.parseInt(row.get(b))).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void reportAndCancerFiles() throws Exception {
        query("rep", "-report", "-cancerReport");
        final String report = Mains.read(new File(tmp.getRoot(), "rep.report"));
        // Each entry header follows a newline: ">" plus the query, " seq_" and its 0-based
        // position in hits.tiac. The residue codes and then one line per hit follow.
        assertTrue(report, report.startsWith("\n>Q1 seq_0\nACGTQ1\nE1\t\tHomo sapiens\t\t\tuterus\n"));
        assertTrue(report, report.contains("\n>Q3 seq_2\nACGTQ3\n"));
        final String cancer = Mains.read(new File(tmp.getRoot(), "rep.cancer"));
        // Only E4, the hit whose curated tissue carries /cancer, is marked +.
        assertTrue(cancer, cancer.startsWith("Q1\tE1\t-\nQ1\tE2\t-\nQ1\tE3\t-\nQ1\tE4\t+\nQ2\tE5\t-\n"));
    }

    @Test
    public void cancerColumnsWithAndWithoutTheAudicClaverieTest() throws Exception {
        final Map<String, Map<String, String>> plain = query("cancer", "-cancer");
        // E4 is Q1's only tumor hit and its other three are non tumor; Q2 and Q3 have no tumor
        // hits.
        assertEquals("1 0 0", column(plain, "hit# tumor"));
        assertEquals("3 4 4", column(plain, "hit# non tumor"));
        // Without -audic-claverie-test the P-value column holds NaN.
        assertEquals("NaN NaN NaN", column(plain, "P-value cancer"));
        final Map<String, Map<String, String>> test = query("audic", "-cancer", "-audic-claverie-test");
        // Q1 and Q3 are mostly uterus: x = 1 of n1 = 1 tumor hits, y = 3 of n2 = 3 + 4, r = 7;
        // y is below its expected 7, so P = p(0) + ... + p(3) = (384 + 672 + 882 + 1029) / 24576
        assertEquals(2967.0 / 24576, Double.parseDouble(test.get("Q1").get("P-value cancer")), 1e-12);
        // Q2 has no tumor hits, and its P-value is exactly 1.0.
        assertEquals(1.0, Double.parseDouble(test.get("Q2").get("P-value cancer")), 0);
        assertEquals("uterus", test.get("Q1").get("P-value tissue"));
    }

    @Test
    public void audicClaverieAgainstHandComputedValues() {
        // x = 1 of 1, y = 3 of 3: r = 3, p(0) = 1/16, p(1) = 3/32, p(2) = 27/256; 1 - 67/256
        assertEquals(189.0 / 256, CancerOptionHandler.audicClaverie(1, 3, 1, 3), 1e-12);
        // y = 0 below its expected 2: p(0) = (1/3)^2
        assertEquals(1.0 / 9, CancerOptionHandler.audicClaverie(1, 0, 1, 2), 1e-12);
        // The arguments are x, y, n1, n2 as above; with n1 = 0 the result is exactly 1.0.
        assertEquals(1.0, CancerOptionHandler.audicClaverie(2, 1, 0, 5), 0);
    }
}
