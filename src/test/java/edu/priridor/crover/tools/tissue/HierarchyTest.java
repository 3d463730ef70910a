/*
 * Tests the tissue hierarchy, whose terms are types in the hierarchy package and whose containment
 * is checked through their interfaces. It also covers Hierarchy.contains by name and by curated
 * tissue, keyword lookup from the default list and from a jar named by a system property, and the
 * selection helper's parsing of a raw string.
 */
package edu.priridor.crover.tools.tissue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.priridor.crover.test.Mains;
import edu.priridor.crover.tools.tissue.hierarchy.cranial_nerves;
import edu.priridor.crover.tools.tissue.hierarchy.trigeminal_ganglion;
import edu.priridor.crover.util.Inspect;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The tissue hierarchy, its keywords and the selection helper.
 */
public class HierarchyTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void containmentOverTwoLevels() throws Exception {
        // Every type counts as having itself as an interface, and the relation is one-way: a nerve
        // group does not sit under its ganglion.
        assertTrue(Inspect.hasInterface(trigeminal_ganglion.class, cranial_nerves.class));
        assertTrue(Inspect.hasInterface(cranial_nerves.class, cranial_nerves.class));
        assertFalse(Inspect.hasInterface(cranial_nerves.class, trigeminal_ganglion.class));
        final Hierarchy h = new Hierarchy();
        // A name written with a space matches the type with an underscore, and containment holds
        // below the direct parent too.
        assertTrue(h.contains("cranial_nerves", "trigeminal ganglion"));
        assertTrue(h.contains("mesoderm", "vas_deferens"));
        assertTrue(h.contains("smooth_muscle", "uterus"));
        assertFalse(h.contains("urogenital", "vein"));
        // In the string form the first name is the ancestor, so hypothalamus does not contain
        // brain. The CuratedTissue form is true when one of its elements lies under the name, as
        // vagina does under urogenital.
        assertTrue(h.contains(new CuratedTissue("+hypothalamus"), "brain"));
        assertFalse(h.contains("hypothalamus", "brain"));
        assertTrue(h.contains(new CuratedTissue("+liver, +vagina"), "urogenital"));
        final String out = Mains.run(tmp.getRoot(), new String[0], Hierarchy.class);
        assertTrue(out, out.contains("EST is from 2 Curated Tissues:\n\tbrain\n\thead\n"));
    }

    @Test
    public void keywordsFromTheDefaultListAndFromAJar() throws Exception {
        // The lookup ignores case ("Brain") and returns curated terms with their '+' sign.
        assertEquals("[+brain_stem, +brain]", new HierarchyKeywords().query("Brain").toString());
        final File jar = new File(tmp.getRoot(), "ti.jar");
        final String dir = "edu/priridor/crover/tools/tissue/hierarchy/";
        // Copies three compiled hierarchy classes from the test classpath into a jar at their
        // package path; the child JVM finds them through the tissueinfo.jar property.
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (final String name : new String[] {"vagus_nerve", "trigeminal_nerve", "vein"}) {
                out.putNextEntry(new JarEntry(dir + name + ".class"));
                out.write(Files.readAllBytes(new File(
                        trigeminal_ganglion.class.getResource(name + ".class").toURI()).toPath()));
            }
        }
        final String nerve = Mains.run(tmp.getRoot(),
                new String[] {"edu.priridor.crover.tissueinfo.jar=" + jar}, TissueSelectionHelper.class,
                "-q", "nerve");
        final List<String> lines = new ArrayList<String>();
        for (final String line : nerve.split("\n")) {
            if (line.startsWith("curated tissue: ")) {
                // 16 is the length of "curated tissue: ". The expected list has the two nerve
                // terms and the raw "@nerve", but not vein.
                lines.add(line.substring(16));
            }
        }
        assertEquals("[+trigeminal_nerve, +vagus_nerve, @nerve]", lines.toString());
    }

    @Test
    public void tissueSelectionHelper() throws Exception {
        final TissueSelectionHelper tsh = new TissueSelectionHelper();
        // A one-line curation, so "white blood" parses to +blood along with hierarchy terms that
        // contain "white" or "blood", sorted by name.
        tsh.setTissueCuration(new TissueCuration(new java.io.StringReader("white blood\t+blood\n")));
        final List<String> sentences = new ArrayList<String>();
        for (final Object o : tsh.parseString("white blood")) {
            sentences.add(((TissueSelection) o).getSentence());
        }
        assertEquals("[+blood, +blood_vessel, +red_blood_cell, +white_adipose, +white_blood_cell]",
                sentences.toString());
    }
}
