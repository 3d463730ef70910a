/*
 * Stand-in for the Protege OWL API's OWLNamedClass, which no registry here serves: a named OWL
 * class of an Apache Jena model.
 */
package edu.stanford.smi.protegex.owl.model;

import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDFS;

public class OWLNamedClass {

    private final Resource resource;

    public OWLNamedClass(final Resource resource) {
        this.resource = resource;
    }

    /** Makes this class an rdfs:subClassOf the given one. */
    public void addSuperclass(final OWLNamedClass superclass) {
        resource.addProperty(RDFS.subClassOf, superclass.resource);
    }
}
