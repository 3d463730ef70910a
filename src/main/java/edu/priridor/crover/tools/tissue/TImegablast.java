package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.tools.tissue.xml.BlastHits;
import edu.priridor.crover.tools.tissue.xml.Hit;
import edu.priridor.crover.tools.tissue.xml.QuerySequence;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.Marshaller;

/**
 * <p>
 * This program assembles HSPs into BLASTHits. The criterion to go from an HSP
 * to a BLASTHit is a minimum length. If a group of HSPs corresponding to the
 * same pair of query and subject sequences is shorter than the minimum length
 * but it is longer than the minimum length when the HSPs are "assembled" then
 * the objects are classified as hits.</p>
 *
 * <p>Usage : TImegablast -m megablastresult -r <allowed error rate>
 * -l <required search length>. {-d <database>} {-e <expectation value>}.
 * The default database is dbest. The default expectation value is 1e-20.</p>
 *
 * <p>The -r option indicates the maximum allowed error in an hsp, as a fraction.
 * HSPs whose percent identity is below 100 - (100 * error) are ignored.</p>
 */
public class TImegablast {

    private static final Log LOG = LogFactory.getLog(TImegablast.class);
    /**
     * Per-subject best weighted identity, filled only when bestESTmatch is set and read by
     * cleanHSPs to keep a subject only for its best query.
     */
    private Map<String, Float> highestSubjIdentity = new Hashtable<String, Float>();
    private Collection<HSP> hsps = new Vector<HSP>();
    /**
     * lastQuery, lastSubject, lastAlignLength, lastIdentity and weightedIdentity describe the
     * query/subject group currently being read; it is flushed when either id changes.
     */
    private String lastQuery;
    private String lastSubject;
    private int lastAlignLength;
    private float lastIdentity;
    private float weightedIdentity;

    public TImegablast() {
        highestSubjIdentity = new Hashtable<String, Float>();
        hsps = new Vector<HSP>();
    }

    /**
     * Defaults to "tiac.tiac"; ".tiac" is appended unless it already occurs anywhere in the name,
     * so "a.tiac.bak" is left as is.
     */
    private String getOutFilename(CommandLine cmd) {

        String outfile;

        if (!cmd.hasOption("t")) {
            outfile = "tiac";
        } else {
            outfile = cmd.getOptionValue("t");
        }

        StringBuilder outfileBuffer = new StringBuilder(outfile);
        // look if the .tiac extension is already there. If so, don't append it again!
        if (!outfile.contains(".tiac")) {
            outfileBuffer.append(".tiac");
        }
        return outfileBuffer.toString();
    }

    public static void main(String[] args) {

        TImegablast timb = new TImegablast();
        Options options = timb.setOptions();

        /*Basic error handling of command line*/
        CommandLine cmd = null;
        try {
            CommandLineParser parser = new PosixParser();
            cmd = parser.parse(options, args);

            if (cmd.hasOption("h")) { // help is on the way...
                timb.usage(options);
                System.exit(0);
            }
        } catch (ParseException e) {
            System.err.println("Problem parsing the command line");
            timb.usage(options);
            System.exit(10);
        }

        /*Variable declaration and initialization*/

        /*Mandatory, has to be set by user*/
        String mbFile = cmd.getOptionValue("m");
        String outFile = timb.getOutFilename(cmd);

        /*Database which was searched by megablast*/
        String database = "dbest";

        /*Expectation value used during the search, no validation at the moment*/
        double eValue = 1e-20;

        /*Allowed error in the alignment, as a fraction*/
        double maxError = 0.05;

        /*Minimum alignment length required to keep a hit*/
        int requiredLength = 150;

        if (cmd.hasOption("d")) {
            database = cmd.getOptionValue("d");
        }
        if (cmd.hasOption("e")) {
            eValue = Double.parseDouble(cmd.getOptionValue("e"));
        }
        if (cmd.hasOption("r")) {
            maxError = Double.parseDouble(cmd.getOptionValue("r"));
        }
        if (cmd.hasOption("l")) {
            requiredLength = Integer.parseInt(cmd.getOptionValue("l"));
        }

        // will force TImegablast to attempt to assemble HSPs.
        boolean assembleHSPs = cmd.hasOption("a");

        // only keep an EST for the query sequences that are its best match
        boolean bestESTmatch = cmd.hasOption("b");

        // This overload exits the JVM after a successful write.
        timb.mbToTiac(mbFile, database, outFile, eValue, maxError, requiredLength, assembleHSPs, bestESTmatch);
    }

