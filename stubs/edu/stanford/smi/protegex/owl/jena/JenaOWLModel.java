/*
 * Stand-in for the Protege OWL API's JenaOWLModel, which no registry here serves: named OWL
 * classes in a plain Apache Jena model, and saving it in a Jena RDF syntax.
 */
package edu.stanford.smi.protegex.owl.jena;

import edu.stanford.smi.protegex.owl.model.OWLNamedClass;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Collection;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.OWL;
import org.apache.jena.vocabulary.RDF;

public class JenaOWLModel {

    /** the namespace of the classes this model names */
    public static final String NAMESPACE = "urn:tissueinfo:ontology#";

    private final Model model = ModelFactory.createDefaultModel();

    public JenaOWLModel() {
        model.setNsPrefix("", NAMESPACE);
        model.setNsPrefix("owl", OWL.NS);
    }

    /** @return the named OWL class, or null when the model has none of that name. */
    public OWLNamedClass getOWLNamedClass(final String name) {
        final Resource r = model.createResource(NAMESPACE + name);
        return model.contains(r, RDF.type, OWL.Class) ? new OWLNamedClass(r) : null;
    }

    public OWLNamedClass createOWLNamedClass(final String name) {
        return new OWLNamedClass(model.createResource(NAMESPACE + name, OWL.Class));
    }

    /**
     * Writes the model to the file of uri in the Jena syntax named by format, such as
     * "RDF/XML-ABBREV"; a failure goes into errors.
     */
    public void save(final URI uri, final String format, final Collection errors) {
        try (OutputStream out = new FileOutputStream(new java.io.File(uri))) {
            model.write(out, format);
        } catch (Exception e) {
            errors.add(e);
        }
    }
}
