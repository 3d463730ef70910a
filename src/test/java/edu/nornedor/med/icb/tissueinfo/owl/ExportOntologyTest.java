/*
 * Runs ExportOntology through Mains.run with an output path inside a temporary folder, then reads
 * the written file back with Jena as RDF/XML. It checks the console message, the number of OWL
 * classes and the rdfs:subClassOf parents of a few resources in the urn:tissueinfo:ontology#
 * namespace. A second run points at a path whose parent folder does not exist and checks the
 * printed error list.
 */
package edu.nornedor.med.icb.tissueinfo.owl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.priridor.crover.test.Mains;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.OWL;
import org.apache.jena.vocabulary.RDF;
import org.apache.jena.vocabulary.RDFS;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExportOntologyTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Gathers the local name of every rdfs:subClassOf object of r into a TreeSet, so duplicates
     * collapse and toString gives a sorted list such as "[smooth_muscle, urogenital]".
     */
    private static Set<String> parents(final Model model, final Resource r) {
        final Set<String> names = new TreeSet<String>();
        for (final RDFNode n : model.listObjectsOfProperty(r, RDFS.subClassOf).toList()) {
            names.add(n.asResource().getLocalName());
        }
        return names;
    }

    @Test
    public void exportsEachInterfaceWithItsDirectParents() throws Exception {
        final File owl = new File(tmp.getRoot(), "out.owl");
        final String out = Mains.run(tmp.getRoot(), new String[0], ExportOntology.class, owl.getPath());
        assertEquals("OWL ontology saved to " + owl + "\n", out);
        final Model model = ModelFactory.createDefaultModel();
        model.read(owl.toURI().toString(), "RDF/XML");
        final String ns = "urn:tissueinfo:ontology#";
        // The export is expected to hold exactly 218 resources typed owl:Class.
        assertEquals(218, model.listSubjectsWithProperty(RDF.type, OWL.Class).toList().size());
        assertEquals("[smooth_muscle, urogenital]", parents(model, model.getResource(ns + "uterus")).toString());
        assertEquals("[trigeminal_nerve]", parents(model, model.getResource(ns + "trigeminal_ganglion")).toString());
        // mesoderm extends no interface, so it is expected to carry no subClassOf triples at all.
        assertEquals("[]", parents(model, model.getResource(ns + "mesoderm")).toString());
    }

    @Test
    public void unwritablePathListsTheErrors() throws Exception {
        // The "missing" folder is never created, so the save cannot open the file.
        final String out = Mains.run(tmp.getRoot(), new String[0], ExportOntology.class,
                new File(tmp.getRoot(), "missing/out.owl").getPath());
        assertTrue(out, out.startsWith("Save failed with the following errors:\njava.io.FileNotFoundException"));
    }
}
