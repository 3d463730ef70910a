/*
 * Turns TIAC XML files of BLAST hits into compressed per-tissue count files. dump(String[]) parses
 * the options and fills the shared fields in a fixed order: converter, count writer, TIAC file
 * names, organisms, tissue list, then TissueInfo. Each TIAC file is unmarshalled with Castor into
 * BlastHits, and every query sequence's hit accession codes are handed to the pluggable
 * EstMatch2Counts converter, which records counts through TissueESTCountsWriter. After all files
 * are processed, the writer is closed and the average compressed size per query sequence is
 * printed, along with any tissues seen in hits but absent from the tissue list.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import edu.priridor.crover.tools.tissue.TissueInfo;
import edu.priridor.crover.tools.tissue.TissueInfoMemoryImpl;
import edu.priridor.crover.tools.tissue.TissueInfoNotAvailableException;
import edu.priridor.crover.tools.tissue.xml.BlastHits;
import edu.priridor.crover.tools.tissue.xml.Hit;
import edu.priridor.crover.tools.tissue.xml.QuerySequence;

import it.unimi.dsi.fastutil.objects.ObjectArraySet;
import it.unimi.dsi.fastutil.objects.ObjectSet;
import it.unimi.dsi.lang.MutableString;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Constructs compressed binary files with various count information for EST-like entries given tiac.xml files processed by tissueinfo.
 *
 */
public class TiDumpTissueCounts {

    /**
     * Used to log debug and informational messages.
     */
    private static final Log LOG = LogFactory.getLog(TiDumpTissueCounts.class);

    /**
     * List of file names of TIAC to process.
     */
    private ArrayList<String> tiacFilenames;

    /**
     * Format for the argument used to specify the input TIAC to be processed.
     */
    private final String ARGUMENT_SHORT_TIAC_FILENAME = "i";

    /**
     * Format for the argument used to specify the list of multiple TIAC to be processed.
     */
    private final String ARGUMENT_SHORT_TIAC_LIST_FILENAME = "l";

    /**
     * Format for the argument used to specify the list of tissues for which counts are collected.
     */
    private final String ARGUMENT_SHORT_TISSUE_LIST_FILENAME = "t";

    /**
     * Source of knowledge about the taxonomy of tissues.
     */
    TissueInfo tissueInfoEngine;

    /**
     * See setupOrganismList(...). Default: null (i.e., not restricted to any species).
     */
    private String[] organisms;

    /**
     * Its value is split on commas in setupOrganismList after underscores become spaces, so
     * "Homo_sapiens,Mus_musculus" yields two organism names.
     */
    private static final String ARGUMENT_SHORT_ORGANISM_COMMA_SEPARATED_LIST = "o";

    /**
     * Initialized with a file name and used to write counts information to disk.
     */
    private TissueESTCountsWriter countWriter;

    /**
     * Basename of compressed counts files to be generated.
     */
    private static final String ARGUMENT_SHORT_BASENAME = "b";

    /**
     * Fully qualified classname of the class used to convert tissue EST matches to counts. Argument "-c" expects a value.
     */
    private static final String ARGUMENT_SHORT_TISSUE_CONVERTER = "c";

    /**
     * Converter to be used. See implementations of this interface.
     */
    private EstMatch2Counts tissueConverter;

    boolean splitCancerCounts;

    /**
     * Any setup step that fails ends the JVM through System.exit, so main has no error handling of
     * its own.
     */
    public static void main(final String[] args) {
        final TiDumpTissueCounts dump = new TiDumpTissueCounts();
        dump.dump(args);
    }
    
