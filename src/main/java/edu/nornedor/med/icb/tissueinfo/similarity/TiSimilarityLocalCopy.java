/*
 * Runs a command-line similarity search over tissue EST count profiles. It parses options, reads
 * query accession codes (or query/target pairs) and an optional restrict list, loads a scorer
 * class by name, and opens the count data through a reader and a search engine. Without a restrict
 * list, each query gets its own full scan and one tab-separated line per reported target. With
 * one, the restrict transcripts form a focus group (optionally turned into tissue weights), and
 * summed scores and summed inverse ranks are printed per transcript. Setup steps fill shared
 * fields in a fixed order inside process, and the engine must exist before accession codes can be
 * turned into indices.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import edu.nornedor.med.icb.tissueinfo.similarity.preprocessors.CountPreprocessor;
import edu.nornedor.med.icb.tissueinfo.similarity.scorers.ExpressionProfileSimilarityScorer;
import edu.nornedor.med.icb.tissueinfo.similarity.scorers.RawEstCountScorer;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectArraySet;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSet;
import it.unimi.dsi.lang.MutableString;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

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

/**
 * Performs a similarity search for a focus group of tissues against all tissues
 * in a database. Scoring is passed in as a class.
 */

public class TiSimilarityLocalCopy {

    /** Used to log debug and informational messages. */
    private static final Log LOG = LogFactory.getLog(
            TiSimilarityLocalCopy.class);


    /** Argument name for the file that defines the input scaffold identifiers. */
    private static final String ARGUMENT_SHORT_INPUT_FILENAME = "i";

    private static final String ARGUMENT_TRANSCRIPT_LIST = "l";

    /** Argument name for the basename of the compressed data files. */
    private static final String ARGUMENT_SHORT_BASENAME = "b";

    /** Argument name for comma separated list of accession codes. */
    private static final String ARGUMENT_SHORT_COMMA_SEPARATED_ACS = "q";

    /** Argument name for the number of best scoring transcripts to report. */
    private static final String ARGUMENT_SHORT_SHOW_K_BEST = "k";
    /**
     * Parsed into blockSizeOption, which defaults to 50 when the option is absent.
     */
    private static final String ARGUMENT_SHORT_BLOCK_SIZE = "l";

    /** Argument name for the output file. */
    private static final String ARGUMENT_SHORT_OUTPUT_FILENAME = "o";

    /** Argument name for the scorer to install. */
    private static final String ARGUMENT_SHORT_SCORER = "s";

    /** When present, restrict output relative to the restrict specified transcript accession codes. */
    private static final String ARGUMENT_SHORT_RESTRICT_FILENAME = "r";

    /** Weighs tissues using counts in the restrict file. */
    private static final String ARGUMENT_SHORT_WEIGHT = "w";

    /** Scorer used to compare expression profiles. */
    private ExpressionProfileSimilarityScorer scorer;

    /** When true, show only one output line per query, summing accross the restrict list. */
    private boolean accumulateScoresPerQuery = true;
  
    /**
     * Set while reading the -i file: a line holding a tab sets it and a plain line clears it, so
     * the value left after reading follows the last line read. When true, the forward search
     * prints only targets whose query-plus-target key is in targetAccessionCodes.
     */
    private boolean inputIsTranscriptPairs;

    /** When true, counts are weighted with the frequencies found in the restrict list. */
    private boolean useWeights;

    /*
    The block size defines how many targets are scanned at once. For large block sizes the user may need to increase
    the maximum heap size available to the JVM using -Xmx4096M (or more).
    */
    private int blockSizeOption;
    private static final String ARGUMENT_SHORT_ACCUMULATE_SCORES = "a";


    /** When the start index specified, scanning of genome begins on that transcript. */
    private static final String ARGUMENT_SHORT_START_INDEX = "x";

    /** When the end index specified, scanning of genome ends on that transcript. */
    private static final String ARGUMENT_SHORT_END_INDEX = "y";

    /**
     * Parsed from -x and defaults to 0; endIndex is parsed from -y and defaults to the reader's
     * sequence count.
     */
    private int startIndex;
    private int endIndex;

    /** Engine capable of searching the similarity space. */
    private TiSimilaritySearchEngine engine;

