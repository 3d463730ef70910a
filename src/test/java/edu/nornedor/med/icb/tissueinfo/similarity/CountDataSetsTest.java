/*
 * Exercises the tissue-count files and the programs built on them, mostly through Mains.run on a
 * temporary folder. Counts written with TissueESTCountsWriter are read back by accession and
 * printed by the reader's command line. Five EST-match converters are run over one small BLAST-hit
 * input and compared. Allen atlas expressions and transcript clusters are converted as well.
 * GeneTranscriptRelationships lookups are checked in both directions.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.nornedor.med.icb.identifier.IndexedIdentifier;
import edu.nornedor.med.icb.tissueinfo.similarity.clustering.TransformClusters;
import edu.priridor.crover.test.Mains;
import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.lang.MutableString;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tissue-count data sets: writing and reading them, and the programs that make them.
 */
public class CountDataSetsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File dir() {
        return tmp.getRoot();
    }

    @Test
    public void countsRoundTripWithRandomAccess() throws Exception {
        // Every file of the data set is named from this base, as the "-empty.est.counts.tissues"
        // file read below shows.
        final String basename = new File(dir(), "set").getPath();
        final TissueESTCountsWriter writer = new TissueESTCountsWriter(basename);
        // Registration order fixes each tissue's index: brain 0, liver 1, lung 2. getTissueType(1)
        // returning "liver" relies on it, and every counts array is positional in this order.
        writer.registerTissueType("brain");
        writer.registerTissueType("liver");
        writer.registerTissueType("lung");
        writer.writeTissueCounts("T1", new int[] {3, 0, 1});
        // An all-zero row is still stored, so hasSequence("T2") is true, while the never-written
        // T9 is false.
        writer.writeTissueCounts("T2", new int[] {0, 0, 0});
        writer.writeTissueCounts("T3", new int[] {0, 17, 2});
        writer.close();

        final TissueESTCountsReader reader = new TissueESTCountsReader(basename);
        assertEquals(3, reader.getTissueCountsNumber());
        assertEquals("liver", reader.getTissueType(1));
        final int[] counts = new int[3];
        // Reading T3 before T1, against write order, checks lookup by accession. The same array is
        // refilled on each call.
        reader.readCounts("T3", counts);
        assertArrayEquals(new int[] {0, 17, 2}, counts);
        reader.readCounts("T1", counts);
        assertArrayEquals(new int[] {3, 0, 1}, counts);
        assertTrue(reader.hasSequence("T2"));
        assertFalse(reader.hasSequence("T9"));
        reader.close();

        // tissues registered but no counts written, as on empty input
        final TissueESTCountsWriter empty = new TissueESTCountsWriter(basename + "-empty");
        empty.registerTissueType("brain");
        empty.close();
        assertEquals("brain\t0\n", Mains.read(new File(basename + "-empty.est.counts.tissues")));

        // The printed form lists only non-zero counts, so T1 shows brain 3 and lung 1 but no
        // liver. Rows follow the order given to -q.
        assertEquals("Accession: T3 [ tissue liver count: 17 ] [ tissue lung count: 2 ]\n"
            + "Accession: T1 [ tissue brain count: 3 ] [ tissue lung count: 1 ]\n",
            Mains.run(dir(), new String[0], TissueESTCountsReader.class, "-b", basename, "-q", "T3,T1"));
    }

    @Test
    public void dumpTissueCountsWithEachConverter() throws Exception {
        // The expected counts trace as follows. Q1 hits E1 and E2 (human uterus), E3 (human uterus
        // tumor) and E5 (mouse uterus, dropped by -o Homo_sapiens). Raw counting gives uterus 2.
        // Curated counting also maps the tumor to uterus, giving 3. Normal-only gives 2,
        // cancer-only gives uterus/cancer 1, and the combined cancer counts give both. Q2 hits E4
        // (vein) and E6 (leaf); leaf never counts.
        Mains.write(dir(), "ti_to", "Homo sapiens\tuterus\t1\nHomo sapiens\tuterus tumor\t2\n"
            + "Homo sapiens\tvein\t3\nMus musculus\tuterus\t4\nHomo sapiens\tleaf\t5\n");
        Mains.write(dir(), "ti_dev", "1\tadult\n");
        Mains.write(dir(), "ti_seq", "E1\t1\t1\nE2\t1\t1\nE3\t2\t1\nE4\t3\t1\nE5\t4\t1\nE6\t5\t1\n");
        Mains.write(dir(), "hits.tiac", "<?xml version=\"1.0\"?>\n<blast-hits>"
            + "<query-sequence><ac>Q1</ac><hit><ac>E1</ac></hit><hit><ac>E2</ac></hit><hit><ac>E3</ac></hit>"
            + "<hit><ac>E5</ac></hit></query-sequence><query-sequence><ac>Q2</ac><hit><ac>E4</ac></hit>"
            + "<hit><ac>E6</ac></hit></query-sequence></blast-hits>\n");
        Mains.write(dir(), "tissues.txt", "uterus\nvein\n");
        // Passes the curated mapping file as a setting. Mains.write returns the File, which is
        // concatenated as its path.
        final String[] settings = {"edu.priridor.crover.curated.tissue.file=" + Mains.write(dir(), "curated.txt",
            "uterus\t+uterus\nuterus tumor\t+uterus, /cancer\nvein\t+vein\nleaf\t+leaf, !plant\n")};
        final String[][] expected = {
            {"EstMatch2RawTissueCounts", "Q1 [ tissue uterus count: 2 ]", "Q2 [ tissue vein count: 1 ]"},
            {"EstMatch2CuratedTissueCounts", "Q1 [ tissue uterus count: 3 ]", "Q2 [ tissue vein count: 1 ]"},
            {"EstMatch2CuratedNormalTissueOnlyCounts", "Q1 [ tissue uterus count: 2 ]", "Q2 [ tissue vein count: 1 ]"},
            {"EstMatch2CuratedCancerTissueOnlyCounts", "Q1 [ tissue uterus/cancer count: 1 ]", "Q2"},
            {"EstMatch2CuratedCancerTissueCounts", "Q1 [ tissue uterus count: 2 ] [ tissue uterus/cancer count: 1 ]",
                "Q2 [ tissue vein count: 1 ]"}};
        for (final String[] e : expected) {
            final String out = Mains.run(dir(), settings, TiDumpTissueCounts.class, "-i", "hits.tiac", "-t",
                "tissues.txt", "-o", "Homo_sapiens", "-b", e[0], "-c", "edu.nornedor.med.icb.tissueinfo.similarity." + e[0]);
            // leaf is curated but absent from tissues.txt, so each run's output mentions it.
            assertTrue(out, out.contains("leaf"));
            assertEquals(e[0], "Accession: " + e[1] + "\nAccession: " + e[2] + "\n",
                Mains.run(dir(), new String[0], TissueESTCountsReader.class, "-b", e[0]));
        }
        // After the five runs, missing.txt holds just the one unlisted tissue.
        assertEquals("leaf\n", Mains.read(new File(dir(), "missing.txt")));
    }

    @Test
    public void allenGeneAtlasToCounts() throws Exception {
        new File(dir(), "xml").mkdir();
        new File(dir(), "data").mkdir();
        // Gene 11287 has two structures and 11302 has one. Gene 99999 has no transcript in the
        // mapping, so it is expected to be reported and skipped.
        Mains.write(dir(), "xml/genes.xml", "<?xml version=\"1.0\"?>\n<genes>"
            + gene("11287", "<genename>pregnancy zone protein</genename>",
                expression("0.16", "2.7", "Cerebellum") + expression("0.29", "1.2", "Hippocampal region"))
            + gene("11302", "", expression("0.31", "0.4", "Cerebellum"))
            + gene("99999", "", expression("0.2", "2.0", "Cerebellum")) + "</genes>\n");
        Mains.write(dir(), "list.txt", "genes.xml\n");
        // The leading "#" line is skipped, and tab and space separators are both accepted. 11287
        // maps to NM_1 and NM_2, so its counts are stored under each transcript, and NM_2 is
        // queried here.
        Mains.write(dir(), "data/mouse-entrez2transcript-ids.txt", "# gene transcript\n11287\tNM_1\n11287\tNM_2\n11302 NM_3\n");
        final String out = Mains.run(dir(), new String[0], AllenGeneAtlas2Counts.class, "-b", "allen", "-l", "list.txt",
            "-p", "xml", "-o", "mouse");
        // Each structure yields a level tissue and a density tissue, so two structures give four.
        assertTrue(out, out.contains("Found 4 tissues in input files.\n"));
        assertTrue(out, out.contains("Cannot get transcript ids for gene entrez id : 99999\n"));
        // densities are proportions, counted in whole percent
        assertEquals("Accession: NM_3 [ tissue Cerebellum-density count: 31 ]\n"
            + "Accession: NM_2 [ tissue Cerebellum-level count: 2 ] [ tissue Cerebellum-density count: 16 ] "
            + "[ tissue Hippocampal region-level count: 1 ] [ tissue Hippocampal region-density count: 29 ]\n",
            Mains.run(dir(), new String[0], TissueESTCountsReader.class, "-b", "allen", "-q", "NM_3,NM_2"));
    }

    private static String gene(final String entrez, final String extra, final String expressions) {
        return "<gene><entrezgeneid type=\"integer\">" + entrez + "</entrezgeneid>" + extra
            + "<gene-expressions>" + expressions + "</gene-expressions></gene>";
    }

    private static String expression(final String density, final String level, final String structure) {
        return "<gene-expression><avgdensity type=\"float\">" + density + "</avgdensity><avglevel type=\"float\">"
            + level + "</avglevel><structurename>" + structure + "</structurename></gene-expression>";
    }

    @Test
    public void transformClustersToGeneLists() throws Exception {
        // The last field lists transcripts. Cluster 1 maps to genes 11287 and 11302 (NM_X is
        // unknown). Cluster 2 maps to 11287 alone and yields no line. Cluster 3 maps to 11302 and
        // 11303.
        Mains.write(dir(), "clusters.txt", "3\t0.5\t0.1\t0.9\tNM_1 NM_3 NM_X\n1\t0.1\t0.1\t0.1\tNM_2\n2\t0\t0\t0\tNM_3 NM_4\n");
        Mains.write(dir(), "genes.txt", "11287\tNM_1\n11287\tNM_2\n11302\tNM_3\n11303\tNM_4\n");
        Mains.run(dir(), new String[0], TransformClusters.class, "-i", "clusters.txt", "-g", "genes.txt", "-l", "path",
            "-o", "out.txt");
        // Only two lines come out: the single-gene cluster is skipped, and the third input becomes
        // path_1.
        final String[] lines = Mains.read(new File(dir(), "out.txt")).split("\n");
        assertEquals(2, lines.length);
        // The order of genes within a line is not fixed, hence the alternation. Each line ends
        // with a space.
        assertTrue(lines[0], lines[0].matches("path_0\t(11287 11302|11302 11287) "));
        assertTrue(lines[1], lines[1].matches("path_1\t(11302 11303|11303 11302) "));
    }

    @Test
    public void geneTranscriptLookupsBothWays() throws Exception {
        final GeneTranscriptRelationships gtr = new GeneTranscriptRelationships();
        // Transcripts are indexed in file order (T1 0, T2 1, T3 2) and genes likewise (G1 0, G2
        // 1).
        final IndexedIdentifier transcripts = gtr.load(Mains.write(dir(), "g.txt",
            "# comment\nG1\tT1\nG2 T2\nG1\tT3\n").getPath());
        assertEquals(2, gtr.getNumberOfGenes());
        final int t3 = transcripts.getInt(new MutableString("T3"));
        assertEquals(2, t3);
        assertEquals("G1", gtr.getGeneId(gtr.transcript2Gene(t3)).toString());
        assertEquals(new IntOpenHashSet(new int[] {0, 2}), gtr.getTranscriptSet(new MutableString("G1")));
        assertNull(gtr.getTranscriptSet(new MutableString("G9")));
        // 7 is not a known transcript index, so the answer is -1.
        assertEquals(-1, gtr.transcript2Gene(7));
        // The unknown index 7 is left out of the result instead of adding -1.
        assertEquals(new IntOpenHashSet(new int[] {0, 1}), gtr.transcript2Genes(new int[] {0, 1, 2, 7}));
        assertEquals(Integer.valueOf(1), gtr.geneId2Index.get("G2"));
        final IntOpenHashSet genes = new IntOpenHashSet(new int[] {0});
        // The returned set is a fresh copy: adding 99 leaves the next call's result unchanged.
        gtr.gene2Transcripts(genes).add(99);
        assertEquals(new IntOpenHashSet(new int[] {0, 2}), gtr.gene2Transcripts(genes));
    }
}
