package edu.nornedor.med.icb.tissueinfo.similarity;

import edu.nornedor.med.icb.stat.ZScoreCalculator;
import edu.nornedor.med.icb.tissueinfo.similarity.preprocessors.CountPreprocessor;
import edu.nornedor.med.icb.tissueinfo.similarity.scorers.ExpressionProfileSimilarityScorer;
import edu.rit.pj.ParallelRegion;
import edu.rit.pj.ParallelTeam;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;
import it.unimi.dsi.fastutil.ints.IntSet;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSet;
import it.unimi.dsi.lang.MutableString;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Engine for searching the full genome for similarity.
 *
 */
public class TiSimilaritySearchEngine {
    /**
     * Scores each query/target pair of count rows; every scorer call also gets
     * tissueRepresentationArray and tissueWeights.
     */
    private final ExpressionProfileSimilarityScorer scorer;
    private float[] tissueWeights;
    /**
     * The cache of counts, per transcript.
     */
    private int[][] transcriptCounts;
    /**
     * Read once in the constructor and passed unchanged to every scorer call.
     */
    private final int[] tissueRepresentationArray;
    /**
     * Set only after the rows are loaded and preprocessed, or after rows are handed in directly,
     * so the counts are read at most once.
     */
    private boolean cached;
    private ZScoreCalculator zcalc;
    private CountPreprocessor[] preProcessorChain;
    private boolean rankByScore;
    private boolean fillRank;
    /**
     * Sizes the rank2Count arrays. Dense ranks start at 1, and there is at most one per
     * transcript, so transcriptNumber + 1 slots are enough.
     */
    private final int transcriptNumber;
    private final TissueESTCountsReader reader;
    /**
     * Null means every target index is scored and ranked.
     */
    private IntSet genomeFilter;
    /**
     * Created lazily by getParallelTeam.
     */
    private ParallelTeam team;

    /**
     * Construct a new search engine.
     *
     * @param scorer the method to use for calculating expression similarity.
     * @param reader the reader with the EST counts, ages, tissue data etc.
     */
    public TiSimilaritySearchEngine(final ExpressionProfileSimilarityScorer scorer,
                                    final TissueESTCountsReader reader) {
        this.scorer = scorer;
        this.reader = reader;
        final int count = reader.getSequenceCount();
        // Rows stay null until cacheTranscriptCounts fills them. searchFullGenome(int, int)
        // returns null for a null row.
        transcriptCounts = new int[count][];

        transcriptNumber = count;
        // Must run after reader is assigned, because it sizes the weights from
        // reader.getTissueCount(). Every tissue weighs 1 until setupTissueWeights replaces the
        // weights.
        defaultTissueWeights();
        tissueRepresentationArray = reader.getGlobalTissueRepresentationArray();
    }

