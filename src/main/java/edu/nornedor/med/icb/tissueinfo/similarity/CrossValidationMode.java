package edu.nornedor.med.icb.tissueinfo.similarity;

import cern.jet.random.engine.MersenneTwister;
import cern.jet.random.engine.RandomEngine;

import com.martiansoftware.jsap.FlaggedOption;
import com.martiansoftware.jsap.JSAP;
import com.martiansoftware.jsap.JSAPException;
import com.martiansoftware.jsap.JSAPResult;
import com.martiansoftware.jsap.Parameter;

import edu.nornedor.med.icb.identifier.IndexedIdentifier;
import edu.nornedor.med.icb.stat.ZScoreCalculator;
import edu.nornedor.med.icb.util.RandomAdapter;
import edu.rit.pj.IntegerForLoop;
import edu.rit.pj.ParallelRegion;

import it.unimi.dsi.fastutil.doubles.DoubleArrayList;
import it.unimi.dsi.fastutil.doubles.DoubleList;
import it.unimi.dsi.fastutil.ints.IntArrayList;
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
import java.util.Arrays;
import java.util.Collections;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.ArrayUtils;

/**
 * Estimates the retrieval performance of TiSimilarity by running k-fold cross-validation experiments.
 * The genes of the query list are assigned at random to folds. In each fold, all the transcripts
 * of the genes of that fold are left out of the query list together, and the ranks of the left out
 * transcripts are collected. A ROC analysis is performed for each fold, and summary statistics of the
 * AUC values over all folds are printed.
 */
public final class CrossValidationMode extends ListSearchMode {
    /**
     * The gene-transcript relationship.
     */
    private final GeneTranscriptRelationships gtr = new GeneTranscriptRelationships();
    /**
     * Set of transcripts that are always valid, even if leave one out mode is being used.
     */
    private int[] extraTranscriptSet;

    /**
     * Indicates whether to use the ROCR package.
     */
    private boolean useROCR;
    /**
     * Indicates filename to plot file.
     */
    private String rocrPlotFilename;