    /**
     * Rebuilds the same argument array the command line would give (-i, -t, optional -o, -b) and
     * reuses the String[] entry point, so both paths share one parsing and setup sequence.
     */
    public void dump(
            final TissueInfo tissueinfo,          // tissueInfo instance ready to use
            final String tiacFilename,            // tiac file containing EST to tissue matches
            final String tissueListFilename,      // path to list of tissue conditions to count
            final String[] organisms,             // organisms for which we keep counts; ignore the rest
            final String basename                 // compressed counts file name root
            ) {

        final List<String> args  = new ArrayList<String>();

        args.add("-i");
        args.add(tiacFilename);

        args.add("-t");
        args.add(tissueListFilename);

        // When organisms is null, -o is left out, so setupOrganismList leaves the field null and
        // TissueInfo is loaded for all species.
        if (organisms!= null){
            args.add("-o");
            final MutableString commaSeparatedOrg = new MutableString();

            // Every name gets a trailing comma, for example {"Homo sapiens","Mus musculus"} gives
            // "Homo sapiens,Mus musculus,"; String.split drops the trailing empty entry, so
            // exactly two organisms come back.
            for(final String org: organisms){
                commaSeparatedOrg.append(org);
                commaSeparatedOrg.append(',');
            }
            args.add(commaSeparatedOrg.toString());
        }
        
        args.add("-b");
        args.add(basename);

        // Set before delegating so that initializeTissueInfo sees a non-null engine and skips
        // loading the memory implementation.
        tissueInfoEngine = tissueinfo;
        dump(args.toArray(new String[args.size()]));
    }

    /**
     * Parses the command line and writes the counts for the given tiac files.
     * @param args command line arguments
     */
    public void dump(final String[] args) {

        final Options options = generateCommandLineOptions();
        CommandLine cmd = null;
        LOG.debug("starting dump.");
        try {
            final CommandLineParser parser = new PosixParser();
            // -b is the only required option, so its absence makes parse throw a ParseException,
            // which leads to the usage text and exit code 10.
            cmd = parser.parse(options, args);
            // check to see if we need to show help
            if (cmd.hasOption("h")) {
                // Help is checked only after a successful parse, so "-h" given without "-b" still
                // takes the parse-error path and exits with 10 rather than 0.
                usage(options);
                System.exit(0);
            }
        } catch (ParseException e) {
            System.err.println("Problem parsing the command line");
            usage(options);
            System.exit(10);
        }

        // setupTissueList depends on tissueConverter and countWriter, so both must be set up
        // before it; the organism list must also be set before initializeTissueInfo, which uses it
        // to restrict species.
        setupTissueConverter(cmd);
        setupCountsWriter(cmd);
        setupTiacFilenames(cmd);
        setupOrganismList(cmd);

        setupTissueList(cmd);

        initializeTissueInfo();
        processTiacFiles();




        PrintWriter missingTissueFile = null;
        try{
            // The writer is closed before its statistics are read, so the figures below cover
            // every query sequence written.
            countWriter.close();

            // Bits are divided by the number of sequences and then by 8 to get bytes; for example,
            // 80000 bits over 1000 sequences prints 10.0. With zero sequences, float division
            // gives Infinity or NaN rather than throwing.
            System.out.println("Bytes per query sequence: " +
                    ((float)countWriter.getGlobalBitsForCounts()/countWriter.getNumberQuerySequencesWritten()/8.0f));

            if (countWriter.getMissingTissues().size() != 0){
                // The report file is created in the working directory, and only when at least one
                // tissue is missing; FileWriter replaces any earlier missing.txt.
                missingTissueFile = new PrintWriter(new FileWriter("missing.txt"));
                System.out.println("Missing tissues (found in ESTs matching query sequences, but not in tissue list):");
                for(final String tissue: countWriter.getMissingTissues()) {
                    System.out.println(tissue);

                    missingTissueFile.println(tissue);
                }

                // The finally block's closeQuietly also covers the case where writing throws
                // before this line runs; closing a second time here has no effect.
                missingTissueFile.close();
                System.out.println("The list of missing tissue was also written to the file missing.txt");
            }

        }
        catch (IOException e) {
            System.err.println("Unable to write compressed data");
            e.printStackTrace();
            // An I/O failure here is only printed; the method returns normally and no exit code is
            // set.
            return;
        }
        finally{
            IOUtils.closeQuietly(missingTissueFile);
        }

    }

