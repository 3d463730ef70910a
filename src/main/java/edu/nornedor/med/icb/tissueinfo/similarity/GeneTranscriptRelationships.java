package edu.nornedor.med.icb.tissueinfo.similarity;

import edu.nornedor.med.icb.identifier.IndexedIdentifier;
import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.io.FastBufferedReader;
import it.unimi.dsi.io.LineIterator;
import it.unimi.dsi.lang.MutableString;

import java.io.FileNotFoundException;
import java.io.FileReader;

/**
 * Which transcripts belong to which gene. Genes get the indices 0, 1, 2, ... in the order they
 * are first seen; transcripts are known by their indices.
 */
public class GeneTranscriptRelationships {

    /** the id of each gene index */
    public final Int2ObjectOpenHashMap<MutableString> geneIndex2GeneId = new Int2ObjectOpenHashMap<MutableString>();

    /** the index of each gene id, looked up with the id as a String */
    public final Object2IntOpenHashMap<String> geneId2Index = new Object2IntOpenHashMap<String>();

    /** the transcripts of each gene index */
    private final Int2ObjectOpenHashMap<IntSet> geneIndex2Transcripts = new Int2ObjectOpenHashMap<IntSet>();

    /** the gene of each transcript index */
    private final Int2IntOpenHashMap transcript2GeneIndex = new Int2IntOpenHashMap();

    public GeneTranscriptRelationships() {
        // -1 means absent in both maps. Gene indices start at 0, so no real index equals it.
        geneId2Index.defaultReturnValue(-1);
        transcript2GeneIndex.defaultReturnValue(-1);
    }

    /** Records that the transcript belongs to the gene. */
    public void addRelationship(final MutableString geneId, final int transcriptIndex) {
        // Keyed by String rather than MutableString, so every lookup goes through toString, as
        // getTranscriptSet(MutableString) also does.
        int geneIndex = geneId2Index.getInt(geneId.toString());
        if (geneIndex == -1) {
            // The new index equals the count of known genes, so indices stay dense and match the
            // keys of geneIndex2GeneId and geneIndex2Transcripts.
            geneIndex = geneId2Index.size();
            geneId2Index.put(geneId.toString(), geneIndex);
            // Stores a compacted copy, so later edits to the caller's MutableString do not change
            // the stored id.
            geneIndex2GeneId.put(geneIndex, geneId.copy().compact());
            geneIndex2Transcripts.put(geneIndex, new IntOpenHashSet());
        }
        // A repeated gene-transcript pair adds nothing to the set.
        geneIndex2Transcripts.get(geneIndex).add(transcriptIndex);
        // If a transcript is listed under a second gene, this map keeps only the last gene, while
        // the earlier gene's set still contains it.
        transcript2GeneIndex.put(transcriptIndex, geneIndex);
    }

    /**
     * Reads the relationships of a file of "gene transcript" lines (a tab or a space between),
     * skipping lines that start with '#'. Transcripts are numbered in the order first seen.
     *
     * @return the transcript ids with their indices
     */
    public IndexedIdentifier load(final String filename) throws FileNotFoundException {
        final IndexedIdentifier transcripts = new IndexedIdentifier();
        final LineIterator lines = new LineIterator(new FastBufferedReader(new FileReader(filename)));
        while (lines.hasNext()) {
            final String line = lines.next().toString();
            // Only a '#' in the first column marks a comment. An indented "#..." line is parsed as
            // data.
            if (line.startsWith("#") || line.trim().length() == 0) {
                continue;
            }
            // Tokens after the second are ignored. A line with a single token throws
            // ArrayIndexOutOfBoundsException.
            final String[] tokens = line.trim().split("[\t ]+");
            // A transcript seen again keeps its first index. New transcripts are numbered in file
            // order.
            addRelationship(new MutableString(tokens[0]),
                transcripts.registerIdentifier(new MutableString(tokens[1])));
        }
        return transcripts;
    }

    public int getNumberOfGenes() {
        return geneIndex2GeneId.size();
    }

    public IntSet getTranscriptSet(final int geneIndex) {
        // Returns null for an index that no gene has.
        return geneIndex2Transcripts.get(geneIndex);
    }

    /** @return the transcripts of the gene, or null when the gene is unknown. */
    public IntSet getTranscriptSet(final MutableString geneId) {
        final int geneIndex = geneId2Index.getInt(geneId.toString());
        return geneIndex == -1 ? null : geneIndex2Transcripts.get(geneIndex);
    }

    public MutableString getGeneId(final int geneIndex) {
        return geneIndex2GeneId.get(geneIndex);
    }

    /** @return the gene index of the transcript, or -1 when it has none. */
    public int transcript2Gene(final int transcriptIndex) {
        // Returns -1 through the default return value set in the constructor.
        return transcript2GeneIndex.get(transcriptIndex);
    }

    /** @return the genes of the transcripts that have one. */
    public IntSet transcript2Genes(final int[] transcriptIndices) {
        final IntSet genes = new IntOpenHashSet();
        for (final int transcriptIndex : transcriptIndices) {
            // Transcripts without a gene are skipped. The set holds each gene once, however many
            // of its transcripts are passed.
            final int geneIndex = transcript2Gene(transcriptIndex);
            if (geneIndex != -1) {
                genes.add(geneIndex);
            }
        }
        return genes;
    }

    /** @return a new set of the transcripts of the genes. */
    public IntSet gene2Transcripts(final IntSet geneIndices) {
        final IntSet transcripts = new IntOpenHashSet();
        for (final int geneIndex : geneIndices) {
            final IntSet set = geneIndex2Transcripts.get(geneIndex);
            // Unknown gene indices are skipped rather than failing.
            if (set != null) {
                transcripts.addAll(set);
            }
        }
        return transcripts;
    }
}
