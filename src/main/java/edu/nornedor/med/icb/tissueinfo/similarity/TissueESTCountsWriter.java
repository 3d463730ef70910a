/*
 * Writes the tissue count files that TissueESTCountsReader loads. Callers register every tissue,
 * pass each query sequence's counts to writeTissueCounts, then call close. Each count is stored as
 * an Elias delta code in the counts stream. The offset stream holds gamma-coded gaps between the
 * start bits of records. close adds the tab-separated tissue indices, the global per-tissue
 * totals, a properties file and the serialized accession-to-index map.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import it.unimi.dsi.fastutil.io.BinIO;
import it.unimi.dsi.io.OutputBitStream;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Properties;

import org.apache.commons.io.IOUtils;

/**
 *   Stores the tissue counts in compressed format.
 *
 */
public class TissueESTCountsWriter extends TissueESTCountsHelper implements Closeable {

    /** Bit stream used to write the compressed counts. */
    private final OutputBitStream countsStream;

    /** Bit stream used to write the offsets where each query count starts in the compressed counts. */
    private final OutputBitStream offsetStream;

    /** Records how many bits were written when previously asked. */
    private long previousOffset;
    /**
     * Bit position where the next record starts, captured after each write.
     */
    private long lastOffset;
    /**
     * Goes into the properties file as the query sequence count.
     */
    private int numSequencesWritten;
    /**
     * Next index handed out by registerTissueType, so indices run 0, 1, 2 in order of first
     * registration.
     */
    private int tissueIndex;
    /**
     * Index given to the next accession; ac2IndexMap maps each accession to its record's position
     * in the counts stream.
     */
    private int currentQuerySequenceIndex;

    /**
     * The number of bits used by the counts.
     */
    private long globalBitsForCounts;

    /**
     * Summons.
     * @param basename A prefix to all files written by this class.
     * @throws FileNotFoundException
     */
    public TissueESTCountsWriter(final String basename) throws FileNotFoundException {
        super(basename);

        final String compressedCountsFilename = getCountsDataFilename(basename);
        final String offsetFilename = getOffsetFilename(basename);
        final FileOutputStream countsFileOutputStream = new FileOutputStream(compressedCountsFilename);
        countsStream = new OutputBitStream((OutputStream) countsFileOutputStream);
        offsetStream = new OutputBitStream(offsetFilename);
    }

    /**
     * Registers the tissue type with the writer.
     * You must always call this method before calling {@link #writeTissueCounts(String, int[])}.
     * @param tissue The tissue type.
     */
    public void registerTissueType(final String tissue) {
        final String trimmedTissue = tissue.trim();
        // Names are trimmed before the lookup, so " liver" and "liver" share one index.
        if (!hasTissueType(trimmedTissue)) {
            tissue2IndexMap.put(trimmedTissue, tissueIndex);
            index2TissueMap.put(tissueIndex, trimmedTissue);
            tissueIndex++;
        }
    }

    /**
     * Turns absolute bit positions into gaps. If record 0 takes 12 bits and record 1 takes 9,
     * successive calls return 0, 12 and then 9 at close.
     */
    private long calculateOffsetDelta(long offset) {
        final long delta = offset - previousOffset;
        previousOffset = offset;
        return delta;
    }

    public int getNumberQuerySequencesWritten() {
        return currentQuerySequenceIndex;
    }

