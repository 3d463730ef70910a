/*
 * Tests the curated-text classes, the loading of curation files and the programs that read those
 * files. In the curation files each line is raw text, a tab, then curated text. In curated text,
 * '+' items are elements, and "/cancer", "!all", "!plant" and "!unknown" are flags. The programs
 * run in child JVMs. Their system properties name tissue and stage files that settings() writes
 * again into each test's own temporary folder.
 */
package edu.priridor.crover.tools.tissue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.priridor.crover.test.Mains;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.NoSuchElementException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The curated text, the curation files and the programs that read them.
 */
public class CurationTest {

    /**
     * Raw tissue, tab, curated text on each line; the lookup test and the programs all read this
     * set.
     */
    private static final String TISSUES = "brain\t+brain\nwhole brain\t+brain, +head\n"
        + "mixed\t!all\nbrain tumor\t+brain, /cancer\nleaf\t+leaf, !plant\nuterus\t+uterus\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes both curated files again and returns the properties that name them; "?" is a raw
     * stage whose curation is !unknown.
     */
    private String[] settings() throws IOException {
        final File tissues = Mains.write(tmp.getRoot(), "tissues.txt", TISSUES);
        final File stages = Mains.write(tmp.getRoot(), "stages.txt",
                "Early embryo\t+embryo\nadult and fetus\t+adult, +embryo\n?\t!unknown\n");
        return new String[] {"edu.priridor.crover.curated.tissue.file=" + tissues,
            "edu.priridor.crover.curated.devStage.file=" + stages};
    }

    @Test
    public void curatedTextElementsAndFlags() {
        // Only the '+' items count as elements, so "/cancer" adds no third element. The raw text
        // is returned unchanged.
        final CuratedTissue ct = new CuratedTissue("+brain, +white blood cell, /cancer");
        assertEquals(2, ct.getElementNumber());
        assertEquals("white blood cell", ct.getElement(1));
        assertTrue(ct.contains("brain"));
        assertFalse(ct.contains("head"));
        assertTrue(ct.isCancer());
        assertFalse(ct.isAll() || ct.isPlant());
        assertEquals("+brain, +white blood cell, /cancer", ct.getRawTissueText());

        // A text made only of a flag, or one starting with '@', has no elements.
        final CuratedTissue all = new CuratedTissue("!all");
        assertEquals(0, all.getElementNumber());
        assertTrue(all.isAll());
        assertTrue(new CuratedTissue("+leaf, !plant").isPlant());
        assertEquals(0, new CuratedTissue("@raw text").getElementNumber());

        final CuratedDevStage ds = new CuratedDevStage("+adult, +embryo");
        assertEquals(2, ds.getElementNumber());
        assertTrue(ds.contains("embryo"));
        assertFalse(ds.isUnknown());
        assertTrue(new CuratedDevStage("!unknown").isUnknown());
    }

    @Test(expected = NoSuchElementException.class)
    public void curatedFileWithShortLine() throws IOException {
        // The second line has no tab and no curated text, which the constructor reports with
        // NoSuchElementException.
        new TissueCuration(new StringReader("brain\t+brain\nliver\n"));
    }

    @Test
    public void curationLookupIsExact() throws IOException {
        final TissueCuration tc = new TissueCuration(new StringReader(TISSUES));
        assertEquals("head", tc.getCuratedTissue("whole brain").getElement(1));
        // The lookup is exact and case-sensitive, so "Whole Brain" misses "whole brain"; a null
        // key gives null rather than an exception.
        assertNull(tc.getCuratedTissue("Whole Brain"));
        assertNull(tc.getCuratedTissue(null));
    }

    @Test
    public void getCuratedTissue() throws Exception {
        final File raw = Mains.write(tmp.getRoot(), "raw.txt", "whole brain\nnothing\nuterus\nbrain tumor\n");
        final File out = new File(tmp.getRoot(), "out.txt");
        // With -all, each element is followed by the names above it in the hierarchy. "whole
        // brain" expands to brain, head, central_NS, nervous_system, then its second element head,
        // and each raw line ends with a blank line. An uncurated line puts its message in the same
        // output file.
        Mains.run(tmp.getRoot(), settings(), GetCuratedTissue.class, "-i", raw.getPath(), "-o",
                out.getPath(), "-all");
        assertEquals("brain\nhead\ncentral_NS\nnervous_system\nhead\n\nNo curated tissue for: nothing\nuterus\n"
                + "urogenital\nmesoderm\nsmooth_muscle\nmuscle\n\nbrain\nhead\ncentral_NS\nnervous_system\n\n",
                Mains.read(out));
        // Without -o the lines go to stdout. With -cancer only raw tissues whose curation carries
        // /cancer are printed, plus the message for the uncurated line.
        final String cancer = Mains.run(tmp.getRoot(), settings(), GetCuratedTissue.class, "-i",
                raw.getPath(), "-cancer");
        assertEquals("No curated tissue for: nothing\nbrain tumor\n", cancer);
    }

    @Test
    public void getCuratedDevStage() throws Exception {
        final File raw = Mains.write(tmp.getRoot(), "raw.txt", "adult and fetus\nbogus\n");
        final File out = new File(tmp.getRoot(), "out.txt");
        // "adult and fetus" has two elements, so it prints two lines and a blank line; "bogus"
        // prints a message instead.
        Mains.run(tmp.getRoot(), settings(), GetCuratedDevStage.class, "-i", raw.getPath(), "-o",
                out.getPath());
        assertEquals("adult\nembryo\n\nNo curated developmental stage for: bogus\n", Mains.read(out));
    }

    @Test
    public void replaceRawTissue() throws Exception {
        Mains.write(tmp.getRoot(), "numbered.txt", "1\tbrain\n2\tmixed\n3\tnothing\n\n4\twhole brain\n");
        // The program reads "number tab raw tissue" lines and writes ReplaceRawTissue.out and
        // ReplaceRawTissue.err in the working directory. Each curated element gets its own
        // numbered line, so 4 appears twice, and "!all" becomes "all". An uncurated line and a
        // line with no number, such as the blank one, go to the error file.
        Mains.run(tmp.getRoot(), settings(), ReplaceRawTissue.class, "-i", "numbered.txt");
        assertEquals("1\tbrain\n2\tall\n4\tbrain\n4\thead\n",
                Mains.read(new File(tmp.getRoot(), "ReplaceRawTissue.out")));
        assertEquals("No curated tissue for: 3\tnothing\nNo numbered tissue in: \n",
                Mains.read(new File(tmp.getRoot(), "ReplaceRawTissue.err")));
    }

    @Test
    public void builtInChecksOfTheCurations() throws Exception {
        final String tissues = Mains.write(tmp.getRoot(), "t.txt",
                "brain,liver,kidney,lung,heart,spleen\t+brain, +liver, +heart\n").getPath();
        final String[] props = settings();
        // Replaces only the first property, the tissue file, with a one-line curation of a
        // comma-listed raw tissue, so the built-in check sees three elements with heart last.
        props[0] = "edu.priridor.crover.curated.tissue.file=" + tissues;
        final String t = Mains.run(tmp.getRoot(), props, TissueCuration.class);
        assertTrue(t, t.contains("brain liver heart \nEST is from 3 tissue(s)\nEST is from heart tissue\n"));
        final String d = Mains.run(tmp.getRoot(), settings(), DevStageCuration.class);
        assertTrue(d, d.contains("embryo \nEST is from 1 developmental stage(s)\n"
                + "EST is from the embryonic developmental stage\n"));
    }
}