    /** Focus group used to collected utility vector. */
    private int[] focusGroup;

    /** Indices of the query transcripts.  */
    private int[] queryAccessionCodeIndices;

    /** Information about tissue count data. */
    private TissueESTCountsReader reader;

    /**
     * List of sequences to perform individual full genome scans,
     * OR
     * list of sequences used along with the -r option to collect utility vector.
     *
     */
    private ObjectSet<String> queryAccessionCodes;

    /**
     * Keys are the query and target codes joined with no separator, so the pair line "Q1<tab>T9"
     * stores the key "Q1T9". The value 1 is only a placeholder, since lookups use containsKey
     * alone.
     */
    final Map<String, Integer> targetAccessionCodes = new HashMap<String, Integer>();
    /**
     * List of input scaffold IDs to restrict the search. When a focus
     * group is used, search results are reported only for this list of input
     * scaffold IDs.
     */
    private final ObjectSet<String> restrictIds;


    /**
     * Both sets start empty and the setup steps add to them. queryAccessionCodes may later be
     * replaced by an empty array set when all transcripts are searched.
     */
    public TiSimilarityLocalCopy() {
        queryAccessionCodes = new ObjectOpenHashSet<String>();
        restrictIds = new ObjectOpenHashSet<String>();
    }


    /***
     * Main entry point.
     *
     * @param args arguments.
     */
    public static void main(final String[] args) throws Exception {
        final TiSimilarityLocalCopy similarityTool = new TiSimilarityLocalCopy();
        // Setup and read failures inside process end the JVM through System.exit with status 1 or
        // 10 rather than returning to this caller.
        similarityTool.process(args);
    }