    /**
     * Loads counts, then scans all sequences on one thread or splits them across the team. If the
     * multithreaded path throws, the stack trace is printed and null is returned, so callers must
     * handle null.
     */
    public ScoredTranscriptBoundedSizeQueue searchWithFocusGroup(final int[] focusGroup,
                                                                 final double[] sumScores,
                                                                 final double[] sumInverseRanks,
                                                                 final int k)
            throws IOException {
        cacheTranscriptCounts();
        if (getParallelTeam().getThreadCount() == 1) {
            return searchWithFocusGroup(focusGroup, sumScores, sumInverseRanks,
                    0, reader.getSequenceCount(), k);
        } else {
            try {
                return searchWithFocusGroupMultithreaded(focusGroup, sumScores, sumInverseRanks, 0, reader.getSequenceCount(), k);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when the multithreaded search threw.
        return null;
    }

    private ScoredTranscriptBoundedSizeQueue searchWithFocusGroupMultithreaded(final int[] focusGroup,
                                                                               final double[] sumScores,
                                                                               final double[] sumInverseRanks,
                                                                               final int startSequence,
                                                                               final int sequenceCount,
                                                                               final int k)
            throws Exception {
        final ObjectList<ScoredTranscriptBoundedSizeQueue> queues = new ObjectArrayList<ScoredTranscriptBoundedSizeQueue>();
        final int numToScan = sequenceCount - startSequence;
        // Integer division, so the last thread takes the remainder. For example, 10 sequences on 3
        // threads give chunks [0,3), [3,6) and [6,10).
        final int numPerThread = numToScan / getParallelTeam().getThreadCount();
        final ParallelRegion region = new ParallelRegion() {
            @Override
            public void run() throws Exception {
                final int chunkStartIndex = startSequence + getThreadIndex() * numPerThread;
                final int chunkEndIndex = getThreadIndex() == getThreadCount() - 1 ? sequenceCount : chunkStartIndex + numPerThread;
                // hold local sum scores to the queue for results
                final double[] localSumScores = new double[sumScores.length];
                final double[] localSumInvRanks = new double[sumInverseRanks.length];
                final ScoredTranscriptBoundedSizeQueue queue = searchWithFocusGroup(focusGroup, localSumScores,
                        localSumInvRanks, chunkStartIndex, chunkEndIndex, k);
                // copy the sum scores from this chunk into the global results
                for (int i = chunkStartIndex; i < chunkEndIndex && i < sumScores.length; i++) {
                    sumScores[i] = localSumScores[i];
                    sumInverseRanks[i] = localSumInvRanks[i];
                }

                // ObjectArrayList is not thread-safe, so adds are serialised on the list itself.
                synchronized (queues) {
                    queues.add(queue);
                }
            }
        };
        getParallelTeam().execute(region);

        // Runs after execute returns: each chunk search has observed its own values, so the
        // statistics are computed over all of them once.
        if (zcalc != null) {
            zcalc.calculateStats();
        }

        // merge the results
        final ScoredTranscriptBoundedSizeQueue globalQueue = new ScoredTranscriptBoundedSizeQueue(k);
        // Dequeuing drains each per-thread queue. The k-bounded global queue keeps the best k over
        // all chunks.
        for (final ScoredTranscriptBoundedSizeQueue queue : queues) {
            while (!queue.isEmpty()) {
                TranscriptScore transcriptScore = queue.dequeue();
                globalQueue.enqueue(transcriptScore);
            }
        }
        return globalQueue;
    }

    /**
     * Search using a focus group
     *
     * @param focusGroup      the set of genes
     * @param sumScores       the array of sum scores
     * @param sumInverseRanks the array of sum inverse ranks
     * @param k               the maximum number of results
     * @return a queue of the results
     * @throws IOException if there's an issue accessing the counts file
     */
    public ScoredTranscriptBoundedSizeQueue searchWithFocusGroup(final int[] focusGroup,
                                                                 final double[] sumScores,
                                                                 final double[] sumInverseRanks,
                                                                 final int startSequence,
                                                                 final int sequenceCount,
                                                                 final int k)
            throws IOException {
        // cacheTranscriptCounts is synchronized, so threads entering here together wait until the
        // rows are loaded once.
        cacheTranscriptCounts();
        // The sum arrays are indexed by absolute sequence index, not relative to the chunk, so
        // they must span the whole data set.
        assert sumScores.length == reader.getSequenceCount();
        assert sumInverseRanks.length == reader.getSequenceCount();
        assert startSequence < sequenceCount;

        // Scratch buffers reused for every query. searchFullGenome resets them each time.
        final double[] scores = new double[sumScores.length];
        final int[] ranks = new int[sumScores.length];

        // Clears the whole array, not only this chunk.
        Arrays.fill(sumScores, 0);
        Arrays.fill(sumInverseRanks, 0);
        final ScoredTranscriptBoundedSizeQueue queue = new ScoredTranscriptBoundedSizeQueue(k);

        for (int i = startSequence; i < sequenceCount; i++) {
            statusUpdate(i, startSequence, sequenceCount);

            searchFullGenome(i, transcriptCounts[i], scores, ranks);

            for (int j = 0; j < focusGroup.length; j++) {
                final int transcriptIndex = focusGroup[j];

                sumScores[i] += scores[transcriptIndex];
                // Targets that fill never wrote keep rank Integer.MAX_VALUE, so they add only
                // about 4.7e-10.
                sumInverseRanks[i] += (1 / (double) ranks[transcriptIndex]);

            }
            // rankByScore picks the queue key: the summed score or the summed inverse rank.
            enqueue(queue, rankByScore ? sumScores[i] : sumInverseRanks[i], i);
            if (zcalc != null) {
                zcalc.observe(sumInverseRanks[i]);
            }
        }

        if (zcalc != null) {
            zcalc.calculateStats();
        }
        return queue;
    }

    protected synchronized ParallelTeam getParallelTeam() {
        if (team == null) {
            team = new ParallelTeam();
            System.out.println("Executing on " + team.getThreadCount() + " threads.");
        }
        return team;
    }

    /**
     * Search using a subset of specified query transcripts.
     *
     * @param focusGroup      the set of genes
     * @param queryIndices    the query set
     * @param sumScores       the array of sum scores
     * @param sumInverseRanks the array of sum inverse ranks
     * @param k               the maximum number of results
     * @return a queue of the results
     * @throws IOException if there's an issue accessing the counts file
     */
    public ScoredTranscriptBoundedSizeQueue searchWithFocusGroup(final int[] focusGroup,
                                                                 final int[] queryIndices,
                                                                 final double[] sumScores,
                                                                 final double[] sumInverseRanks,
                                                                 final int k)
            throws IOException {
        // sumScores and sumInverseRanks are indexed by the query index itself, so they must span
        // the whole data set, as the scratch buffers that each genome search fills.
        cacheTranscriptCounts();
        assert sumScores.length == reader.getSequenceCount();
        assert sumInverseRanks.length == reader.getSequenceCount();

        final double[] scores = new double[reader.getSequenceCount()];
        final int[] ranks = new int[reader.getSequenceCount()];

        Arrays.fill(sumScores, 0);
        Arrays.fill(sumInverseRanks, 0);
        final ScoredTranscriptBoundedSizeQueue queue = new ScoredTranscriptBoundedSizeQueue(k);

        int i = 0;
        // Sorts the caller's array in place, so the caller sees the reordered array.
        Arrays.sort(queryIndices);
        for (final int queryIndex : queryIndices) {
            // Incremented before reporting, so progress counts from 1.
            i++;
            statusUpdate(i, 0, queryIndices.length);

            searchFullGenome(queryIndex, transcriptCounts[queryIndex], scores, ranks);

            for (int j = 0; j < focusGroup.length; j++) {
                final int transcriptIndex = focusGroup[j];

                sumScores[queryIndex] += scores[transcriptIndex];
                sumInverseRanks[queryIndex] += (1 / (double) ranks[transcriptIndex]);

            }
            // Always keyed by summed inverse rank here, whatever rankByScore says. No z-score
            // observation is made.
            enqueue(queue, sumInverseRanks[queryIndex], queryIndex);
        }

        return queue;
    }

    /**
     * Prints a dot per call and a percentage whenever the absolute index is a multiple of 100. For
     * example, start 0, end 400 and i 100 print 25.00.
     */
    private void statusUpdate(final int i, final int startIndex, final int endIndex) {
        // report where we're at
        final int totalChunk = endIndex - startIndex;
        final float percent = ((float) i - startIndex) / totalChunk * 100;
        System.out.print(".");
        if (i % 100 == 0) {
            // Keeps the pieces of one percentage line together when several threads report.
            synchronized (this) {
                System.out.print(" ");
                System.out.printf("%3.2f", percent);
                System.out.print("% \n");
            }
        }
    }

    /**
     * Search full genome for a specific transcript.
     *
     * @param query  the id of the query sequence
     * @param scores a buffer to have the scores copied into
     * @param ranks  a buffer of ranks, will be filled in
     * @throws IOException if there's an issue with scoring from the data file
     */
    public void searchFullGenome(final int query, final double[] scores,
                                 final int[] ranks) throws IOException {
        // Targets missing from the queue keep score Double.MIN_VALUE (the smallest positive
        // double) and rank Integer.MAX_VALUE.
        reset(scores, ranks);
        // k equals the sequence count, so every scored target stays in the queue.
        final ScoredTranscriptBoundedSizeQueue queue = searchFullGenome(query, reader.getSequenceCount());

        // turn PQ into a list
        final ObjectArrayList<TranscriptScore> list = queueToRankedList(queue);

        fill(scores, ranks, list);

    }

    /**
     * Variant that takes the counts of the query sequence as input.
     *
     * @param queryIndex  the id of the query sequence
     * @param queryCounts the tissue counts of the query sequence
     * @param scores      a buffer to have the scores copied into
     * @param ranks       a buffer of ranks, will be filled in
     */
    public void searchFullGenome(final int queryIndex, final int[] queryCounts, final double[] scores,
                                 final int[] ranks) {
        reset(scores, ranks);
        final ScoredTranscriptBoundedSizeQueue queue = searchFullGenome(queryIndex, queryCounts, reader.getSequenceCount());

        // turn PQ into a list
        final ObjectArrayList<TranscriptScore> list = queueToRankedList(queue);

        fill(scores, ranks, list);

    }

    /**
     * rank is dense: ties share a rank and the next distinct score adds one. For example, scores
     * 0.9, 0.9, 0.5 get ranks 1, 1, 2. fillRank chooses this or the specificity rank.
     */
    private void fill(final double[] scores, final int[] ranks, final ObjectArrayList<TranscriptScore> list) {
        int rank = 0;

        // NaN equals nothing, so the first item always opens rank 1.
        double previousScore = Double.NaN;
        for (final TranscriptScore match : list) {
            final int targetIndex = match.transcriptIndex;
            final double score = match.score;
            if (match.score != previousScore) {
                rank++;
            }
            scores[targetIndex] = score;
            ranks[targetIndex] = fillRank ? rank : match.specificityRank;
            previousScore = score;
        }
    }

    /**
     * Controls the type of ranking used to fuse the rankings: either the rank based only on the
     * score ordering, or specificity rank (rank as used in ufe - the number of higher scoring
     * genes, plus the number of genes tied at the current score.
     *
     * @param rankFusionWithSpecificityRank if true, fuse using the simple rank, otherwise use ufe-style rankings
     */
    public void setRankFusionWithSpecificityRank(final boolean
                                                         rankFusionWithSpecificityRank) {
        this.fillRank = rankFusionWithSpecificityRank;
    }

    /**
     * Loads only when a preprocessor chain is set. Without one, rows stay null unless supplied
     * through cacheTranscriptCounts(int[][]). The reader is locked because it is switched to
     * sequential access.
     */
    public synchronized void cacheTranscriptCounts() throws IOException {
        if (preProcessorChain != null) {
            if (!cached) {
                synchronized (reader) {
                    reader.sequentialAccess();
                    int i = 0;
                    // A row is allocated before each read. The loop stops once readNextCounts
                    // reports false.
                    do {
                        transcriptCounts[i] = new int[reader.getTissueCount()];
                    } while (reader.readNextCounts(transcriptCounts[i++]));

                    System.out.println("Preprocessing counts with pre-processing chain (chain has " + preProcessorChain.length + " elements).");
                    for (i = 0; i < transcriptCounts.length; i++) {
                        // Preprocessors modify each row in place, in chain order.
                        for (final CountPreprocessor preprocessor : preProcessorChain) {
                            preprocessor.process(transcriptCounts[i]);
                        }
                    }
                    System.out.println("Preprocessing completed.");

                    // Not reached if reading throws, so a later call tries loading again.
                    cached = true;
                }
            }
        }
    }

    public void setRankByScore(final boolean rankByScore) {
        this.rankByScore = rankByScore;
    }

    /**
     * Drains the queue. The first element dequeued lands in the last slot, so the list is in
     * reverse dequeue order. A null queue gives an empty list.
     */
    public ObjectArrayList<TranscriptScore> queueToList(final ScoredTranscriptBoundedSizeQueue
                                                                topScoringQueue) {
        final ObjectArrayList<TranscriptScore> list = new ObjectArrayList<TranscriptScore>();
        if (topScoringQueue != null) {
            // Grows the list with null entries so set can fill it from the end.
            list.size(topScoringQueue.size());
            int index = topScoringQueue.size();
            while (!topScoringQueue.isEmpty()) {
                index--;
                list.set(index, topScoringQueue.dequeue());
            }
        }
        return list;
    }

    private void reset(final double[] scores, final int[] ranks) {
        Arrays.fill(scores, Double.MIN_VALUE);
        Arrays.fill(ranks, Integer.MAX_VALUE);
    }

    public ScoredTranscriptBoundedSizeQueue
    searchFullGenome(final int query, final int k) throws IOException {
        cacheTranscriptCounts();
        // Null when counts were never cached.
        final int[] localQueryCounts = transcriptCounts[query];
        return localQueryCounts == null
                ? null
                : searchFullGenome(query, localQueryCounts, k);
    }

    /**
     * Reads cached rows directly; both rows must already be loaded.
     */
    public double score(final int queryIndex, final int targetIndex) {
        return scorer.score(transcriptCounts[queryIndex],
                transcriptCounts[targetIndex],
                tissueRepresentationArray,
                tissueWeights);
    }

    public ScoredTranscriptBoundedSizeQueue
    searchFullGenome(final int queryIndex, final int[] queryCounts, final int k) {
        final ScoredTranscriptBoundedSizeQueue queue = new ScoredTranscriptBoundedSizeQueue(k);

        // The query itself is scored as a target too.
        for (int targetIndex = 0; targetIndex < transcriptCounts.length; targetIndex++) {
            if (genomeFilter == null || genomeFilter.contains(targetIndex)) {
                final double score = scorer.score(queryCounts,
                        transcriptCounts[targetIndex],
                        tissueRepresentationArray,
                        tissueWeights);
                enqueue(queue, score, targetIndex);
            }
        }
        return queue;
    }

    /**
     * If set, the genome will be limited to the specified indices.
     *
     * @param genomeFilter the indices to consider in the genome
     */
    public void setGenomeFilter(final IntSet genomeFilter) {
        this.genomeFilter = genomeFilter;
    }

    private void enqueue(final ScoredTranscriptBoundedSizeQueue queue,
                         final double score,
                         final int targetIndex) {
        queue.enqueue(targetIndex, score);
    }

    public int getTranscriptIndex(final String transcriptId) {
        return reader.getTranscriptIndex(transcriptId);
    }

    private void defaultTissueWeights() {
        tissueWeights = new float[reader.getTissueCount()];
        for (int i = 0; i < tissueWeights.length; i++) {
            tissueWeights[i] = 1;
        }
    }

    public int[] setupTissueWeights(final ObjectSet<String> focusSet) throws IOException {
        return setupTissueWeights(focusSet, true);
    }

    public int[] setupTissueWeights(final ObjectSet<String> focusSet,
                                    final boolean verbose) throws IOException {
        cacheTranscriptCounts();

        final IntList focusGroup = new IntArrayList();
        final List<float[]> counts = new ObjectArrayList<float[]>();
        // Ids unknown to the reader are skipped.
        for (final String restrictId : focusSet) {
            final int[] tissueCounts = new int[reader.getTissueCount()];

            if (reader.hasSequence(restrictId)) {
                final int transcriptIndex = reader.getTranscriptIndex(restrictId);
                focusGroup.add(transcriptIndex);

                // normalize is handed a copy, so the cached row is not passed out.
                System.arraycopy(transcriptCounts[transcriptIndex], 0, tissueCounts, 0, tissueCounts.length);
                counts.add(reader.normalize(tissueCounts));
            }
        }

        // Replaces the current weights for all later scoring.
        tissueWeights = TiWeights.calculateWeights(counts, reader.getTissueCount());

        if (verbose) {
            for (int i = 0; i < reader.getTissueCount(); i++) {
                // Only tissues with a nonzero weight are printed.
                if (tissueWeights[i] != 0) {
                    System.out.print(tissueWeights[i]);
                    System.out.print(" ");
                    System.out.print("tissue: ");
                    System.out.print(reader.getTissueType(i));
                    System.out.println();
                }
            }
        }
        return focusGroup.toIntArray();
    }

    public MutableString getTranscriptId(final int transcriptIndex) {
        return reader.queryIndex2Ac.get(transcriptIndex);

    }

    public int[] transcriptIndices(final ObjectSet<String> focusSet) {
        final IntList focusGroup = new IntArrayList();
        // Switches the reader to random access. cacheTranscriptCounts switches it back to
        // sequential.
        reader.randomAccess();

        for (final String restrictId : focusSet) {
            if (reader.hasSequence(restrictId)) {
                focusGroup.add(reader.getTranscriptIndex(restrictId));
            }
        }
        return focusGroup.toIntArray();
    }

    public ObjectSet<String> transcriptIds(final int[] transcriptIndices) {
        final ObjectSet<String> result = new ObjectOpenHashSet<String>();
        for (final int index : transcriptIndices) {
            result.add(getTranscriptId(index).toString());
        }
        return result;
    }

    /**
     * Convert a queue to a ranked list, fusing ranks in the process, and considering indifferent scores to be
     * represented by the specificity rank.
     *
     * @param queue the ranked list of scores
     * @return a list of dots ordered by, and with, specificity ranks
     */
    public ObjectArrayList<TranscriptScore> queueToRankedList(final ScoredTranscriptBoundedSizeQueue queue) {
        // specificityRank is the dense rank plus every extra tie at ranks 1 through this rank. For
        // example, scores 0.9, 0.9, 0.9, 0.5 get dense ranks 1, 1, 1, 2 and specificity ranks 3,
        // 3, 3, 4. Items outside genomeFilter neither open a rank nor count as ties.
        final ObjectArrayList<TranscriptScore> list = queueToList(queue);

        // calculate ranks
        int rank = 0;
        double previousScore = Double.NaN;

        // rank2Count[r] counts the items at rank r beyond the first one.
        final int[] rank2Count = new int[transcriptNumber + 1];

        for (TranscriptScore item : list) {
            if (item.score != previousScore) {
                if (genomeFilter == null || genomeFilter.contains(item.transcriptIndex)) {
                    rank++;
                    rank2Count[rank] = 0;
                }
            } else {
                if (genomeFilter == null || genomeFilter.contains(item.transcriptIndex)) {
                    rank2Count[rank]++;
                }
            }
            // Filtered-out items take the current rank without changing the counts.
            item.rank = rank;
            previousScore = item.score;
        }
        for (TranscriptScore item : list) {
            int accumulation = 0;
            for (int i = 1; i <= item.rank; i++) {
                accumulation += rank2Count[i];
            }
            item.specificityRank = item.rank + accumulation;
        }
        return list;
    }

    /**
     * Convert a queue to a ranked list, fusing ranks in the process, and considering indifferent scores to be
     * represented by the specificity rank.
     *
     * @param queue the ranked list of scores
     * @param queryIndices the indices of the query items that will be ignored
     * @return a list of dots ordered by, and with, specificity ranks
     */
    public ObjectArrayList<TranscriptScore> queueToRankedListIgnoreQueryItems(final ScoredTranscriptBoundedSizeQueue queue,
                                                                              final IntSet queryIndices) {
        // Like queueToRankedList, except the query items ranked ahead or tied are subtracted, each
        // once. For example, scores 0.9, 0.5 (query), 0.5, 0.1 get specificity ranks 1, 2, 2, 3.
        final ObjectArrayList<TranscriptScore> list = queueToList(queue);

        // calculate ranks
        int rank = 0;
        double previousScore = Double.NaN;

        final int[] rank2Count = new int[transcriptNumber + 1];
        final int[] queryItemsSeen = new int[transcriptNumber + 1];
        int queryItemsCount = 0;
        for (TranscriptScore item : list) {
            if (item.score != previousScore) {
                if (genomeFilter == null || genomeFilter.contains(item.transcriptIndex)) {
                    rank++;
                    rank2Count[rank] = 0;
                }
            } else {
                if (genomeFilter == null || genomeFilter.contains(item.transcriptIndex)) {
                    rank2Count[rank]++;
                }
            }
            if (queryIndices.contains(item.transcriptIndex)) {
                queryItemsCount++;
            }
            // Recorded after the current item is counted, so the last item of each rank sets the
            // value: the query items up to and tied with this rank.
            queryItemsSeen[rank] = queryItemsCount;
            item.rank = rank;
            previousScore = item.score;
        }
        for (TranscriptScore item : list) {
            int accumulation = 0;
            for (int i = 1; i <= item.rank; i++) {
                accumulation += rank2Count[i];
            }
            item.specificityRank = item.rank + accumulation - queryItemsSeen[item.rank];
        }
        return list;
    }

    public int[] getTissueCount(final int queryIndex) {
        return transcriptCounts[queryIndex];

    }

    public void setZScoreCalculator(final ZScoreCalculator zcalc) {
        this.zcalc = zcalc;
    }

    public TissueESTCountsReader getReader() {
        return reader;
    }

    public void setPreprocessorChain(final CountPreprocessor[] preProcessorChain) {
        this.preProcessorChain = preProcessorChain;
    }

    /**
     * Supplied rows replace the cache and skip the reader and preprocessing. The array is held as
     * given, and null is ignored.
     */
    public void cacheTranscriptCounts(final int[][] transcriptCounts) {
        if (transcriptCounts != null) {
            cached = true;
            this.transcriptCounts = transcriptCounts;
        }
    }

    /**
     * Returns the cached array itself.
     */
    public int[][] getTranscriptCounts() throws IOException {
        cacheTranscriptCounts();
        return transcriptCounts;
    }

    public IntSet getGenomeFilter() {
        return genomeFilter;
    }
}
