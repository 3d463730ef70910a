/*
 * Runs a leave-one-gene-out evaluation. For each gene behind the query transcripts, it builds a
 * new query from the transcripts of every other gene plus the extra transcripts, then records how
 * high the left-out gene's transcripts rank by specificity. interpretArguments must run before
 * process, because it fills the gene-transcript map, the extra transcript set and the names that
 * process and leaveOneOutStep read. process runs one leaveOneOutStep per gene on the engine's
 * parallel team. Each step builds its own options and engine, prints one row per collected
 * transcript and appends the gene's best rank to a shared list. That list feeds a ROC analysis,
 * and the resulting AUC is written as one tab-separated stats line.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import com.martiansoftware.jsap.FlaggedOption;
import com.martiansoftware.jsap.JSAP;
import com.martiansoftware.jsap.JSAPException;
import com.martiansoftware.jsap.JSAPResult;
import com.martiansoftware.jsap.Parameter;
import com.martiansoftware.jsap.Switch;

import edu.rit.pj.IntegerForLoop;
import edu.rit.pj.ParallelRegion;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntArraySet;
import it.unimi.dsi.fastutil.ints.IntIterator;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSet;
import it.unimi.dsi.io.FastBufferedReader;
import it.unimi.dsi.io.LineIterator;
import it.unimi.dsi.lang.MutableString;
import it.unimi.dsi.logging.ProgressLogger;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Leave one gene and all its transcripts out and see where those
 * transcripts show up in the specificity ranking.
 *
 */
public final class LeaveOneOutMode extends ListSearchMode {
    /**
     * My logger.
     */
    static final Log LOG = LogFactory.getLog(LeaveOneOutMode.class);
    /**
     * Filled in interpretArguments from the relationships file and read by every leave-one-out
     * step, including from parallel threads.
     */
    private final GeneTranscriptRelationships gtr =
            new GeneTranscriptRelationships();
    /**
     * Engine indices of transcripts added to each step's query unless they belong to the gene
     * being left out; set to an empty array when no extra file is given.
     */
    private int[] extraTranscriptSet;
    /**
     * When true, the testVerbose helpers print gene and transcript details to standard error.
     */
    private boolean testVerbose;
    /**
     * Kept, together with inputFilename and basename, only to be echoed into the stats line; it
     * stays null when no extra set is given.
     */
    private String extraInputFilename;
    private String inputFilename;
    /**
     * Passed with rocrPlotFilename to DoRocAnalysis once every step has finished.
     */
    private boolean useROCR;
    private String rocrPlotFilename;
    private String basename;