    /**
     * Reads the options in dependency order: the gene-transcript relationships must be loaded
     * before the effective number of genes is computed at the end.
     */
    @Override
    public void interpretArguments(final JSAP jsap, final JSAPResult result,
                                                   final TiSimOptions options) {
        super.interpretArguments(jsap, result, options);

        interpretGeneTranscriptInfo(result, options, gtr);

        useROCR = result.getBoolean("use-rocr");
        rocrPlotFilename = result.getString("rocr-plotfile");

        // Transcripts from the extra file join every training set and are never left out, so any
        // that also appear in the query list are dropped first; otherwise they would sit in the
        // training set of the fold that tests them.
        final String extraInputFilename = result.getString("extra-input-set");
        if (extraInputFilename != null) {
            FastBufferedReader reader = null;
            try {
                final ObjectSet<String> extraIdSet = new ObjectOpenHashSet<String>();
                reader = new FastBufferedReader(new FileReader(extraInputFilename));
                LineIterator lineIterator = new LineIterator(reader);
                while (lineIterator.hasNext()) {
                    MutableString mutableString = lineIterator.next();
                    extraIdSet.add(mutableString.toString());
                }
                if (extraIdSet.removeAll(options.queryAccessionCodes)) {
                    System.out.println("Warning, the extra transcript set shared genes with "
                                       + "your input transcript list. Shared transcripts "
                                       + "were removed from the extra transcript set. ");
                }
                extraTranscriptSet = options.engine.transcriptIndices(extraIdSet);
                System.out.println(extraTranscriptSet.length + " extra transcripts read from file "
                                   + extraInputFilename);
                System.out.flush();

            } catch (FileNotFoundException e) {
                System.err.println("Cannot find extra transcript filename " + extraInputFilename);
                // A missing extra file stops the program with exit code 1, while an unreadable one
                // exits with 10.
                System.exit(1);
            } catch (IOException e) {
                System.err.println("Cannot read extra transcript filename " + extraInputFilename);
                System.exit(10);
            }
            finally {
                IOUtils.closeQuietly(reader);
            }
        } else {
            // With no extra file the set is empty rather than null, so the per-fold loop that adds
            // extra transcripts needs no null check.
            extraTranscriptSet = ArrayUtils.EMPTY_INT_ARRAY;
        }

        if (result.contains("folds")) {
            options.crossValidationFoldNumber = result.getInt("folds");
        }

        if (result.contains("seed")) {
            options.randomSeed = result.getInt("seed");
        }

        // A failure here is only printed and processing continues.
        try {
            LeaveOneOutMode.determineEffectiveNumberOfGenes(gtr, options);
        }
        catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the gene-transcript relationships file given on the command line, if any.
     *
     * @param result  parsed command line arguments.
     * @param options TiSimilarity options.
     * @param gtr     the relationships to load the file into.
     * @return the transcript map read from the file, or null when no file was given.
     */
    static IndexedIdentifier interpretGeneTranscriptInfo(final JSAPResult result, final TiSimOptions options, final GeneTranscriptRelationships gtr) {
        // Returns null when the option is absent; callers that need the map must check for null.
        IndexedIdentifier transcriptMap = null;
        if (result.getString("gene-transcript-relationships") != null) {
            final String geneTranscriptRelFilename = result.getString("gene-transcript-relationships");
            try {
                final GeneTranscriptRelationships fileRelationships = new GeneTranscriptRelationships();
                transcriptMap = fileRelationships.load(geneTranscriptRelFilename);
                // The file numbers its transcripts itself; gtr holds the reader's indices, as in
                // LeaveOneOutMode, and only transcripts the reader has.
                for (final MutableString transcriptId : transcriptMap.keySet()) {
                    if (options.engine.getReader().hasSequence(transcriptId.toString())) {
                        gtr.addRelationship(fileRelationships.getGeneId(
                                fileRelationships.transcript2Gene(transcriptMap.getInt(transcriptId))),
                                options.engine.getTranscriptIndex(transcriptId.toString()));
                    }
                }
            } catch (FileNotFoundException e) {
                System.err.println("Cannot read gene-transcript-relationships file " + geneTranscriptRelFilename);
                System.exit(10);
            } catch (IOException e) {
                e.printStackTrace();
                System.exit(10);
            }
        }
        return transcriptMap;
    }

    @Override
    public void defineOptions(final JSAP jsap) throws JSAPException {
        super.defineOptions(jsap);
        defineGeneTranscriptOption(jsap);
        LeaveOneOutMode.defineRocOptions(jsap);

        final FlaggedOption extraSetFlag = new FlaggedOption("extra-input-set")
                .setStringParser(JSAP.STRING_PARSER).setRequired(false)
                .setShortFlag('e').setLongFlag("extra-input-set");
        extraSetFlag.setHelp("Extra transcripts for scoring. Transcripts in this set "
                             + "are never left out. "
                             + "This file must contain a list of transcript IDs (one per line).");
        jsap.registerParameter(extraSetFlag);

        // Both folds and seed are required, so the contains checks in interpretArguments always
        // succeed after a successful parse.
        final Parameter foldNumber = new FlaggedOption("folds")
               .setStringParser(JSAP.INTEGER_PARSER).setDefault(JSAP.NO_DEFAULT)
               .setRequired(true).setShortFlag('x').setLongFlag("folds");
        foldNumber.setHelp("Number of cross validation folds.");
        jsap.registerParameter(foldNumber);

        final Parameter randomSeed = new FlaggedOption("seed")
            .setStringParser(JSAP.INTEGER_PARSER).setDefault(JSAP.NO_DEFAULT)
            .setRequired(true).setShortFlag('r').setLongFlag("seed");
        randomSeed.setHelp("Number to use as seed for random number generator.");
        jsap.registerParameter(randomSeed);
   }

    /**
     * Registers the gene-transcript relationships option.
     *
     * @param jsap the command line parser to register the option with.
     * @throws JSAPException if the option cannot be registered.
     */
    static void defineGeneTranscriptOption(final JSAP jsap) throws JSAPException {
        final Parameter geneTranscriptRelationshipFlag = new FlaggedOption("gene-transcript-relationships")
                .setStringParser(JSAP.STRING_PARSER).setRequired(true).setShortFlag('g')
                .setLongFlag("gene-transcript-relationships");
        geneTranscriptRelationshipFlag.setHelp("A file with a gene transcript pair per line. Each "
                                               + "line indicates that the transcript is the product of the "
                                               + "gene. This information is used to leave out all the "
                                               + "transcripts corresponding to a gene.");
        jsap.registerParameter(geneTranscriptRelationshipFlag);
    }

    @Override
    public void process(final TiSimOptions options) {
        options.output.println("foldIteration\t"
                               + "transcriptID\tsumOfScores\tsumInvRanks\trank\tspecificityRank\t"
                               + "geneID\tgeneSpecificityRank");

        // Folds are drawn over genes, not transcripts, so all transcripts of a gene are left out
        // together. The gene set is copied into a list so that each gene has a fixed position, and
        // partition indices refer to those positions.
        final IntSet geneList = gtr.transcript2Genes(options.queryAccessionCodeIndices);
        final IntList fixedList = new IntArrayList();
        fixedList.addAll(geneList);

        final ProgressLogger logger = new ProgressLogger();
        logger.expectedUpdates = fixedList.size();
        logger.start("CV" + options.crossValidationFoldNumber + " search");

        // Entry i of assignedPartitions is the fold of the gene at position i in fixedList.
        final IntList assignedPartitions = splitGeneList(fixedList, options);

        final DoubleList rocAucValues = new DoubleArrayList();

        ParallelRegion region = new ParallelRegion() {
            public void run() throws Exception {
                // Folds run in parallel across the engine's team. Each iteration builds its own
                // options and engine; rocAucValues is shared by all threads, under its lock.
                execute(0, options.crossValidationFoldNumber - 1, new IntegerForLoop() {
                    public void run(final int first, final int last) {
                        for (int i = first; i <= last; i++) {
                            final IntList partition = getPartitionIndices(i, assignedPartitions);
                            final IntList specificityRanks = new IntArrayList();
                            leaveSubsetOutStep(i, partition, fixedList, options, specificityRanks);
                            logger.update();

                            // Each fold writes its own plot file, named by suffixing the fold
                            // number, for example "plot-3.pdf" for fold 3.
                            final DoRocAnalysis doRocAnalysis = new DoRocAnalysis(useROCR, rocrPlotFilename + "-" + i + ".pdf", options, specificityRanks).invoke();
                            final double auc = doRocAnalysis.getAuc();
                            final String rocFilename = doRocAnalysis.getRocFilename();

                            System.out.println("ROC printed to filename: " + rocFilename);
                            synchronized (rocAucValues) {
                                rocAucValues.add(auc);
                            }
                        }
                    }
                });
            }
        };

        try {
            options.engine.getParallelTeam().execute(region);
            logger.stop();
        } catch (Exception e) {
            System.out.println("An exception occurred. Details may be provided below.");
            e.printStackTrace();
            System.exit(10);
        }

        // compute metrics on AUC values:
        // CHECKSTYLE:OFF
        final ZScoreCalculator calc = new ZScoreCalculator();
        for (final double value : rocAucValues) {
            calc.observe(value);
        }
        calc.calculateStats();
        System.out.println("Average value of AUC over cross-validation splits: " + calc.mean());
        System.out.println("Standard deviation of AUC over cross-validation splits: " + calc.stdDev());
        System.out.println("Minimum value of AUC over cross-validation splits: " + calc.min());
        System.out.println("Maximum value of AUC over cross-validation splits: " + calc.max());
        // CHECKSTYLE:ON
    }

    /**
     * Divide the list of genes into equal partitions.
     * Store index of partitions this gene belongs.
     *
     * @param geneList The list of gene indices.
     * @param options  TiSimilarity options.
     * @return partition index.
     */
    private IntList splitGeneList(final IntList geneList, final TiSimOptions options) {
        // The assert runs only when assertions are enabled. With more folds than genes, each fold
        // gets zero genes.
        assert options.crossValidationFoldNumber <= geneList.size() : "Number of folds must be less "
                                                + "or equal to number of training examples ("
                                                + geneList.size() + ").";
        final IntList assignedPartitions = new IntArrayList();


        final RandomEngine randomEngine = new MersenneTwister(options.randomSeed);
        final RandomAdapter randomAdapter = new RandomAdapter(randomEngine);

        // Each fold gets size / folds genes, using integer division, and the remainder genes get
        // no entry. For example, 10 genes in 3 folds give 3 entries per fold, 9 entries in all, so
        // the gene at position 9 never falls in any fold and is never tested.
        for (int f = 0; f < options.crossValidationFoldNumber; f++) {
            for (int i = 0; i < geneList.size() / options.crossValidationFoldNumber; i++) {
                assignedPartitions.add(f);
            }
        }
        // The shuffle uses a Mersenne Twister seeded with the given seed, so the same seed and
        // gene list always give the same fold assignment.
        Collections.shuffle(assignedPartitions, randomAdapter);
        return assignedPartitions;
    }

    /**
     * Retrieve all genes that are withheld as test set in fold n.
     *
     * @param partitionNumber the fold number for which test genes should be retrieved.
     * @param partitionList   list of partition indices previously assigned with splitGeneList.
     * @return list of gene indices being test case.
     */
    private IntList getPartitionIndices(final int partitionNumber, final IntList partitionList) {
        // Returns positions in the gene list, not gene indices; callers must map them back through
        // the list.
        final IntList partition = new IntArrayList();
        for (int i = 0; i < partitionList.size(); i++) {
            if (partitionList.getInt(i) == partitionNumber) {
                partition.add(i);
            }
        }
        return partition;
    }


    /**
     * Perform one cross-validation step.
     *
     * @param iteration id of the cross-validation step.
     * @param leftOutIndices      gene set left out in the current cross-validation step.
     * @param geneList  original gene list.
     * @param options   TiSimilarity options.
     * @param specificityRanks receives the specificity ranks of the left out genes.
     */
    private void leaveSubsetOutStep(final int iteration,
            final IntList leftOutIndices, final IntList geneList,
            final TiSimOptions options, final IntList specificityRanks) {
        final IntSet remainingGenes = new IntOpenHashSet();

        // indexOf finds the gene's position because the list holds each gene only once, coming
        // from a set. This makes the loop quadratic in the number of genes.
        for (final int geneIndex : geneList) {
            if (!leftOutIndices.contains(geneList.indexOf(geneIndex))) {
                remainingGenes.add(geneIndex);
            }
        }


        System.err.println("Number of remaining genes used as training set: " + remainingGenes.size());

        // newly setup options for cross-validation step
        final TiSimOptions cvOption = new TiSimOptions();
        cvOption.output = options.output;
        cvOption.scorer = options.scorer;
        cvOption.rankByScore = options.rankByScore;
        cvOption.rankFusionWithSpecificityRank = options.rankFusionWithSpecificityRank;
        cvOption.preProcessorChain = options.preProcessorChain;

        try {
            // setup new engine
            setupEngine(cvOption,
                     options.engine.getReader(),
                     options.engine.getTranscriptCounts(),
                     options.engine);
        } catch (IOException e) {
            System.out.println("Error setting up TiSimilarity search engine.");
            e.printStackTrace();
        }
        cvOption.startIndex = options.startIndex;
        cvOption.endIndex = options.endIndex;
        cvOption.useWeights = options.useWeights;
        cvOption.accumulateScoresPerQuery = options.accumulateScoresPerQuery;
        cvOption.basename = options.basename;
        cvOption.k = options.k;
        cvOption.maxSequenceIndex = options.maxSequenceIndex;
        cvOption.focusGroup = options.focusGroup;
        cvOption.blockSizeOption = options.blockSizeOption;

        // The query for this fold is every transcript of the remaining genes, so the training set
        // holds no transcript of a left out gene, and the extra transcripts.
        final IntSet queryTranscripts = gtr.gene2Transcripts(remainingGenes);
        for (final int extraIndex : extraTranscriptSet) {
            queryTranscripts.add(extraIndex);
        }
        cvOption.queryAccessionCodeIndices = queryTranscripts.toIntArray(); // new query Array
        cvOption.crossValidationFoldNumber = options.crossValidationFoldNumber;

        try {
            cvOption.queryAccessionCodes = cvOption.engine.transcriptIds(cvOption.queryAccessionCodeIndices);
            // Tissue weights are recomputed from the reduced query, so left out transcripts do not
            // influence them.
            if (options.useWeights) {
                cvOption.engine.setupTissueWeights(cvOption.queryAccessionCodes, false);
            }
        } catch (IOException e) {
            System.err.println("Cannot calculate tissue weights. An exception occurred.");
            e.printStackTrace();
            System.exit(10);
        }

        final IntSet geneIndexSeen = new IntOpenHashSet();
        final IntSet queryIndexSet = new IntOpenHashSet(cvOption.queryAccessionCodeIndices);
        // Counts how many transcripts of each gene were collected after the gene's first one. This
        // count is subtracted from the specificity rank so that sibling transcripts ranked earlier
        // do not push a gene down.
        final int numTranscriptsForGeneAlreadySeen[] = new int[gtr.getNumberOfGenes()];

        final int[] minSpecificityRankForGene = new int[gtr.getNumberOfGenes()];
        // MAX_VALUE marks a gene that was never collected. Its value then goes into the ROC input
        // unchanged.
        Arrays.fill(minSpecificityRankForGene, Integer.MAX_VALUE);
        final ForwardMode forwardScreen = new ForwardMode() {
            // Declared synchronized because the forward screen may call it from several threads,
            // and it updates shared arrays.
            protected synchronized void collectItem(
                final int collectTranscriptIndex,
                final double sumScore,
                final double sumInvRank,
                final int rank,
                final int specificityRank) {
                final int geneIndex = CrossValidationMode.this.gtr.transcript2Gene(collectTranscriptIndex);
                // query transcripts are left out, as the specificity rank already leaves them out,
                // and a transcript without a gene (-1) repeats none
                if (geneIndex != -1 && !queryIndexSet.contains(collectTranscriptIndex) && !geneIndexSeen.add(geneIndex)) { // gene already seen
                    numTranscriptsForGeneAlreadySeen[geneIndex] += 1;
                }
                // collectTranscriptSet is declared after this anonymous class, but it is assigned
                // before process is called, so the field it refers to is already filled.
                if (collectTranscriptSet.contains(collectTranscriptIndex)) {
                    // This holds the best adjusted rank over the gene's transcripts. For example,
                    // a second transcript at specificity rank 7, with one sibling seen earlier,
                    // counts as rank 6.
                    minSpecificityRankForGene[geneIndex] = Math.min(minSpecificityRankForGene[geneIndex], specificityRank - numTranscriptsForGeneAlreadySeen[geneIndex]);
                    // Locks the shared output stream so that rows from parallel folds are not
                    // interleaved.
                    synchronized (options.output) {
                        options.output.print(iteration);
                        options.output.print('\t');
                        options.output.print(options.engine.getTranscriptId(collectTranscriptIndex));
                        options.output.print('\t');
                        options.output.print(sumScore);
                        options.output.print('\t');
                        options.output.print(sumInvRank);
                        options.output.print('\t');
                        options.output.print(rank);
                        options.output.print('\t');
                        options.output.print(specificityRank);
                        options.output.print('\t');
                        options.output.print(CrossValidationMode.this.gtr.getGeneId(geneIndex));
                        options.output.print('\t');
                        options.output.print(minSpecificityRankForGene[geneIndex]);
                        options.output.println();
                        options.output.flush();
                        System.out.print('.');
                        System.out.flush();
                    }
                }
             }
        };

        final IntSet collectTranscriptSet = new IntOpenHashSet();
        for (final int leftOutIndex : leftOutIndices) {
            collectTranscriptSet.addAll(gtr.getTranscriptSet(geneList.getInt(leftOutIndex)));
        }

        // Left out transcripts outside the genome filter are dropped and are neither scored nor
        // counted in the ROC analysis.
        if (options.engine.getGenomeFilter() != null) {
            for (final IntIterator it = collectTranscriptSet.iterator(); it.hasNext();) {
                if (! options.engine.getGenomeFilter().contains(it.nextInt())) {
                    it.remove();
                }
            }
        }

        if (collectTranscriptSet.size() != 0) { // skipped when every left out transcript was filtered out
            forwardScreen.setCollectLOOInformation(collectTranscriptSet);
            forwardScreen.process(cvOption);
        }
        // One rank for each left out gene with a collected transcript.
        for(final int testGeneIndex : gtr.transcript2Genes(collectTranscriptSet.toIntArray())) {
            specificityRanks.add(minSpecificityRankForGene[testGeneIndex]);
        }
    }

}
