package edu.nornedor.med.icb.tissueinfo.owl;

import edu.priridor.crover.tools.tissue.Hierarchy;
import edu.stanford.smi.protegex.owl.ProtegeOWL;
import edu.stanford.smi.protegex.owl.jena.JenaOWLModel;
import edu.stanford.smi.protegex.owl.model.OWLNamedClass;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;

/** Export a set of interfaces to OWL format.
 */
public class ExportOntology extends Hierarchy {

    /** Writes the OWL version of the ontology to the provided file name.
     *
     * @param exportFilename name where the OWL should be stored.
     * @return a list of errors/exception found during the save operation. An empty list indicates success.
     * @throws java.lang.ClassNotFoundException if a class is missing.
     * @throws URISyntaxException if there is a problem obtaining the URL.
     */
    public final ArrayList export(final String exportFilename) throws ClassNotFoundException, URISyntaxException {
        // Classes are created in this in-memory model under their simple names only, so interfaces
        // with the same simple name in different packages merge into one OWL class.
        final JenaOWLModel owlModel = ProtegeOWL.createJenaOWLModel();
        final PackageInspector packageInspector = new PackageInspector(getHierarchyPackage());
        // Names come from the package directory listing without the ".class" suffix, so they must
        // be joined back to the package name before loading.
        for (String className: packageInspector.getPackageContents()) {
            String separator = ".";
            // Avoids a doubled dot when the package name is given with a trailing dot.
            if (getHierarchyPackage().endsWith(".")) {
                separator = "";
            }
            // A name that cannot be loaded throws and aborts the whole export; nothing is saved.
            final Class tissueInfoClass = Class.forName(getHierarchyPackage() + separator + className);
            // Only interfaces become OWL classes; concrete classes in the package are skipped.
            if (tissueInfoClass.isInterface()) {
                // The class may already exist because an earlier interface listed it as a
                // superinterface, so reuse it rather than create it again.
                OWLNamedClass namedClass = owlModel.getOWLNamedClass(tissueInfoClass.getSimpleName());
                if (namedClass == null) {
                    namedClass = owlModel.createOWLNamedClass(tissueInfoClass.getSimpleName());
                }
                // getInterfaces returns only direct superinterfaces, so each OWL class is linked
                // to its immediate parents only.
                final Class[] interfaces = tissueInfoClass.getInterfaces();
                for (Class tissueInfoInterface: interfaces) {
                    if (owlModel.getOWLNamedClass(tissueInfoInterface.getSimpleName()) != null) {
                        namedClass.addSuperclass(owlModel.getOWLNamedClass(tissueInfoInterface.getSimpleName()));
                    } else {
                        namedClass.addSuperclass(owlModel.createOWLNamedClass(tissueInfoInterface.getSimpleName()));
                    }
                }
            }
        }
        ArrayList errors = new ArrayList();
        // Save problems are collected into the list instead of thrown; an empty list means the
        // file was written.
        owlModel.save(new File(exportFilename).toURI(), "RDF/XML-ABBREV", errors);
        return errors;
    }

    /** Default constructor. */
    public ExportOntology() {
        super();
    }


    /** Main method provides a way to run from the command line.
     *
     * @param args[0] name of the file where the ontology should be written
     * */
    public static void main(final String[] args) {
        final String exportFilename = args[0];
        final ExportOntology exporter = new ExportOntology();
        ArrayList errors = null;
        try {
            errors = exporter.export(exportFilename);
        } catch (ClassNotFoundException e) {
            // Exceptions go into the same list so the report below treats load failures and save
            // errors alike.
            errors = new ArrayList();
            errors.add(e);
        } catch (URISyntaxException e) {
            errors = new ArrayList();
            errors.add(e);
        }
        // Both the success path and every catch assign a list, so errors is never null here.
        if (errors.isEmpty()) {
            System.out.println("OWL ontology saved to " + exportFilename);
        } else {
            System.out.println("Save failed with the following errors:");
            for (Object error: errors) {
                System.out.println(error);
            }
        }
    }

    public static void execute() {
        System.out.println("execute!");
    }
}