    /**
     * Loads the converter by reflection, using EstMatch2CuratedTissueCounts when -c is absent; the
     * class must have an accessible no-argument constructor, or the process exits with code 1.
     */
    private void setupTissueConverter(final CommandLine cmd) {
        String tissueConverterClassName = cmd.getOptionValue(ARGUMENT_SHORT_TISSUE_CONVERTER);
        if (tissueConverterClassName == null){
            tissueConverterClassName = EstMatch2CuratedTissueCounts.class.getName();
        }
        Class clazz;
        try {
            clazz = Class.forName(tissueConverterClassName);
            tissueConverter = (EstMatch2Counts) clazz.newInstance();
            System.out.println("Using tissue converter " + tissueConverterClassName);
        }
        catch (ClassNotFoundException e) {
            System.err.println("Cannot find class for tissue converter: "+tissueConverterClassName);
            System.exit(1);
        }
        catch (IllegalAccessException e) {
            System.err.println("Cannot find access class for tissue converter: "+tissueConverterClassName);
            System.exit(1);
        }
        catch (InstantiationException e) {
            System.err.println("Cannot instanciate class for tissue converter: "+tissueConverterClassName);
            System.exit(1);
        }
    }

    /**
     * Setup counts writer.
     * @param cmd
     */
    private void setupCountsWriter(final CommandLine cmd) {
        try {
            // The basename comes from the required -b option; if the output files cannot be
            // created, the process exits with code 10.
            countWriter = new TissueESTCountsWriter(cmd.getOptionValue(ARGUMENT_SHORT_BASENAME));
        }
        catch (FileNotFoundException e) {
            System.err.println("Incorrect basename was provided. Cannot create required output files.");
            e.printStackTrace();
            System.exit(10);
        }
    }

    /**
     * Files are handled in list order; a failure in one file is reported inside processOneTiacFile
     * and the loop carries on with the next.
     */
    private void processTiacFiles() {

        for (final String tiacFile:tiacFilenames) {
            processOneTiacFile(tiacFile);
        }
    }

    /**
     * Returns at once when an engine was injected through the five-argument dump; otherwise it
     * loads the in-memory implementation, restricted to the parsed organisms when there are any.
     */
    private void initializeTissueInfo() {
        if (tissueInfoEngine != null){
            return;
        }

        System.out.print("Initializing TissueInfo...");
        System.out.flush();

        try {
            System.out.print("...(memory implementation activation...");
            if (organisms != null){
                tissueInfoEngine = TissueInfoMemoryImpl.getInstance(organisms);
            }
            else{
                tissueInfoEngine = TissueInfoMemoryImpl.getInstance();
            }

            System.out.println("done");
            System.out.flush();
        }
        catch (IOException e) {
            System.err.println("Error reading TissueInfo flat files (ti_to, ti_dev, ti_seq)");
            e.printStackTrace();
            System.exit(10);
        }
        catch (TissueInfoNotAvailableException e) {
            System.err.println("Error accessing TissueInfo flat files (ti_to, ti_dev, ti_seq)");
            e.printStackTrace();
            System.exit(10);
        }
    }

    /**
     * Unmarshals the whole TIAC file into memory with validation off, then converts each query
     * sequence in order. Each failure is printed and the method returns, so sequences converted
     * before the failure stay recorded in the writer and later files are still processed.
     */
    @SuppressWarnings({"unchecked"})
    private void processOneTiacFile(final String tiacFile) {
        FileReader fileReader = null;
        try {
            final Unmarshaller unmarshaller = new Unmarshaller(BlastHits.class);
            unmarshaller.setValidation(false);
            fileReader = new FileReader(tiacFile);
            System.out.println("Reading " + tiacFile);
            System.out.flush();
            final BlastHits bh = (BlastHits) unmarshaller.unmarshal(fileReader);

            // The reader is closed as soon as unmarshalling ends, because the rest of the work
            // uses the in-memory BlastHits; the finally block closes it again on error paths.
            fileReader.close();
            System.out.println("done");
            System.out.flush();

            final QuerySequence[] querySequences = bh.getQuerySequence();
            System.out.println("Found " + querySequences.length + " query sequences in file ");
            for (int x = 0; x < querySequences.length; x++) {
                // Progress is printed every 1000 sequences, at indices 0, 1000, 2000 and so on,
                // with a timestamp.
                if (x % 1000 == 0){
                    System.out.println("Processing sequence " + x + " at time: " + DateFormat.getTimeInstance().format(new Date()));
                }
                processOneQuerySequence(querySequences[x]);
            }

        }
        catch (ValidationException e) {
            System.err.println("Unable to validate tiac file " + tiacFile);
            e.printStackTrace();
            return;
        }
        catch (MarshalException e) {
            System.err.println("Unable to unmarshal tiac file " + tiacFile);
            e.printStackTrace();
            return;
        }
        catch (FileNotFoundException e) {
            System.err.println("Unable to find tiac file " + tiacFile);
            e.printStackTrace();
            return;
        }
        catch (IOException e) {
            System.err.println("Error reading tiac file " + tiacFile);
            e.printStackTrace();
            return;
        }
        catch (TissueInfoNotAvailableException e) {
            System.err.println("Error accessing tissueinfo data.");
            e.printStackTrace();
            return;
        }
        finally {
            IOUtils.closeQuietly(fileReader);
        }
    }

