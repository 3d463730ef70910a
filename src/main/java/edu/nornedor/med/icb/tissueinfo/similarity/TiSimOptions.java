package edu.nornedor.med.icb.tissueinfo.similarity;

import edu.nornedor.med.icb.tissueinfo.similarity.preprocessors.CountPreprocessor;
import edu.nornedor.med.icb.tissueinfo.similarity.scorers.ExpressionProfileSimilarityScorer;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;
import it.unimi.dsi.fastutil.objects.ObjectSet;

import java.io.PrintWriter;

/**
 * The settings and state that TiSimilarity hands to its search modes.
 */
public class TiSimOptions {

    public TiSimilaritySearchEngine engine;

    public ExpressionProfileSimilarityScorer scorer;

    /** where the results go */
    public PrintWriter output;

    /** where the statistics of a run go */
    public PrintWriter stats;

    /**
     * Empty rather than null until a mode fills it.
     */
    public int[] queryAccessionCodeIndices = new int[0];

    public ObjectSet<String> queryAccessionCodes;

    /** the number of sequences of the data set */
    public int maxSequenceIndex;

    /** the number of best hits reported */
    public int k;

    public boolean useWeights;

    public boolean accumulateScoresPerQuery;

    public boolean rankByScore;

    public boolean rankFusionWithSpecificityRank;

    public int startIndex;

    public int endIndex;

    public int blockSizeOption;

    public int[] focusGroup;

    /** the basename of the data set */
    public String basename;

    public CountPreprocessor[] preProcessorChain;

    public int crossValidationFoldNumber;

    public int randomSeed;

    public int numberOfGenesWithTranscripts;

    /** the targets paired with each query index */
    public Int2ObjectOpenHashMap<IntSet> pairs;

    /**
     * pairs has no default value, so it must be assigned before the first call. The target set of
     * a query is created on its first pair, and a duplicate target is kept once.
     */
    public void addPair(final int queryIndex, final int targetIndex) {
        IntSet targets = pairs.get(queryIndex);
        if (targets == null) {
            targets = new IntOpenHashSet();
            pairs.put(queryIndex, targets);
        }
        targets.add(targetIndex);
    }

    /**
     * Gives false both for a query that has no pairs and for a target that is not paired with it.
     */
    public boolean hasPair(final int queryIndex, final int targetIndex) {
        final IntSet targets = pairs.get(queryIndex);
        return targets != null && targets.contains(targetIndex);
    }
}