    /**
     * Returns the number of bits this record used. tissueCounts is indexed by tissue index and may
     * be no longer than the registered tissue count.
     */
    public int writeTissueCounts(final String querySequenceAccessionCode, final int[] tissueCounts) throws IOException {

        // A repeated accession takes the newer index in the map, while both records stay in the
        // stream.
        registerQuerySequence(querySequenceAccessionCode);
        // The totals array is sized on the first write, so every tissue must be registered before
        // then.
        if (tissueEstMatchCount == null) {
          tissueEstMatchCount = new int[getTissueCount()];
        }
        final int length = tissueCounts.length;
        int bitCount = 0;
        for (int i = 0; i < length; i++) {
            tissueEstMatchCount[i] += tissueCounts[i];
            // Adds 1 because delta codes cannot encode 0; the reader subtracts it again. For
            // example, counts {0, 2} are stored as 1 and 3.
            bitCount += countsStream.writeDelta(tissueCounts[i] + 1);
        }
        
        // Records where this record starts. The first call writes 0 because lastOffset and
        // previousOffset both start at 0.
        offsetStream.writeLongGamma(calculateOffsetDelta(lastOffset));
        lastOffset = countsStream.writtenBits();
        globalBitsForCounts += bitCount;
        numSequencesWritten++;
        return bitCount;
    }

    private void registerQuerySequence(final String querySequenceAccessionCode) {
        ac2IndexMap.put(querySequenceAccessionCode, currentQuerySequenceIndex++);
    }

    public long getGlobalBitsForCounts() {
        return globalBitsForCounts;
    }

    @Override
    public void close() throws IOException {
        // With no counts written, every registered tissue's total is 0.
        if (tissueEstMatchCount == null) {
            tissueEstMatchCount = new int[getTissueCount()];
        }
        // append the value ten as a long delta after the last counts
        globalBitsForCounts += countsStream.writeLongDelta(10);
        countsStream.flush();
        countsStream.close();

        // Appends one final gap, from the start of the last record to its end. Because lastOffset
        // is not updated after the trailing value 10, that value is excluded from the gap.
        offsetStream.writeLongGamma(calculateOffsetDelta(lastOffset));
        offsetStream.flush();
        offsetStream.close();

        Writer tissueIndices = null;
        OutputStream propertiesFileStream = null;
        try {
            tissueIndices = new FileWriter(getTissueIndicesFilename(basename));

            // Writes one "name TAB index" line per tissue, the format readTissueIndices parses.
            for (final String tissue : tissue2IndexMap.keySet()) {
                tissueIndices.write(tissue);
                tissueIndices.write("\t");
                tissueIndices.write(Integer.toString(tissue2IndexMap.get(tissue)));
                tissueIndices.write('\n');
            }

            writeTissueGlobalCounts();

            final Properties props = new Properties();
            // The reader parses this value to size its offset list.
            props.setProperty(PROPERTY_QUERY_SEQUENCES_COUNT, Long.toString(numSequencesWritten));
            props.setProperty(PROPERTY_BASENAME, basename);
            props.setProperty(PROPERTY_GLOBAL_BITS_FOR_COUNTS, Long.toString(globalBitsForCounts));

            propertiesFileStream = new FileOutputStream(getPropertiesFilename(basename));
            props.store(propertiesFileStream, "Properties for sequence counts.");
        } finally {
            IOUtils.closeQuietly(tissueIndices);
            IOUtils.closeQuietly(propertiesFileStream);
        }

        BinIO.storeObject(ac2IndexMap, getQuerySequenceToOffsetFilename(basename));
    }

    private void writeTissueGlobalCounts() throws IOException {
        PrintWriter estMatchesPerTissueWriter = null;
        try {
            estMatchesPerTissueWriter = new PrintWriter(
                    new FileWriter(getTissueEstMatchCounts(basename)));
    
            // Lines follow index order, and tissueEstMatchCount must have a slot for each index.
            for (int index = 0; index < getTissueCount(); index++) {
                estMatchesPerTissueWriter.write(getTissueType(index));
                estMatchesPerTissueWriter.write('\t');
                estMatchesPerTissueWriter.write(Integer.toString(tissueEstMatchCount[index]));
                estMatchesPerTissueWriter.write('\n');
            }

            estMatchesPerTissueWriter.close();
        } 
        finally {
            IOUtils.closeQuietly(estMatchesPerTissueWriter);            
        }
    }
}