    /**
     * Copies the hits by index and then extracts their accession codes, keeping the hit order; a
     * query with zero hits still reaches the converter, with an empty array.
     */
    private void processOneQuerySequence(final QuerySequence querySequence)
            throws TissueInfoNotAvailableException, IOException {

        final int hitcount = querySequence.getHitCount();
        final Hit[] hits = new Hit[hitcount];
        for (int z = 0; z < hitcount; z++) {
            hits[z] = querySequence.getHit(z);
        }
        final String[] acs = new String[hitcount];
        for (int y = 0; y < hitcount; y++) {
            acs[y] = hits[y].getAc();
        }

        // The converter receives the query accession, the TissueInfo engine and the shared writer,
        // and writes the counts itself.
        tissueConverter.convert(querySequence.getAc(), tissueInfoEngine, countWriter, acs);

    }

    /**
     * Reads one tissue name per line, normalises it, and collects the names in a set so duplicate
     * lines count once; the converter then maps the set to tissue/condition pair names, and each
     * pair is registered with the writer as a count column.
     */
    public void setupTissueList(final CommandLine cmd) {

        final String tissueListFile = cmd.getOptionValue(ARGUMENT_SHORT_TISSUE_LIST_FILENAME);

        LOG.debug("Reading tissue list file " + tissueListFile);

        final ObjectSet<String> tissueSet = new ObjectArraySet<String>();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(tissueListFile));
            String tissue;
            while ((tissue = br.readLine()) != null) {
                // Underscores are replaced first, so "liver_NS" becomes "liver NS" and then
                // matches the " NS" replacement, ending as "liver ns"; reversing the two steps
                // would leave "liver_NS" unchanged by the second replacement.
                tissue = tissue.replace('_', ' ');
                tissue = tissue.replace(" NS", " ns");
                tissueSet.add(tissue);                
            }

