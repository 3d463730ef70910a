/*
 * Maps raw tissue strings to curated tissues using a tab-separated file that is read once at
 * construction into a map. The file comes from a named path, a Reader, or the path held in the
 * curated tissue property. getCuratedTissue looks up the exact raw string and wraps the curated
 * text in a CuratedTissue. getLowerCaseList rereads the property file on each call into a separate
 * map keyed by lower-cased raw tissue, leaving the constructor's map untouched.
 */
package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TissueCuration {

    // for now tissue normalization is simply based on a hash
    // reading a file with raw tissues and their curated version.

    private static final Log LOG = LogFactory.getLog(TissueCuration.class);
    /**
     * Exact, case-sensitive mapping from raw tissue to curated tissue text; only the constructors
     * fill it, and nothing changes it afterwards.
     */
    private final Map<String, String> hash;

    public TissueCuration(final String filename) throws IOException {
        this(new FileReader(filename));
    }

    public TissueCuration(final Reader curatedTissueReader) throws IOException {
        hash = new Hashtable<String, String>();
        read(curatedTissueReader);
    }

    private void read(final Reader curatedTissueReader) throws IOException {
        BufferedReader br = new BufferedReader(curatedTissueReader);
        String line;
        // Each line must hold at least two tab-separated fields, else nextToken throws
        // NoSuchElementException and construction fails; fields after the second are ignored, and
        // a repeated raw tissue keeps the value from its last line.
        while ((line = br.readLine()) != null) {
            StringTokenizer st = new StringTokenizer(line, "\t");
            hash.put(st.nextToken().trim(), st.nextToken().trim());
        }
        br.close();
    }

    /**
     * Same parsing as the read above, but it fills the caller's map instead of the field.
     */
    private void read(final Reader curatedTissueReader, final Map<String, String> tissues) throws IOException {
        BufferedReader br = new BufferedReader(curatedTissueReader);
        String line;
        while ((line = br.readLine()) != null) {
            StringTokenizer st = new StringTokenizer(line, "\t");
            tissues.put(st.nextToken().trim(), st.nextToken().trim());
        }
        br.close();
    }

    public TissueCuration() throws IOException {
        // by default, try to find the propertie we want.

        hash = new Hashtable<String, String>();
        String filename = CLI.getProperty("edu.priridor.crover.curated.tissue.file");
        // Without the property only an error is logged, so the map stays empty and every
        // getCuratedTissue call returns null.
        if (filename == null) {
            LOG.error("Cannot find curated tissue file. Please check the properties file");
        } else {
            read(new FileReader(filename));
        }
    }

    public final Map<String, String> getLowerCaseList(final boolean checkTissues) throws IOException {
        Map<String, String> oldList = new Hashtable<String, String>();
        String filename = CLI.getProperty("edu.priridor.crover.curated.tissue.file");

        if (filename == null) {
            LOG.error("Cannot find curated tissue file. Please check the properties file");
        } else {
            read(new FileReader(filename), oldList);
        }

        // return an hashtable in which tissues are case insensitive.

        Map<String, String> newList = new Hashtable<String, String>();

        // Keys that differ only in case collapse to one entry, and which curated value survives
        // depends on Hashtable iteration order. Example: Brain mapped to brain and BRAIN mapped to
        // nervous both land under brain, and with checkTissues a mismatch message is printed.
        for (String tissue : oldList.keySet()) {
            if (checkTissues && newList.containsKey(tissue.toLowerCase())) {
                if (!newList.get(tissue.toLowerCase()).equals(oldList.get(tissue))) {
                    System.out.println("Not the same tissue for " + tissue);
                }
            }
            newList.put(tissue.toLowerCase(), oldList.get(tissue));
        }
        return newList;
    }

    public final Map<String, String> getLowerCaseList() throws IOException {
        return getLowerCaseList(false);
    }

    public final CuratedTissue getCuratedTissue(final String rawTissue) {
        CuratedTissue ct = null;
        // Hashtable.get throws on a null key, so a null input returns null here instead; an
        // unknown raw tissue also returns null.
        if (rawTissue != null) {
            String tissue = hash.get(rawTissue);
            if (tissue != null) {
                ct = new CuratedTissue(tissue);
            }
        }
        return ct;
    }

    // just testing
    public static void main(String[] args) throws IOException {
        String rawTissue = "brain,liver,kidney,lung,heart,spleen";
        TissueCuration tc = new TissueCuration();
        CuratedTissue ct = tc.getCuratedTissue(rawTissue);

        System.out.println("raw tissue: " + rawTissue);
        if (ct != null) {
            int numTissues = ct.getElementNumber();
            for (int x=0; x<numTissues; x++) {
                System.out.print(ct.getElement(x) + " ");
            }
        }
        System.out.println();

        if (ct != null) {
            System.out.println("EST is from " + ct.getElementNumber() + " tissue(s)");
            if (ct.contains("heart")) {
                System.out.println("EST is from heart tissue");
            }
            if (ct.contains("colon")) {
                System.out.println("EST is from colon tissue");
            }
            if (ct.isCancer()) {
                System.out.println("EST is from tumor tissue");
            }
            if (ct.isAll()) {
                System.out.println("EST is from non-specific tissue");
            }
        }

        tc.getLowerCaseList(true);
    }
}
