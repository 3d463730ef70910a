/*
 * Stand-in for the Protege OWL API's ProtegeOWL factory, which no registry here serves: only the
 * member that ExportOntology calls, handing the work on to Apache Jena.
 */
package edu.stanford.smi.protegex.owl;

import edu.stanford.smi.protegex.owl.jena.JenaOWLModel;

public final class ProtegeOWL {

    private ProtegeOWL() {
    }

    /** @return a new, empty OWL model held in memory. */
    public static JenaOWLModel createJenaOWLModel() {
        return new JenaOWLModel();
    }
}
