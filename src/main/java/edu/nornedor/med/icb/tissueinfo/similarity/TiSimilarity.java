/*
 * Builds one search run from the command line: the mode named by --mode is created before parsing,
 * so that it can add its own options to the same JSAP parser as the common ones. After a
 * successful parse, main fills a TiSimOptions with the data set's sequence count, a scorer and
 * preprocessor chain created by class name, two output writers and an engine with cached
 * transcript counts. It then calls the mode's interpretArguments and process, in that order, and
 * flushes both writers. The static helpers count non-zero tissues and print one tab-separated
 * result line for the modes.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import com.martiansoftware.jsap.FlaggedOption;
import com.martiansoftware.jsap.JSAP;
import com.martiansoftware.jsap.JSAPException;
import com.martiansoftware.jsap.JSAPResult;
import com.martiansoftware.jsap.Switch;

import edu.nornedor.med.icb.tissueinfo.similarity.preprocessors.CountPreprocessor;
import edu.nornedor.med.icb.tissueinfo.similarity.scorers.ExpressionProfileSimilarityScorer;
import edu.nornedor.med.icb.tissueinfo.similarity.scorers.RawEstCountScorer;
import it.unimi.dsi.lang.MutableString;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ranks the transcripts of a tissue-count data set by the similarity of their tissue profiles,
 * in the search mode picked by --mode.
 */
public final class TiSimilarity {

    /** the modes by name */
    private static final Map<String, String> MODES = new LinkedHashMap<String, String>();

    static {
        // Mode class names are built from this class's own package, so a mode class must sit in
        // this package and have a no-argument constructor for newInstance.
        final String p = TiSimilarity.class.getPackage().getName() + ".";
        MODES.put("simple", p + "SimpleSearchMode");
        MODES.put("list", p + "ListSearchMode");
        MODES.put("forward", p + "ForwardMode");
        MODES.put("group", p + "GroupScoringMode");
        MODES.put("pair", p + "PairSearchMode");
        MODES.put("pair-score-only", p + "PairScoreOnlyMode");
        MODES.put("tally", p + "TallyScoreSearchMode");
        MODES.put("transcript-list", p + "TranscriptListMode");
        MODES.put("leave-one-out", p + "LeaveOneOutMode");
        MODES.put("cross-validation", p + "CrossValidationMode");
    }

    private TiSimilarity() {
    }