    public final void mbToTiac(String mbFile, String database, String outFile, double eValue,
            double maxError, int requiredLength, boolean assembleHSPs, boolean bestESTmatch) {
        mbToTiac(mbFile, database, outFile, eValue, maxError, requiredLength, assembleHSPs, bestESTmatch, true);
    }

    /**
     * Lines must be tab separated with query, subject, percent identity and alignment length as
     * the first four columns; lines starting with "#" are skipped. Rows for the same query/subject
     * pair must be adjacent, since grouping only compares with the previous row. With exit false
     * the method returns instead of ending the JVM.
     */
    public final void mbToTiac(String mbFile, String database, String outFile, double eValue,
            double maxError, int requiredLength, boolean assembleHSPs, boolean bestESTmatch, boolean exit) {

        try {
            BufferedReader reader = new BufferedReader(new FileReader(mbFile));
            String line;
            BlastHits bh = new BlastHits();
            bh.setDatabase(database);
            bh.setExpectationValue(eValue);
            bh.setMaxErrorRate(maxError);
            bh.setMinimumLength(requiredLength);
            bh.setSearchDate(DateFormat.getDateInstance().format(new Date()));

            // we can't generate and save the BlastHits object right away since
            // the identity value of each megablast hit will be compared to all
            // other HSP
            Map<String, List<Hit>> hash = new Hashtable<String, List<Hit>>();

            // the megablast output is parsed
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("#")) {
                    StringTokenizer st = new StringTokenizer(line, "\t");
                    String query = st.nextToken();
                    String subject = st.nextToken();
                    float identity = Float.parseFloat(st.nextToken());
                    int alignlength = Integer.parseInt(st.nextToken());

                    // the identity threshold is defined as 100% minus the allowed
                    // error. HSPs below the threshold are skipped.
                    if (identity < 100 - (maxError * 100)) {
                        continue;
                    }

                    // The short accession is used as the subject so that rows with different
                    // deflines for the same accession still group together.
                    subject = getAC(subject);

                    isHSPComplete(query, subject, alignlength, identity, requiredLength, assembleHSPs, bestESTmatch);
                }
            }
            reader.close();

            // forcing the generation of the BlastHits object by using a dummy
            // subject/query
            isHSPComplete("null", "null", 0, 0, requiredLength, assembleHSPs, bestESTmatch);

            // Must run after the flush so highestSubjIdentity holds every group.
            cleanHSPs(hash, bestESTmatch);

            // converting the hashtable to a BlastHits object. The key is the
            // query sequence. The BlastHit is associated with the query
            for (String query : hash.keySet()) {
                QuerySequence seq = new QuerySequence();
                seq.setResidueCodes("MEGABLAST, see AC");
                seq.setAc(query);
                seq.setType("dna");
                bh.addQuerySequence(seq);

                // any query sequence can be associated to an arbitrary number of
                // hits
                for (Hit hit : hash.get(query)) {
                    seq.addHit(hit);
                }
            }