    /**
     * Interpret command-line arguments.
     */
    @Override
    public void interpretArguments(
            final JSAP jsap,
            final JSAPResult result,
            final TiSimOptions options) {
        // The parent reads the query list into options.queryAccessionCodes, and the extra set
        // below is filtered against that list.
        super.interpretArguments(jsap, result, options);
        if (result.getString("gene-transcript-relationships") != null) {
            final String geneTranscriptRelFilename =
                    result.getString("gene-transcript-relationships");
            FastBufferedReader reader = null;
            try {
                reader = new FastBufferedReader(
                        new FileReader(geneTranscriptRelFilename));
                final LineIterator lit = new LineIterator(reader);
                while (lit.hasNext()) {
                    final MutableString line = lit.next();
                    // Lines starting with # are skipped as comments.
                    if (line.startsWith("#")) {
                        continue;
                    }
                    // Splits on a single tab or space; the first token is the gene ID, the second
                    // is the transcript ID, and any further tokens are ignored.
                    final String[] tokens = line.toString().split("[\t ]");
                    final MutableString geneId = new MutableString(tokens[0]);
                    final String transcriptId = tokens[1];
                    // Pairs whose transcript the engine's reader does not hold are dropped, so the
                    // map holds only transcripts that have engine indices.
                    if (options.engine.getReader().hasSequence(transcriptId)) {
                        gtr.addRelationship(
                                geneId, options.engine.getTranscriptIndex(transcriptId));
                    }
                }

                // Runs after every pair is loaded, because it reads the gene count from the
                // finished map.
                determineEffectiveNumberOfGenes(gtr, options);

            } catch (FileNotFoundException e) {
                LOG.fatal("Cannot find gene-transcript-relationships file "
                        + geneTranscriptRelFilename, e);
                System.exit(10);
            } catch (IOException e) {
                LOG.fatal("Cannot read gene-transcript-relationships file "
                        + geneTranscriptRelFilename, e);
                System.exit(10);
            } finally {
                IOUtils.closeQuietly(reader);
            }
        }
        // ListSearchMode reads this option only into a local, so it is read again here for the
        // stats line.
        inputFilename = result.getString("input-list");
        basename = result.getString("basename");

        extraInputFilename = result.getString("extra-input-set");
        if (extraInputFilename != null) {
            FastBufferedReader reader = null;
            try {
                final ObjectSet<String> extraIdSet
                        = new ObjectOpenHashSet<String>();
                reader = new FastBufferedReader(
                        new FileReader(extraInputFilename));
                final LineIterator lit = new LineIterator(reader);
                while (lit.hasNext()) {
                    final MutableString mutableString = lit.next();
                    extraIdSet.add(mutableString.toString());
                }
                // removeAll returns true only when something was removed, so the warning is logged
                // only when the two lists overlap.
                if (extraIdSet.removeAll(options.queryAccessionCodes)) {
                    LOG.warn("The extra transcript set shared genes "
                            + "with your input transcript list. Shared "
                            + "transcripts were removed from the "
                            + "extra transcript set.");
                }
                // IDs become engine indices here, so leaveOneOutStep can compare them with
                // gene-map indices.
                extraTranscriptSet
                        = options.engine.transcriptIndices(extraIdSet);
                LOG.info(extraTranscriptSet.length
                        + " extra transcripts read from file "
                        + extraInputFilename);
            } catch (FileNotFoundException e) {
                LOG.fatal("Cannot find extra transcript filename "
                        + extraInputFilename, e);
                // A missing file exits with status 1, while a read failure below exits with 10.
                System.exit(1);
            } catch (IOException e) {
                LOG.fatal("Cannot read extra transcript filename "
                        + extraInputFilename, e);
                System.exit(10);
            } finally {
                IOUtils.closeQuietly(reader);
            }
        } else {
            extraTranscriptSet = ArrayUtils.EMPTY_INT_ARRAY;
        }
        useROCR = result.getBoolean("use-rocr");
        rocrPlotFilename = result.getString("rocr-plotfile");
    }

    /**
     * Sets options.numberOfGenesWithTranscripts to the smallest of three values: the
     * transcript-count array length, the number of genes in gtr, and the genome filter size (no
     * bound when there is no filter). It then subtracts one for each index below that bound whose
     * tissue count is null. Example: 500 count rows, 300 genes and a filter of 400 give 300; two
     * null counts among indices 0 to 299 then leave 298.
     */
    public static void determineEffectiveNumberOfGenes(
            GeneTranscriptRelationships gtr, TiSimOptions options)
            throws IOException {
        final int numTranscriptsWithCounts =
                options.engine.getTranscriptCounts().length;
        final IntSet filter = options.engine.getGenomeFilter();
        options.numberOfGenesWithTranscripts =
                Math.min(numTranscriptsWithCounts,
                        Math.min(gtr.getNumberOfGenes(),
                                (filter == null) ? Integer.MAX_VALUE : filter.size()));

        // The bound is copied first because the loop body decrements the field it came from;
        // looping on the field itself would shrink the scan as it went.
        int maxScan = options.numberOfGenesWithTranscripts;
        for (int i = 0; i < maxScan; i++) {
            if (options.engine.getTissueCount(i) == null) {
                options.numberOfGenesWithTranscripts--;
            }
        }
    }


    /**
     * Defines new command-line options and adds them
     * to the existing set. Deriving classes must
     * call this method!
     *
     * @throws JSAPException JSAP exception
     */
    @Override
    public void defineOptions(final JSAP jsap) throws JSAPException {
        // Registers the parent's input-list and weights options first, so the options here are
        // added to them.
        super.defineOptions(jsap);
        // Marked required, so parsing fails when the relationships file is not named.
        Parameter opt = new FlaggedOption("gene-transcript-relationships")
                .setStringParser(JSAP.STRING_PARSER)
                .setRequired(true)
                .setShortFlag('g')
                .setLongFlag("gene-transcript-relationships");
        opt.setHelp("A file with a gene transcript pair per line. "
                + "Each line indicates that the transcript is "
                + "the product of the gene. This "
                + "information is used to leave "
                + "out all the transcripts corresponding "
                + "to a gene.");
        jsap.registerParameter(opt);

        opt = new FlaggedOption("extra-input-set")
                .setStringParser(JSAP.STRING_PARSER)
                .setRequired(false)
                .setShortFlag('e')
                .setLongFlag("extra-input-set");
        opt.setHelp("Extra transcripts for scoring. Transcripts in "
                + "this set are never left out. This file "
                + "must contain a list of transcript IDs (one per line).");
        jsap.registerParameter(opt);

        // Shared with other modes through the static method, so the ROC switches are defined in
        // one place.
        defineRocOptions(jsap);
    }