    /**
     * The step order matters: the restrict list must be loaded before the restrict check, the
     * engine must be built before codes become indices, and the accumulate flag must be settled
     * before the headers are printed.
     */
    private void process(final String[] args) {
        final Options options = generateCommandLineOptions();
        CommandLine cmd = null;
        PrintWriter output = null;

        LOG.debug("starting dump.");
        try {
            final CommandLineParser parser = new PosixParser();
            cmd = parser.parse(options, args);

            // Help is checked before any input file is read, so -h prints usage and exits without
            // touching the data.
            if (cmd.hasOption("h")) {
                usage(options);
                System.exit(0);
            }

            // Fills queryAccessionCodes from -i or -q, or exits. In pair mode it also fills
            // targetAccessionCodes and sets inputIsTranscriptPairs.
            setupQueryAccessionCodeList(cmd);

            // find and install the scorer:
            installScorer(cmd);

            // find if we need to restrict our output to input scaffold IDs:
            setupRestrict(cmd);

            // find if we will weigh tissue counts using frequencies in the restrict file:
            useWeights = booleanArgumentValue(cmd, ARGUMENT_SHORT_WEIGHT);

            // Reports the number of distinct codes, because the set drops duplicates; it is 0 in
            // the all-transcripts case.
            System.out.println("Processing " + queryAccessionCodes.size()
                    + " query accession codes.");
            // collect other options:
            final int k = cmd.hasOption(ARGUMENT_SHORT_SHOW_K_BEST)
                    ? Integer.parseInt(cmd.getOptionValue(ARGUMENT_SHORT_SHOW_K_BEST)) : 10;
            // k defaults to 10 and the block size to 50 when their options are absent; any given
            // value must parse as an int.
            this.blockSizeOption = cmd.hasOption(ARGUMENT_SHORT_BLOCK_SIZE)
                    ? Integer.parseInt(cmd.getOptionValue(ARGUMENT_SHORT_BLOCK_SIZE)) : 50;
            try {
                // The basename comes from the required -b option. From here down, read errors
                // surface as IOException and end the run with status 10.
                reader = new TissueESTCountsReader(
                        cmd.getOptionValue(ARGUMENT_SHORT_BASENAME));
                // The engine needs both the scorer installed earlier and the reader, so it cannot
                // be built before installScorer has run.
                engine = new TiSimilaritySearchEngine(scorer, reader);
                // An empty chain makes the engine load the counts as they are.
                engine.setPreprocessorChain(new CountPreprocessor[0]);
                // Codes are resolved only at this point because the engine owns the mapping from
                // accession code to transcript index.
                queryAccessionCodeIndices = engine.transcriptIndices(queryAccessionCodes);

                startIndex = cmd.hasOption(ARGUMENT_SHORT_START_INDEX) ?
                        Integer.parseInt(cmd.getOptionValue(ARGUMENT_SHORT_START_INDEX)) : 0;
                endIndex =cmd.hasOption(ARGUMENT_SHORT_END_INDEX) ?
                        Integer.parseInt(cmd.getOptionValue(ARGUMENT_SHORT_END_INDEX)): reader.getSequenceCount();
                // Reports the total sequence count, whatever range -x and -y select.
                System.out.println("Scanning " + reader.getSequenceCount() + " transcripts.");

                // A restrict file with no lines at all leaves the set empty, so the run is treated
                // as if -r had not been given.
                final boolean restrictOptionActive = restrictIds.size() != 0;
                if (restrictOptionActive) {
                    // With -w true, the focus group comes from the engine's tissue-weight setup
                    // over the restrict codes; otherwise it is simply their transcript indices.
                    if (useWeights) {
                        focusGroup = engine.setupTissueWeights(restrictIds);
                    } else {
                        focusGroup = engine.transcriptIndices(restrictIds);
                    }
                }

                // Without -o, results go to standard output wrapped in a PrintWriter.
                if (cmd.hasOption(ARGUMENT_SHORT_OUTPUT_FILENAME)) {
                    output = new PrintWriter(new FileWriter(
                            cmd.getOptionValue(ARGUMENT_SHORT_OUTPUT_FILENAME)));
                } else {
                    output = new PrintWriter(System.out);
                }

                // This overwrites the field's initial true. booleanArgumentValue returns false
                // when -a is absent, so accumulation is on only when -a is given a value beginning
                // with 't'.
                accumulateScoresPerQuery = booleanArgumentValue(cmd, ARGUMENT_SHORT_ACCUMULATE_SCORES);
                if (accumulateScoresPerQuery) {
                    System.out.println("Scores will be accumulated per query.");
                }

                // Restrict mode always prints accumulated sums, so running it without -a true
                // stops with status 10 before the header is written.
                if (!accumulateScoresPerQuery && restrictIds.size() != 0) {
                    System.out.println("Score accumulation must be true when restrict option is used. ");
                    System.exit(10);
                }
                // The header layout depends on accumulateScoresPerQuery, which is why that flag is
                // settled before this call.
                printHeaders(output);

                if (!restrictOptionActive) {
                    // Without a restrict list, each query is searched against the full genome
                    searchForward(queryAccessionCodeIndices, k, output);
                } else {
                    // When no query indices were resolved, as with -i all or with a restrict file
                    // and neither -i nor -q, the overload that takes no queries is used.
                    if (queryAccessionCodeIndices.length > 0) {
                        // When a backwards scan is performed, it is possible to know which transcripts matched a
                        // specific query.
                        searchBackward(focusGroup, queryAccessionCodeIndices, k, output);
                    } else {
                        // Search backward restricted to a group of transcripts
                        searchBackward(focusGroup, k, output);
                    }
                }
            } catch (IOException e) {
                System.err.println(
                        "Error reading Tissue EST counts information.");
                e.printStackTrace();
                System.exit(10);
            } finally {
                // Closing also flushes the buffered PrintWriter, so results reach the file or
                // console once this runs. closeQuietly accepts null when the failure came before
                // output was opened.
                IOUtils.closeQuietly(output);
            }
        } catch (ParseException e) {
            // Parse failures, including a missing required -b, print usage and end the run with
            // status 10.
            System.err.println("Problem parsing the command line");
            usage(options);
            System.exit(10);
        }

    }