            // trying to save bh into a tiac file without validation
            try {
                try (FileWriter writer = new FileWriter(outFile)) {
                    Marshaller.marshal(bh, writer);
                }
                // Reached only when marshalling succeeded; a write failure prints a trace and
                // returns.
                if (exit) {
                    System.exit(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            LOG.error("Megablast input file " + mbFile + " not found");
            e.printStackTrace();
        } catch (IOException e) {
            LOG.error("IOException");
            e.printStackTrace();
        }
    }

    /**
     * Keeps the maximum seen; equal or lower identities leave the stored value unchanged.
     */
    private void hasSubjHighestIdentity(String subject, float identity) {
        // just to ensure that the info collected previously is kept.
        // put overwrites existing values
        if (highestSubjIdentity.containsKey(subject)) {
            if (highestSubjIdentity.get(subject) < identity) {
                LOG.debug("Changing " + identity + " to " + subject);
                highestSubjIdentity.put(subject, identity);
            }
        } else {
            LOG.debug("Adding " + identity + " to " + subject);
            highestSubjIdentity.put(subject, identity);
        }
    }

    /**
     * The length test is strict: with the default 150 an alignment of exactly 150 is discarded.
     * Accumulators are reset in every case so the next group starts from zero.
     */
    private void storeHSP(String query, String subject, int alignLength, int requiredLength, float identity) {
        if (alignLength > requiredLength) {
            LOG.debug("Adding " + query + "/" + subject + " hit to hsps");
            HSP hsp = new HSP(query, subject, alignLength, identity);
            hsps.add(hsp);
        }

        lastAlignLength = 0;
        lastIdentity = 0;
        weightedIdentity = 0;
    }

    /**
     * With bestESTs, an HSP is kept only if its identity is at least the subject's highest, so
     * ties keep several queries for one subject.
     */
    private void cleanHSPs(Map<String, List<Hit>> hash, boolean bestESTs) {
        for (Iterator<HSP> it = hsps.iterator(); it.hasNext();) {
            HSP hsp = it.next();

            // if bestESTs is true, we ensure that the current query has the
            // best identity match.
            if (bestESTs) {

                LOG.debug("Identity of hsp " + hsp.getIdentity());
                LOG.debug("Highest identity of subject (" + hsp.getSubject() + ") " + highestSubjIdentity.get(hsp.getSubject()));

                //no problem with equal identity values
                if (hsp.getIdentity() >= highestSubjIdentity.get(hsp.getSubject())) {
                    Hit hit = new Hit();
                    hit.setAc(hsp.getSubject());

                    addHit(hash, hsp.getQuery(), hit);
                    LOG.debug("Added hit to hashtable " + hsp.getQuery() + " " + hsp.getSubject());
                } // else ignore
            } else {

                Hit hit = new Hit();
                hit.setAc(hsp.getSubject());

                addHit(hash, hsp.getQuery(), hit);
            }
        }
    }

    /**
     * Called once per HSP row. When the pair changes the previous group is recorded and stored,
     * then the current row starts or extends the group.
     */
    private void isHSPComplete(String query, String subject, int alignLength, float identity, int requiredLength, boolean assembleHSPs, boolean bestESTmatch) {
        if (lastQuery != null) {
            if (!query.equals(lastQuery) || !subject.equals(lastSubject)) {

                // if we are dealing with ESTs, we should store information about
                // the current hsp if it has a higher identity than any other
                // hits
                if (bestESTmatch) {
                    hasSubjHighestIdentity(lastSubject, weightedIdentity);
                }

                storeHSP(lastQuery, lastSubject, lastAlignLength, requiredLength, weightedIdentity);
            }

        }

        // when HSPs are assembled, the identity is weighted by the alignment
        // lengths of the HSPs; otherwise the identity of the HSP is used as is.

        if (assembleHSPs) {
            // Example: 100 bp at 98% then 60 bp at 95% give (9800 + 5700) / 160 = 96.875; the
            // length so far is weighted by the identity weighted so far, so any number of HSPs
            // count by their lengths. If both lengths are 0 the division yields NaN.
            weightedIdentity = ((lastAlignLength * weightedIdentity) + (alignLength * identity)) / (lastAlignLength + alignLength);
            lastAlignLength += alignLength;
        } else {
            // Each HSP is judged alone: the pair keeps its longest HSP's length and the latest
            // HSP's identity.
            lastAlignLength = Math.max(lastAlignLength, alignLength);
            weightedIdentity = identity;
        }

        // keeping info about the last hsp of the query
        lastIdentity = identity;
        lastQuery = query;
        lastSubject = subject;
    }

    /**
     * Appends to the query's list, creating it on first use.
     */
    private void addHit(Map<String, List<Hit>> t, String query, Hit hit) {
        List<Hit> v = t.get(query);
        if (v == null) {
            v = new Vector<Hit>();
        }
        v.add(hit);
        t.put(query, v);
    }

    /*
     * Extracts the accession number, without version, from a megablast subject id.
     */
    public final String getAC(final String defline) {
        StringTokenizer st = new StringTokenizer(defline, "| ");
        String ac = "unknown";
        int numTokens;
        try {
            numTokens = st.countTokens();
            if (numTokens == 1) {
                return removeVersion(st).nextToken();
            } else {
                // the accession number is the fourth token
                st.nextToken();
                st.nextToken();
                st.nextToken();
                return removeVersion(st).nextToken();
            }
        } catch (Exception e) {
            ac = "unknown";
        }
        return ac;
    }

    /**
     * Returns a tokenizer over the next token split on ".", so its first token is the accession
     * without version.
     */
    private StringTokenizer removeVersion(final StringTokenizer st) {
        String ac = st.nextToken();
        return new StringTokenizer(ac, ".");
    }

    private Options setOptions() {
        Options options = new Options();
        // help
        Option helpOption = new Option("h", "help", false, "print this message");
        options.addOption(helpOption);

        // mb
        Option inputOption = new Option("m", "mb", true, "megablast output formatted with -D 3");
        inputOption.setArgName("file");
        inputOption.setRequired(true);
        options.addOption(inputOption);

        // tiac
        Option tiacOption = new Option("t", "tiac", true, "file to be generated by TImegablast from the megablast output");
        tiacOption.setArgName("file");
        options.addOption(tiacOption);

        // db
        Option dbOption = new Option("d", "db", true, "database which was searched by megablast (default: dbest)");
        dbOption.setArgName("String");
        options.addOption(dbOption);

        // evalue
        Option evalueOption = new Option("e", "evalue", true, "expectation value used during the search (default 1e-20)");
        evalueOption.setArgName("double");
        options.addOption(evalueOption);

        // error
        Option errorOption = new Option("r", "error", true,
                "maximum percentage error allowed to keep a hit "
                + "(default 0.05, 5% sequencing error tolerated)");
        errorOption.setArgName("double");
        options.addOption(errorOption);

        // required-length
        Option lengthOption = new Option("l", "required-length", true,
                "minimum alignment length required to consider an hsp");
        lengthOption.setArgName("int");
        options.addOption(lengthOption);

        // assemble-hsps
        Option assembleOption = new Option("a", "assembleHSPs", false,
                "instructs TImegablast to attempt to assemble hsps into hits. The total length " +
                "of HSPs which belong to the same query and subject is used to determine if a hit " +
                "reaches the minimum length. This option is useful when processing output obtained " +
                "from unspliced mRNA. In this case, exons in the query sequence often result " +
                "in several HSPs individually shorter than the required alignment length. " +
                "This option accumulate their length before applying the thresold." +
                "Individual Hsps still need to contain less than the allowed error rate.");
        options.addOption(assembleOption);

        // best-est
        Option bestESTOption = new Option("b", "best-est", false,
                "instructs TImegablast to only associate an EST with a " +
                "query sequence if that query sequence is the best match " +
                "for that EST. It is advised that this option should be " +
                "used in conjunction with -assemble-hsps.");
        options.addOption(bestESTOption);
        return options;
    }

    private void usage(Options o) {
        HelpFormatter formatter = new HelpFormatter();
        formatter.printHelp(TImegablast.class.getName(), o, true);
    }
}