    /**
     * Registers use-rocr and rocr-plotfile; interpretArguments reads both back by these IDs.
     */
    public static void defineRocOptions(JSAP jsap) throws JSAPException {
        Parameter opt = new Switch("use-rocr")
                .setLongFlag("use-rocr");
        opt.setHelp("Use ROCR to calculate AUC and plot a "
                + "ROC curve. The curve is plotted in "
                + "PDF format with ROCR R package (a "
                + "connection to R must be possible "
                + "through Rserve for this option to work). "
                + " The file where the ROC curve is "
                + "printed is listed in the "
                + "statistics file.");
        jsap.registerParameter(opt);
        opt = new FlaggedOption("rocr-plotfile")
                .setStringParser(JSAP.STRING_PARSER)
                .setRequired(false)
                .setLongFlag("rocr-plotfile")
                .setHelp("Name of the PDF file to "
                        + "write ROCR plot to");
        jsap.registerParameter(opt);
    }

    /**
     * Does the leave one gene and all its transcripts out and
     * see where those transcripts show up in the specificity ranking of
     * the remaining transcripts.
     */
    @Override
    public void process(final TiSimOptions options) {
        // Column order matches the print sequence in the collectItem override inside
        // leaveOneOutStep.
        options.output.println("transcriptID\t"
                + "sumOfScores\t"
                + "sumInvRanks\t"
                + "rank\t"
                + "specificityRank\t"
                + "geneID\t"
                + "geneSpecificityRank");
        // Maps each query transcript to its gene; being a set, it leaves out a gene with several
        // query transcripts only once.
        final IntSet geneList = gtr.transcript2Genes(
                options.queryAccessionCodeIndices);

        // Copied into a list so the parallel loop can address genes by position and each step can
        // iterate all genes.
        final IntList fixedList = new IntArrayList();
        fixedList.addAll(geneList);

        final ProgressLogger logger = new ProgressLogger();
        // One update per gene, matching the logger.update call after each step.
        logger.expectedUpdates = fixedList.size();
        logger.start("leave one out search");
        // Ranks are appended from parallel threads, under the list's lock, in completion order, so
        // their order does not follow the gene list.
        final IntList specificityRanks = new IntArrayList();

        final ParallelRegion region = new ParallelRegion() {
            @Override
            public void run() throws Exception {
                // Bounds are inclusive, as the loop below uses i <= endIndex, hence size minus
                // one.
                execute(0, fixedList.size() - 1, new IntegerForLoop() {
                    @Override
                    public void run(final int startIndex, final int endIndex) {
                        for (int i = startIndex; i <= endIndex; i++) {
                            leaveOneOutStep(fixedList.getInt(i),
                                    fixedList,
                                    options, specificityRanks);
                            logger.update();
                        }
                    }
                });
            }
        };

        try {
            // Returns once the team has run the whole region, so specificityRanks holds one entry
            // per gene before the ROC analysis reads it.
            options.engine.getParallelTeam().execute(region);
            logger.stop();
            // Builds the ROC analysis from the collected gene ranks; invoke computes the AUC and,
            // when useROCR is set, the plot file name read next.
            final DoRocAnalysis doRocAnalysis =
                    new DoRocAnalysis(useROCR, rocrPlotFilename,
                            options, specificityRanks).invoke();
            final double auc = doRocAnalysis.getAuc();
            final String rocFilename = doRocAnalysis.getRocFilename();

            // Stats columns, in order: input list, extra set, basename, scorer class, rank fusion
            // flag, rank-by-score flag, weights flag, AUC and ROC file.
            options.stats.print(inputFilename);
            options.stats.print('\t');
            options.stats.print(extraInputFilename);
            options.stats.print('\t');
            options.stats.print(basename);
            options.stats.print('\t');
            options.stats.print(options.scorer.getClass().getSimpleName());
            options.stats.print('\t');
            options.stats.print(options.rankFusionWithSpecificityRank);
            options.stats.print('\t');
            options.stats.print(options.rankByScore);
            options.stats.print('\t');
            options.stats.print(options.useWeights);
            options.stats.print('\t');
            options.stats.print(auc);
            options.stats.print('\t');
            options.stats.print(rocFilename);
            options.stats.println();
            options.stats.flush();
        } catch (Exception e) {
            LOG.error("An exception occurred.", e);
        }
    }