    /**
     * Backward search over the focus group with explicit queries. Two arrays with one slot per
     * transcript are handed to the engine and read afterwards at each returned transcript's index,
     * so each output line pairs a transcript code with its summed score and summed inverse rank.
     */
    private void searchBackward(final int[] focusGroup, final int[] queryAccessionCodeIndices, int k,
                                final PrintWriter output) throws IOException {
        // Sized by the total sequence count, so any transcript index returned by the engine can be
        // used directly as a subscript.
        double[] sumScores = new double[reader.getSequenceCount()];
        double[] sumInvRanks = new double[reader.getSequenceCount()];                    
        System.out.println("k: " + k);
        final ScoredTranscriptBoundedSizeQueue queue = engine.searchWithFocusGroup(focusGroup,
                queryAccessionCodeIndices, sumScores, sumInvRanks, k);
        final ObjectArrayList<TranscriptScore> list = engine.queueToList(queue);
        for (final TranscriptScore item : list) {
            printAccumulatedScore(engine.getTranscriptId(item.transcriptIndex),
            sumScores[item.transcriptIndex], sumInvRanks[item.transcriptIndex], output);
        }
    }

    /**
     * Works like the overload above but passes no query indices; it is used when the query set
     * resolves to nothing, and its output lines have the same three columns.
     */
    private void searchBackward(final int[] focusGroup, int k, final PrintWriter output)
            throws IOException {
        double[] sumScores = new double[reader.getSequenceCount()];
        double[] sumInvRanks = new double[reader.getSequenceCount()];
        System.out.println("k: " + k);
        final ScoredTranscriptBoundedSizeQueue queue = engine.searchWithFocusGroup(focusGroup,
                sumScores, sumInvRanks, k);
        final ObjectArrayList<TranscriptScore> list = engine.queueToList(queue);
        for (final TranscriptScore item : list) {
            printAccumulatedScore(engine.getTranscriptId(item.transcriptIndex),
                    sumScores[item.transcriptIndex], sumInvRanks[item.transcriptIndex], output);
        }
    }

    /**
     * Each query index gets its own full scan with a queue bounded by k. The ranked list supplies
     * the rank printed with each query/target pair.
     */
    private void searchForward(final int[] queryAccessionCodeIndices, final int k, final PrintWriter output)
            throws IOException {
        for (final int queryIndex : queryAccessionCodeIndices) {
            final ScoredTranscriptBoundedSizeQueue queue = engine.searchFullGenome(queryIndex, k);
            final ObjectArrayList<TranscriptScore> list = engine.queueToRankedList(queue);
            for (final TranscriptScore item : list) {
                // In pair mode, only targets named on the same input line as the query are
                // printed. A listed pair whose target does not reach the query's top k produces no
                // line.
                if (inputIsTranscriptPairs) {
                    // String.valueOf turns each MutableString into a String, so the joined key has
                    // the same form as the keys built from the input lines; for example, query Q1
                    // with target T9 gives "Q1T9".
                    final String combinedkey = String.valueOf(engine.getTranscriptId(queryIndex)) + String.valueOf(engine.getTranscriptId(item.transcriptIndex));
                    if (targetAccessionCodes.containsKey(combinedkey)) {
                        // The non-zero tissue counts are recomputed for every printed line from
                        // the engine's count arrays for the query and for the target.
                        final int  queryNonZeroCount = calculateNonZeroTissueCount(engine.getTissueCount(queryIndex));
                        final int  targetNonZeroCount = calculateNonZeroTissueCount(engine.getTissueCount(item.transcriptIndex));
                        printQueryTargetPairScore(engine.getTranscriptId(queryIndex),
                                engine.getTranscriptId(item.transcriptIndex), item.score,
                                item.rank, output, queryNonZeroCount, targetNonZeroCount);
                    }
                } else {
                    final int  queryNonZeroCount = calculateNonZeroTissueCount(engine.getTissueCount(queryIndex));
                    final int  targetNonZeroCount = calculateNonZeroTissueCount(engine.getTissueCount(item.transcriptIndex));
                    printQueryTargetPairScore(engine.getTranscriptId(queryIndex),
                        engine.getTranscriptId(item.transcriptIndex), item.score,
                        item.rank, output, queryNonZeroCount, targetNonZeroCount);
                }
            }
        }

    }

    /**
     * Counts the tissues with a non-zero EST count; for example, {0, 3, 0, 7} gives 2 and an empty
     * array gives 0.
     */
    private int calculateNonZeroTissueCount(int[] queryCounts){
        int count = 0;
        for (final int tissueCount : queryCounts) {

            if (tissueCount != 0) {
                count = count + 1;
            }
        }
        return count;
    }