    public static void main(final String[] args) throws JSAPException, IOException {
        // The mode is picked by scanning the raw arguments, because its defineOptions must run
        // before jsap.parse. An unknown name makes MODES.get return null, and Class.forName then
        // fails inside newInstance, which prints a message and exits with code 10.
        final TiSimMode mode = (TiSimMode) newInstance(MODES.get(modeName(args)), "mode " + modeName(args));
        final JSAP jsap = new JSAP();
        // --mode is still registered, although its value was already taken by modeName, so that
        // parse accepts it and the usage text lists it.
        jsap.registerParameter(new FlaggedOption("mode").setStringParser(JSAP.STRING_PARSER).setDefault("simple")
            .setShortFlag('m').setLongFlag("mode").setHelp("The search mode: one of " + MODES.keySet()));
        jsap.registerParameter(new FlaggedOption("basename").setStringParser(JSAP.STRING_PARSER).setRequired(true)
            .setShortFlag('b').setLongFlag("basename").setHelp("Basename of the tissue-count data set."));
        jsap.registerParameter(new FlaggedOption("scorer").setStringParser(JSAP.STRING_PARSER)
            .setDefault(RawEstCountScorer.class.getName()).setShortFlag('s').setLongFlag("scorer")
            .setHelp("Fully qualified class name of the ExpressionProfileSimilarityScorer."));
        jsap.registerParameter(new FlaggedOption("k").setStringParser(JSAP.INTEGER_PARSER).setDefault("10")
            .setShortFlag('k').setLongFlag("nbest").setHelp("Number of best scoring transcripts reported."));
        jsap.registerParameter(new FlaggedOption("output").setStringParser(JSAP.STRING_PARSER)
            .setShortFlag('o').setLongFlag("output").setHelp("Output file (standard output by default)."));
        jsap.registerParameter(new FlaggedOption("stats").setStringParser(JSAP.STRING_PARSER)
            .setLongFlag("stats").setHelp("Statistics file (standard output by default)."));
        jsap.registerParameter(new Switch("rank-by-score").setLongFlag("rank-by-score")
            .setHelp("Rank by summed scores rather than by summed inverse ranks."));
        jsap.registerParameter(new Switch("rank-fusion").setLongFlag("rank-fusion-specificity")
            .setHelp("Fuse rankings with the specificity rank."));
        jsap.registerParameter(new FlaggedOption("preprocessors").setStringParser(JSAP.STRING_PARSER)
            .setDefault("").setLongFlag("preprocessors")
            .setHelp("Comma separated class names of the CountPreprocessor chain applied to the counts."));
        // The mode's options join the common ones on this parser, so they must use ids and flags
        // not taken above.
        mode.defineOptions(jsap);

        final JSAPResult result = jsap.parse(args);
        if (!result.success()) {
            for (final java.util.Iterator<?> errors = result.getErrorMessageIterator(); errors.hasNext();) {
                System.err.println("Error: " + errors.next());
            }
            System.err.println("Usage: java " + TiSimilarity.class.getName() + " " + jsap.getUsage());
            System.err.println(jsap.getHelp());
            // A parse failure exits with code 1; a class that cannot be created exits with code
            // 10.
            System.exit(1);
        }

        final TiSimOptions options = new TiSimOptions();
        options.basename = result.getString("basename");
        final TissueESTCountsReader reader = new TissueESTCountsReader(options.basename);
        options.scorer = (ExpressionProfileSimilarityScorer) newInstance(result.getString("scorer"), "scorer");
        options.k = result.getInt("k");
        options.rankByScore = result.getBoolean("rank-by-score");
        options.rankFusionWithSpecificityRank = result.getBoolean("rank-fusion");
        // Splitting the empty default gives one empty string, so the length test below yields an
        // empty chain. For example, "A, B" gives two names, trimmed to "A" and "B" and created in
        // that order.
        final String[] names = result.getString("preprocessors").split(",");
        options.preProcessorChain = new CountPreprocessor[result.getString("preprocessors").length() == 0 ? 0 : names.length];
        for (int i = 0; i < options.preProcessorChain.length; i++) {
            options.preProcessorChain[i] = (CountPreprocessor) newInstance(names[i].trim(), "preprocessor");
        }
        // getString returns null for a missing --output or --stats, and writer maps null to
        // standard output, so both writers may print to System.out.
        options.output = writer(result.getString("output"));
        options.stats = writer(result.getString("stats"));
        options.maxSequenceIndex = reader.getSequenceCount();
        // By default the range covers every sequence, from 0 up to the count. interpretArguments
        // runs later, so a mode can still change these values.
        options.startIndex = 0;
        options.endIndex = reader.getSequenceCount();
        options.blockSizeOption = 50;

        options.engine = new TiSimilaritySearchEngine(options.scorer, reader);
        options.engine.setPreprocessorChain(options.preProcessorChain);
        options.engine.setRankByScore(options.rankByScore);
        options.engine.setRankFusionWithSpecificityRank(options.rankFusionWithSpecificityRank);
        // The counts are cached before the mode runs. A mode that calls setupEngine replaces this
        // engine with a new one.
        options.engine.cacheTranscriptCounts();

        mode.interpretArguments(jsap, result, options);
        mode.process(options);
        // Neither writer is created with autoflush, so without these flushes buffered output could
        // be lost. File writers are flushed here but not closed.
        options.output.flush();
        options.stats.flush();
    }

    /** @return the value of --mode or -m in the arguments, "simple" when absent. */
    private static String modeName(final String[] args) {
        // The first match wins. Three forms are accepted: "--mode=x", "-m x" and "--mode x". A
        // trailing "-m" with no value is passed over, and the default is used.
        for (int i = 0; i < args.length; i++) {
            if (args[i].startsWith("--mode=")) {
                return args[i].substring("--mode=".length());
            }
            if (("-m".equals(args[i]) || "--mode".equals(args[i])) && i + 1 < args.length) {
                return args[i + 1];
            }
        }
        return "simple";
    }

    private static Object newInstance(final String className, final String what) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // The list of modes is printed whatever failed, including a scorer or a preprocessor.
            System.err.println("Cannot create the " + what + ": " + className + " (modes: " + MODES.keySet() + ")");
            System.exit(10);
            // This return is never reached after System.exit; the compiler requires it.
            return null;
        }
    }

    private static PrintWriter writer(final String filename) throws IOException {
        return filename == null ? new PrintWriter(System.out) : new PrintWriter(new FileWriter(filename));
    }

    /** @return the number of tissues with a non-zero count. */
    public static int calculateNonZeroTissueCount(final int[] counts) {
        // Every entry other than zero is counted. For example, {0, 3, 0, 5} gives 2.
        int count = 0;
        for (final int tissueCount : counts) {
            if (tissueCount != 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Prints query, target, score, rank, the two non-zero tissue counts and the specificity rank
     * on one tab-separated line.
     */
    public static void printQueryTargetPairScore(final MutableString query, final MutableString target,
                                                 final double score, final int rank, final int specificityRank,
                                                 final PrintWriter out, final int queryNonZero,
                                                 final int targetNonZero) {
        // The columns are written in this order: query, target, score, rank, query non-zero count,
        // target non-zero count, specificity rank. This differs from the parameter order, where
        // specificityRank comes before out.
        out.print(query);
        out.print('\t');
        out.print(target);
        out.print('\t');
        out.print(score);
        out.print('\t');
        out.print(rank);
        out.print('\t');
        out.print(queryNonZero);
        out.print('\t');
        out.print(targetNonZero);
        out.print('\t');
        out.print(specificityRank);
        out.println();
    }
}