    /**
     * Runs one leave-one-out search for the gene at geneLeftOutIndex. The query is every other
     * gene's transcripts plus the extra transcripts not of this gene, and a ForwardMode screen
     * ranks against it while reporting the left-out gene's transcripts. Different genes are
     * handled concurrently; calls share gtr, options.output and specificityRanks, and lock the
     * last two when writing.
     */
    private void leaveOneOutStep(final int geneLeftOutIndex,
                                 final IntList geneList,
                                 final TiSimOptions options,
                                 final IntList specificityRanks) {
        final IntSet remainingGenes = new IntOpenHashSet();
        for (int geneIndex : geneList) {
            if (geneIndex != geneLeftOutIndex) {
                remainingGenes.add(geneIndex);
            }
        }

        // A one-element array so the anonymous collector can update it. It stays Integer.MAX_VALUE
        // when no left-out transcript is collected, and that value is still appended to
        // specificityRanks.
        final int[] minSpecificityRankForGene
                = new int[]{Integer.MAX_VALUE};
        final IntSet extraTranscriptFiltered = new IntArraySet();
        for (int extraTranscriptIndex : extraTranscriptSet) {
            // Returns the gene of the extra transcript and prints it when verbose output is on.
            final int extraGeneIndex =
                    testVerbose(options, extraTranscriptIndex);
            if (extraGeneIndex != geneLeftOutIndex) {
                extraTranscriptFiltered.add(extraTranscriptIndex);
            }
        }

        // A fresh options object per step, so each parallel step gets its own engine and query
        // lists; output, scorer and preprocessor chain stay shared references.
        final TiSimOptions looOption = new TiSimOptions();

        looOption.output = options.output;
        looOption.scorer = options.scorer;
        looOption.rankByScore = options.rankByScore;
        looOption.rankFusionWithSpecificityRank
                = options.rankFusionWithSpecificityRank;
        looOption.preProcessorChain = options.preProcessorChain;
        try {
            // Builds this step's engine from the original reader, counts and engine; a failure is
            // only logged, and the step carries on.
            setupEngine(looOption,
                    options.engine.getReader(),
                    options.engine.getTranscriptCounts(),
                    options.engine);
        } catch (IOException e) {
            LOG.error("Error setting up TiSimilarity search engine.", e);
        }
        looOption.startIndex = options.startIndex;
        looOption.endIndex = options.endIndex;
        looOption.useWeights = options.useWeights;
        looOption.accumulateScoresPerQuery = options.accumulateScoresPerQuery;
        looOption.basename = options.basename;
        looOption.k = options.k;
        looOption.maxSequenceIndex = options.maxSequenceIndex;
        looOption.focusGroup = options.focusGroup;
        looOption.blockSizeOption = options.blockSizeOption;
        // The query is the transcripts of all remaining genes plus the filtered extras; as a set,
        // a transcript found in both appears once.
        final IntSet transcriptSet = gtr.gene2Transcripts(remainingGenes);
        transcriptSet.addAll(extraTranscriptFiltered);
        looOption.queryAccessionCodeIndices = transcriptSet.toIntArray();
        try {
            looOption.queryAccessionCodes =
                    looOption.engine.transcriptIds(looOption.queryAccessionCodeIndices);
            // Only prints verbose details; the returned gene index is not used.
            for (int queryIndex : looOption.queryAccessionCodeIndices) {
                testVerbose(options, queryIndex);
            }
            // Weights are recomputed from this step's query, so they no longer include the
            // left-out gene's transcripts.
            if (options.useWeights) {
                looOption.engine.setupTissueWeights(
                        looOption.queryAccessionCodes, false);
            }
        } catch (IOException e) {
            LOG.fatal("Cannot calculate tissue weights. An exception occurred.",
                    e);
            System.exit(10);
        }


        final IntSet geneIndexSeen = new IntOpenHashSet();
        // Holds the step's query indices so collectItem can skip query transcripts with one hash
        // lookup.
        final IntSet queryIndexSet = new IntOpenHashSet(looOption.queryAccessionCodeIndices);
        final int[] numTranscriptsForGeneAlreadySeen = new int[]{0};
        ForwardMode forwardScreen = new ForwardMode() {
            // collectItem is synchronized on this screen, so the seen set, counter and minimum
            // below are updated by one thread at a time within a step.
            @Override
            protected synchronized void collectItem(final int collectTranscriptIndex,
                                                    final double sumScore,
                                                    final double sumInvRank,
                                                    final int rank,
                                                    final int specificityRank) {
                final int geneIndex =
                        gtr.transcript2Gene(collectTranscriptIndex);
                // Every repeat transcript of a gene already ranked increments the counter.
                // Subtracting it turns the transcript rank into a gene rank: specificity rank 10
                // with 4 earlier repeats gives gene rank 6. Query transcripts are left out, as the
                // specificity rank already leaves them out, and a transcript without a gene (-1)
                // repeats none.
                if (geneIndex != -1 && !queryIndexSet.contains(collectTranscriptIndex) && !geneIndexSeen.add(geneIndex)) {
                    numTranscriptsForGeneAlreadySeen[0]++;
                }
                // Inside the anonymous class this name resolves to a ForwardMode member, not the
                // local declared further down, since a local is not in scope before its
                // declaration.
                if (collectTranscriptSet.contains(collectTranscriptIndex)) {
                    // Keeps the best gene rank so far. Example: specificity rank 10 with 4 repeats
                    // gives 6; a later rank 15 with 5 repeats gives 10, so the printed value stays
                    // 6.
                    minSpecificityRankForGene[0]
                            = Math.min(minSpecificityRankForGene[0],
                            specificityRank
                                    - numTranscriptsForGeneAlreadySeen[0]);
                    // Locking on the shared writer keeps rows from parallel steps from
                    // interleaving.
                    synchronized (options.output) {
                        options.output.print(
                                looOption.engine.getTranscriptId(collectTranscriptIndex));
                        options.output.print('\t');
                        options.output.print(sumScore);
                        options.output.print('\t');
                        options.output.print(sumInvRank);
                        options.output.print('\t');
                        options.output.print(rank);
                        options.output.print('\t');
                        options.output.print(specificityRank);
                        options.output.print('\t');
                        options.output.print(gtr.getGeneId(geneIndex));
                        options.output.print('\t');
                        options.output.print(minSpecificityRankForGene[0]);
                        options.output.println();
                        options.output.flush();
                        // A dot on standard output per reported transcript, as progress feedback.
                        System.out.print('.');
                        System.out.flush();
                    }
                }
            }
        };

        // A copy, since the filter below removes from it while other steps read the gene's set.
        IntSet collectTranscriptSet =
                new IntOpenHashSet(gtr.getTranscriptSet(geneLeftOutIndex));
        // With a genome filter, only left-out transcripts inside the filter are collected.
        if (options.engine.getGenomeFilter() != null) {
            // remove through the iterator so no element is skipped
            for (IntIterator it = collectTranscriptSet.iterator(); it.hasNext();) {
                final int index = it.nextInt();
                if (!options.engine.getGenomeFilter().contains(index)) {
                    it.remove();
                }
            }
        }

        // When filtering leaves no transcripts, no screen runs and the rank appended below stays
        // Integer.MAX_VALUE.
        if (collectTranscriptSet.size() != 0) {
            forwardScreen.setCollectLOOInformation(collectTranscriptSet);
            forwardScreen.process(looOption);
        }

        // Appended exactly once per step, whether or not the screen ran.
        synchronized (specificityRanks) {
            specificityRanks.add(minSpecificityRankForGene[0]);
        }
    }

    /**
     * Looks up the transcript's gene, prints verbose details, and returns the gene index to the
     * caller.
     */
    private int testVerbose(final TiSimOptions options, final int extraTranscriptIndex) {
        final int extraGeneIndex = gtr.transcript2Gene(extraTranscriptIndex);
        testVerbose(options, extraTranscriptIndex, extraGeneIndex);
        return extraGeneIndex;
    }

    /**
     * Prints nothing unless testVerbose is set.
     */
    private void testVerbose(final TiSimOptions options, final int extraTranscriptIndex, final int extraGeneIndex) {
        if (testVerbose) {
            System.err.println("TestVerbose: Considering gene index: " + extraGeneIndex);
            System.err.println("TestVerbose: corresponding to gene ID: " + gtr.getGeneId(extraGeneIndex));
            System.err.println("TestVerbose: corresponding to transcript index: " + extraTranscriptIndex);
            System.err.println("TestVerbose: corresponding to transcript ID: " + options.engine.getTranscriptId(extraTranscriptIndex));
        }
    }
}
