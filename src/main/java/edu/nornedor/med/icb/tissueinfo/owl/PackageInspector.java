package edu.nornedor.med.icb.tissueinfo.owl;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Inspects a Java Package.
 */
public class PackageInspector {

    /**
     * Used to log messages associated with this class.
     */
    private static final Log LOG = LogFactory.getLog(PackageInspector.class);

    /** Keep track of the package name. */
    private String packageName = "";

    /**
     * Creates a new PackageInspector for the specified package.
     *
     * @param newPackageName the name of the package to inspect.
     */
    public PackageInspector(final String newPackageName) {
        setPackageName(newPackageName);
    }

    /**
     * Set the name of the package that should be inspected.
     * @param newPackageName the package name.
     */
    public final void setPackageName(final String newPackageName) {
        packageName = newPackageName;
    }

    /** @return the name of the package being inspected. */
    public final String getPackageName() {
        return packageName;
    }

    /**
     * Return a list of the contents of the package referenced by this instance.
     *
     * @return a list of classes contained in the package (duh..)
     * @throws URISyntaxException if the package contents cannot be found.
     */
    public final List<String> getPackageContents() throws URISyntaxException {
        final String directoryName = convertPackageNameToPath(getPackageName());
        final List<String> classArray = new ArrayList<String>();
        // The leading slash resolves the path from the classpath root rather than relative to this
        // class's package.
        final URL url = PackageInspector.class.getResource("/" + directoryName);
        if (url == null) {
            return classArray;
        }
        // Only works when the package is a plain directory, since new File(URI) rejects URIs that
        // are not file URIs, such as entries inside a jar.
        final File directory = new File(url.toURI());
        // A missing directory yields an empty list rather than an error.
        if (directory.exists()) {
            String[] files = directory.list();
            // Only the top level is listed, so subpackages are not included; nested classes appear
            // as names like Outer$Inner.
            for (final String file : files) {
                if (file.endsWith(".class")) {
                    if (PackageInspector.LOG.isDebugEnabled()) {
                        PackageInspector.LOG.debug("Adding: " + file);
                    }
                    // Strips the suffix, e.g. "Kidney.class" becomes "Kidney".
                    classArray.add(file.substring(0, file.length()
                            - ".class".length()));
                }
            }
        }
        return classArray;
    }

    /**
     * Return the package name expressed as a full path.
     *
     * @param name the package name to inspect
     * @return a string that contains the package name as a path.
     */
    private String convertPackageNameToPath(final String name) {
        // E.g. "a.b.c" becomes "a/b/c".
        return name.replace('.', '/');
    }
}