    /**
     * A case-sensitive prefix test: "true" or "t" gives true, while "True", "yes" or "false" give
     * false, and an absent option also gives false.
     */
    private boolean booleanArgumentValue(final CommandLine cmd, final String argShortName) {
        return cmd.hasOption(argShortName)
                ? cmd.getOptionValue(argShortName).startsWith("t") : false;
    }

    /**
     * Each line becomes one trimmed identifier. Duplicates collapse in the set, and a blank line
     * adds an empty string. A missing or unreadable file ends the run with status 1.
     */
    private void setupRestrict(final CommandLine cmd) {
        if (cmd.hasOption(ARGUMENT_SHORT_RESTRICT_FILENAME)) {
            final String filename = cmd.getOptionValue(ARGUMENT_SHORT_RESTRICT_FILENAME);
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(filename));
                String line;
                while ((line = br.readLine()) != null) {
                    restrictIds.add(line.trim());
                }
            } catch (FileNotFoundException e) {
                System.err.println("Restrict file not found " + filename);
                System.exit(1);
            } catch (IOException e) {
                System.err.println("Restrict file could not be read " + filename);
                System.exit(1);
            } finally {
                IOUtils.closeQuietly(br);
            }

        }
    }

    /**
     * When a scorer has been specified, install it. Otherwise, install the RawEstCountScorer.
     *
     * @param cmd command line object.
     */
    private void installScorer(final CommandLine cmd) {
        if (cmd.hasOption(ARGUMENT_SHORT_SCORER)) {
            final String scorerName = cmd.getOptionValue(ARGUMENT_SHORT_SCORER);
            // The name must be a fully qualified class name whose class can be created through
            // reflection with no arguments; loadScorer does the loading.
            scorer = loadScorer(scorerName);
        } else {
            scorer = loadScorer(RawEstCountScorer.class.getName());
        }
    }

    /**
     * Instantiates the named class reflectively and casts the result to the scorer interface. Each
     * reflection failure prints a message and ends the run with status 10.
     */
    private ExpressionProfileSimilarityScorer loadScorer(final String scorerName) {
        try {
            return (ExpressionProfileSimilarityScorer) Class.forName(scorerName).newInstance();
        } catch (ClassNotFoundException e) {
            System.err.println("Scorer " + scorerName + " could not be found.");
            System.exit(10);
        } catch (IllegalAccessException e) {
            System.err.println("Scorer " + scorerName + " cannot be created.");
            System.exit(10);
        } catch (InstantiationException e) {
            System.err.println("Scorer " + scorerName + " cannot be instanciated.");
            System.exit(10);
        }
        // Reached only in the compiler's view, since each catch branch calls System.exit, which
        // does not return.
        return null;
    }


    /**
     * Accumulated mode writes three columns, matching printAccumulatedScore; otherwise six columns
     * are written, matching printQueryTargetPairScore.
     */
    private void printHeaders(final PrintWriter output) {
        if (accumulateScoresPerQuery) {
            output.print("queryAccessionCode");
            output.print('\t');
            output.print("sumOfScores");
            output.print('\t');
            output.print("sumInverseRank");
            output.println();
        } else {
            output.print("queryAccessionCode");
            output.print('\t');
            output.print("targetAccessionCode");
            output.print('\t');
            output.print("score");
            output.print('\t');
            output.print("rank");
            output.print('\t');
            output.print("queryNonZeroTissueCount");
            output.print('\t');
            output.print("targetNonZeroTissueCount");
            output.println();
        }
    }

    /**
     * Writes one tab-separated line in the header's order: transcript code, summed score, summed
     * inverse rank.
     */
    private void printAccumulatedScore(final MutableString queryAccessionCode,
                                       final double sumScores,
                                       final double sumInverseRanks,
                                       final PrintWriter output) {
        output.print(queryAccessionCode);
        output.print('\t');
        output.print(sumScores);
        output.print('\t');
        output.print(sumInverseRanks);
        output.println();
    }

    /**
     * Writes six tab-separated columns in the header's order, ending with the non-zero tissue
     * counts of the query and the target.
     */
    private void printQueryTargetPairScore(final MutableString queryAccessionCode,
                                           final MutableString targetAccessionCode,
                                           final double score, 
                                           final int rank,
                                           final PrintWriter output, 
                                           final int queryNonZeroCount,
                                           final int targetNonZeroCount) {
        output.print(queryAccessionCode);
        output.print('\t');
        output.print(targetAccessionCode);
        output.print('\t');
        output.print(score);
        output.print('\t');
        output.print(rank);
        output.print('\t');
        output.print(queryNonZeroCount);
        output.print('\t');
        output.print(targetNonZeroCount);
        output.println();
    }

    /**
     * Picks the query source by priority: -i wins over -q. With neither, a restrict file means
     * searching with all transcripts; otherwise the run ends with status 10.
     */
    private void setupQueryAccessionCodeList(final CommandLine cmd) {
        if (cmd.hasOption(ARGUMENT_SHORT_INPUT_FILENAME)) {
            // the list of transcripts used to query a restrict group, or when a query runs against the whole genome
            final String inputFilename = cmd.getOptionValue(ARGUMENT_SHORT_INPUT_FILENAME);
            // The literal value all is treated as a keyword, not a file name, so a file actually
            // named all cannot be read through -i.
            if ("all".equals(inputFilename)) {
                // A whole-genome query set needs a restrict group to collect tissue counts from.
                if (!cmd.hasOption(ARGUMENT_SHORT_RESTRICT_FILENAME)) {
                    // if a list of transcripts is not provided then the user must specify which group is used to
                    // collect tissue counts.
                    System.out.println("Option -i all must be used with --restrict option.");
                    System.exit(1);
                }
                System.out.println("Will search with all transcripts");
                // Replaces the set with an empty one, so no query indices are resolved later and
                // process takes the query-less backward search.
                queryAccessionCodes = new ObjectArraySet<String>();
                return;
            }
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(inputFilename));
                String line;
                while ((line = br.readLine()) != null) {
                    // Trimming first removes outer tabs, so a tab still present guarantees
                    // words[1] exists. The first field is the query and the first two fields form
                    // the pair key; for example, "Q1<tab>T9" adds Q1 and the key "Q1T9".
                    if (line.trim().contains("\t")) {
                        final String[] words = line.trim().split("\t");
                        inputIsTranscriptPairs = true;
                        queryAccessionCodes.add(words[0]);
                        targetAccessionCodes.put(words[0]+words[1], 1);
                    } else {
                        // A plain line clears the pair flag, so the mode reported below is decided
                        // by the last line read.
                        inputIsTranscriptPairs = false;
                        queryAccessionCodes.add(line.trim());
                    }
                }
                if (inputIsTranscriptPairs) {
                    System.out.println("Input file: pairs of transcripts");
                } else {
                    System.out.println("Input file: list of transcripts");
                }
            } catch (IOException e) {
                // A missing file raises FileNotFoundException, which is an IOException, so it also
                // lands here and ends the run with status 10.
                System.err.println("Input file cannot be found or read " + inputFilename);
                e.printStackTrace();
                System.exit(10);
            } finally {
                IOUtils.closeQuietly(br);
            }
        } else if (cmd.hasOption(ARGUMENT_SHORT_COMMA_SEPARATED_ACS)) {
            final String acs = cmd.getOptionValue(ARGUMENT_SHORT_COMMA_SEPARATED_ACS);
            // Splits on commas only, so spaces after commas stay part of the codes. Repeated codes
            // collapse in the set.
            queryAccessionCodes.addAll(Arrays.asList(acs.split("[,]")));
        } else {
            // if a list of transcripts is not provided then the user must specify which group is used to
            // collect tissue counts.
            if (cmd.hasOption(ARGUMENT_SHORT_RESTRICT_FILENAME)) {
                // Takes the same empty-set route as -i all, because the restrict file supplies the
                // group to search.
                System.out.println("Will search with all transcripts");
                queryAccessionCodes = new ObjectArraySet<String>();
                return;
            }
            
            System.err.println("You must provide the query accession code, option q or i");
            System.exit(10);
        }
    }

    /** Print usage instructions for the command line tool.
     *
     * @param options the command line options.
     */
    private void usage(final Options options) {
        // The true argument makes the formatter print an automatic usage line built from the
        // options.
        final HelpFormatter formatter = new HelpFormatter();
        formatter.printHelp(
                TiSimilarity.class.getName(), options, true
        );
    }

    /**
     * Builds the option set. Only -b is required, and -h is checked by its literal name in process
     * rather than through a constant.
     */
    private Options generateCommandLineOptions() {
        final Options options = new Options();
        Option helpOption = new Option("h", "help", false, "print this message");
        options.addOption(helpOption);
        final Option queryAcListFile = new Option(ARGUMENT_SHORT_INPUT_FILENAME, "input", true,
                "List of query sequence accession codes, one per line.");
        queryAcListFile.setArgName("file");
        queryAcListFile.setRequired(false);
        options.addOption(queryAcListFile);

        final Option basenameOption = new Option(ARGUMENT_SHORT_BASENAME, "basename", true,
                "Basename of compressed count data.");
        basenameOption.setArgName("basename");
        // Required, so parsing fails when -b is missing, before the -h check in process is
        // reached.
        basenameOption.setRequired(true);
        options.addOption(basenameOption);

        final Option acsOption = new Option(ARGUMENT_SHORT_COMMA_SEPARATED_ACS, "acs", true,
                "Comma separated list of accession codes.");
        acsOption.setArgName("ac1,ac2,...");
        acsOption.setRequired(false);
        options.addOption(acsOption);

        final Option nBestScores = new Option(ARGUMENT_SHORT_SHOW_K_BEST, "nbest", true,
                "Number of top scoring sequences to report.");
        nBestScores.setArgName("integer");
        nBestScores.setRequired(false);
        options.addOption(nBestScores);

        final Option nBlockSizeOption = new Option(ARGUMENT_SHORT_BLOCK_SIZE, "block-size", true,
                "Number of sequences in a block searched at once when restrict option is active. "
                        + "Larger blocks produce results faster, but consume more memory.");
        nBlockSizeOption.setArgName("integer");
        nBlockSizeOption.setRequired(false);
        options.addOption(nBlockSizeOption);

        final Option outputFile = new Option(ARGUMENT_SHORT_OUTPUT_FILENAME, "output", true,
                "Name of the output file.");
        outputFile.setArgName("file");
        outputFile.setRequired(false);
        options.addOption(outputFile);

        final Option weights = new Option(ARGUMENT_SHORT_WEIGHT, "weight", true,
                "Weight tissues using counts in restrict list. When this option is active, tissues from the "
                        + "restrict list are used to calculate tissue weights. Weights are then used during scoring.");
        weights.setArgName("true/false");
        weights.setRequired(false);
        options.addOption(weights);

        final Option accumulateScores = new Option(ARGUMENT_SHORT_ACCUMULATE_SCORES,
                "accumulateScores", true, "Report only scores accumulated for the query. "
                + "When this option is activated, scores of transcripts "
                + " that match a given query and are in the restrict list are summed. "
                + "The output also contains the sum "
                + " of the inverse of the ranks of the match in the entire genome.");
        accumulateScores.setArgName("true/false");
        // The declared type does not change how the value is read: it is still taken as a string
        // and interpreted by booleanArgumentValue.
        accumulateScores.setType(Boolean.class);
        accumulateScores.setRequired(false);
        options.addOption(accumulateScores);

        // A non-empty restrict list switches process to the backward search and requires -a true.
        final Option restrictOption = new Option(ARGUMENT_SHORT_RESTRICT_FILENAME, "restrict", true,
                "Name of restrict file. A restrict file contains a list of "
                        + " sequence identifiers. When the restrict option is active, output is reported only for "
                        + "the sequence identifiers provided. The searchFullGenome is still against the full genome, but instead of "
                        + "reporting each matching target sequence, the output reports only about identifiers in "
                        + "the restrict list. The -k option is ignored when the restrict option is active.");
        restrictOption.setArgName("file");
        restrictOption.setRequired(false);
        options.addOption(restrictOption);

        final Option scorerOption = new Option(ARGUMENT_SHORT_SCORER, "scorer", true,
                "Name of a scorer. Must be the fully qualified classname "
                + "of an implementation of edu.priridor.crover.tools.tissue. "
                + "similarity.scorers. ExpressionProfileSimilarityScorer.");
        scorerOption.setArgName("scorer-name");
        scorerOption.setRequired(false);
        options.addOption(scorerOption);

        return options;
    }

}