            // Registration has to happen before processTiacFiles, which is why dump calls this
            // method earlier.
            for (final String tissueConditionPairName : tissueConverter.tissue2TissueConditionPairName(tissueInfoEngine, tissueSet)) {
                countWriter.registerTissueType(tissueConditionPairName);
                LOG.debug("Will count ESTs for tissueConditionPairName/condition name: " + tissueConditionPairName);
            }
        }
        catch (FileNotFoundException e) {
            System.out.println("Error: cannot find tissue list file " + tissueListFile);
            System.exit(10);
        }
        catch (IOException e) {
            System.out.println("Error reading tissue list file " + tissueListFile);
            System.exit(10);
        }
        finally {
            IOUtils.closeQuietly(br);
        }
    }

    /**
     * A missing -o leaves organisms null, meaning no species restriction; otherwise underscores
     * become spaces and the value is split on commas.
     */
    public void setupOrganismList(final CommandLine cmd) {
        String organismList = cmd.getOptionValue(ARGUMENT_SHORT_ORGANISM_COMMA_SEPARATED_LIST);
        if (organismList != null){
            organismList = organismList.replace('_', ' ');
        }
        organisms = (organismList == null) ? null : organismList.split("[,]");

        if (organisms != null){
            for(final String o: organisms){
                // Echoes each parsed organism on standard error so a wrong split is visible before
                // TissueInfo is loaded.
                System.err.println("Looking at organism: "+o);
            }
        }
    }

    /**
     * Builds the option set shared by parsing and usage. Only -b is marked required; the choice
     * between -i and -l is checked later in setupTiacFilenames.
     */
    @SuppressWarnings({"AccessStaticViaInstance"})
    private Options generateCommandLineOptions() {
        final Options options = new Options();

        final Option helpOption = new Option("h", "help", false, "print this message");
        options.addOption(helpOption);

        Option option = new Option(
                ARGUMENT_SHORT_TIAC_FILENAME, "tiac", true, "file to be generated by TImegablast from the megablast output");
        option.setArgName("file");
        options.addOption(option);

        option = new Option(
                ARGUMENT_SHORT_TIAC_LIST_FILENAME, "tiac-list", true,
                "List of tiac file names to be processed. Each line of this file must be a valid path to a tiac file.");
        option.setArgName("tiac-file-name-list");
        options.addOption(option);

        option = new Option(
                ARGUMENT_SHORT_TISSUE_LIST_FILENAME, "tissue-list", true,
                        "List of tissues for which counts will be collected. Each line of this file must be a valid tissue type.");
        option.setArgName("tissue-list-file-name");
        options.addOption(option);

        option = new Option(
                ARGUMENT_SHORT_ORGANISM_COMMA_SEPARATED_LIST, "organisms", true,
                        "List of organisms for which counts will be collected. The argument must be a comma separated list " +
                        "of organisms/species names (e.g., \"Homo sapiens,Mus musculus\"");
        option.setArgName("org1,org2,...");
        options.addOption(option);


        option = new Option(ARGUMENT_SHORT_BASENAME, "basename", true, "Basename to construct filenames for compressed count data.");
        option.setArgName("basename");
        // Because this option is required, parsing fails, and the process exits with code 10,
        // whenever -b is not given.
        option.setRequired(true);
        options.addOption(option);

        option = new Option(
                ARGUMENT_SHORT_TISSUE_CONVERTER, "converter", true,
                "Implementation of EstMatch2Counts to convert tissue names to tissue/condition pair names. " +
                "By default, the class edu. mssm. crover. tools. tissue. similarity. EstMatch2CuratedTissueCounts is used.");
        option.setArgName("basename");
        option.setRequired(false);
        options.addOption(option);

        return options;
    }

    private void usage(final Options options) {
        final HelpFormatter formatter = new HelpFormatter();
        // Uses the fully qualified class name as the command name in the printed synopsis.
        formatter.printHelp(TiDumpTissueCounts.class.getName(), options, true);
    }



    /**
    * Configure from the command line to utilize a list of TIAC file names (a file
    * the contains a list of TIAC files, one per line) or a single TIAC file
    * name on the command line.
    * @param cmd valid command line arguments
    */
     private void setupTiacFilenames(final CommandLine cmd) {
        tiacFilenames = new ArrayList<String>();

        // When both -i and -l are given, -i wins and the list file is never read.
        if (cmd.hasOption(ARGUMENT_SHORT_TIAC_FILENAME)) {
            tiacFilenames.add(cmd.getOptionValue(ARGUMENT_SHORT_TIAC_FILENAME));
        }
        else if (cmd.hasOption(ARGUMENT_SHORT_TIAC_LIST_FILENAME)) {
            final String tiacFilenameListFile = cmd.getOptionValue(ARGUMENT_SHORT_TIAC_LIST_FILENAME);

            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(tiacFilenameListFile));
                String tiacFile;
                while ((tiacFile = br.readLine()) != null) {
                    // Lines beginning with "#" are treated as comments; every other line is
                    // trimmed and kept in file order.
                    if (tiacFile.startsWith("#")){
                        continue;
                    }
                    tiacFilenames.add(tiacFile.trim());
                }
                // Closed early on success; closeQuietly in finally handles the error path, and
                // closing twice has no effect.
                br.close();
            }
            catch (IOException e) {
                System.err.println("Error reading tiac list " + tiacFilenameListFile);
                e.printStackTrace();
                System.exit(10);
            }
            finally {
                IOUtils.closeQuietly(br);
            }
        }
        else {
            // Neither -i nor -l was given, so there is nothing to process and the process exits
            // with code 10.
            System.err.println("You must provide an input. See options -i or -l");
            System.exit(10);
        }

    }
}
