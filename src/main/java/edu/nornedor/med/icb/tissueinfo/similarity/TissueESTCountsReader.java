package edu.nornedor.med.icb.tissueinfo.similarity;

import edu.priridor.crover.cli.CLI;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.io.BinIO;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.io.InputBitStream;
import it.unimi.dsi.lang.MutableString;
import it.unimi.dsi.mg4j.util.SemiExternalOffsetList;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads the compressed data created by {@link TissueESTCountsWriter}.
 *
 */
public class TissueESTCountsReader extends TissueESTCountsHelper implements Closeable {
    /** Used to log debug and informational messages. */
    private static final Log LOG =
            LogFactory.getLog(TissueESTCountsReader.class);

    /**
     * The number of distinct tissue types represented in the compressed
     * counts.
     */
    private int tissueCount;

    /** Bit stream that can be used to query the compressed counts data. */
    InputBitStream reader;

    /** Records how many query sequences have been read so far. */
    private int querySequenceReadCount;
    
    /**
     * Provides a mapping from integer index to String accession code.
     */
    Int2ObjectMap<MutableString> queryIndex2Ac;

    /**
     * True if data has been accessed on a random basis. This is necessary because
     * the {@link #readNextCounts(MutableString, int[])} method assumes that the
     * bit stream is moved being read at the proper offset. It fails if the bit stream
     * posiition is moved in the meantime with a {@link #readCounts(String, int[])} call.
     */
    private boolean randomAccess;

    /**
     * True if data has been accessed sequentially. See {@link #randomAccess}.
     */
    private boolean sequentialAccess;

    private final String ASSERTION_RANDOM_SEQUENTIAL_MSG = "TissueESTCountsReader does not support " +
            "switching back and forth between random access and sequential access. Use two instances if " +
                    "you need both behavior.";

    /** Offsets used for random access of the reference partial counts. */
    private final SemiExternalOffsetList offsets;
    /** The offsets file, which the offset list reads on demand until close(). */
    private InputBitStream offsetsStream;

    /** Current offset into the compressed counts data. Used to navigate while reading. */
    long currentOffset;

    /**
     * Summons.
     * @param basename The prefix of all files created by {@link TissueESTCountsWriter}.
     * @throws IOException
     */
    public TissueESTCountsReader(final String basename) throws IOException {
        super(basename);
        InputStream inputStream = null;
        try {
            // This is the accession-to-index map the writer stored on close; it is inverted below
            // so sequential reads can recover accession codes.
            ac2IndexMap = (Object2IntMap<String>) BinIO.loadObject(getQuerySequenceToOffsetFilename(basename));
            queryIndex2Ac = new Int2ObjectOpenHashMap<MutableString>();
            for (final String ac : ac2IndexMap.keySet()) {
                queryIndex2Ac.put(ac2IndexMap.getInt(ac), new MutableString(ac).compact());
            }

            // This must run before readTissueESTCounts, which looks tissues up in tissue2IndexMap.
            readTissueIndices(basename);
            reader = new InputBitStream(getCountsDataFilename(basename), 1024 * 5120);

            final Properties props = new Properties();
            inputStream = new FileInputStream(getPropertiesFilename(basename));
            props.load(inputStream);
            // The properties file must hold this key; if it is absent, parseInt throws
            // NumberFormatException.
            final int numQuerySequences = Integer.parseInt(props.getProperty(PROPERTY_QUERY_SEQUENCES_COUNT));
            offsetsStream = new InputBitStream(getOffsetFilename(basename));
            offsets = new SemiExternalOffsetList(
                    offsetsStream, Math.min(numQuerySequences, 10), numQuerySequences);
            
            readTissueESTCounts();
        } catch (ClassNotFoundException e) {
            // This turns a class-loading failure on the stored map into an unchecked error.
            throw new InternalError("Unable to load ac2IndexMap.");
        } finally {
            // Only the properties stream is closed here; the counts bit stream stays open until
            // close().
            IOUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Read the global counts for each of the tissues.
     */
    private synchronized void readTissueESTCounts() throws IOException {
        // If the file is missing, every global count stays 0.
        tissueEstMatchCount = new int[getTissueCount()];        
        final File estMatchCountsFile = new File(getTissueEstMatchCounts(basename));
        if (estMatchCountsFile.exists()) {
            int visitedTissueCount = 0;
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(estMatchCountsFile));
                String line;

                while ((line = br.readLine()) != null) {
                    final String[] tokens = line.split("[\t]");
                    final String tissue = tokens[0];
                    final String numberOfESTsForTissueInGenomeScanned = tokens[1];

                    final int n = Integer.parseInt(numberOfESTsForTissueInGenomeScanned);
                    // Every tissue named in the counts file must also appear in the tissue indices
                    // file; otherwise a null index is unboxed at the next line and throws
                    // NullPointerException.
                    final Integer tissueIndex = tissue2IndexMap.get(tissue);

                    tissueEstMatchCount[tissueIndex] = n;
                    visitedTissueCount++;
                }
            } finally {
                IOUtils.closeQuietly(br);
            }
            // This is checked only when assertions are enabled.
            assert visitedTissueCount == tissueCount : "tissueCount and the number of entries in " + getTissueEstMatchCounts(basename) + " must agree.";
        }
        else {
            LOG.warn("File " + getTissueEstMatchCounts(basename) +
                    " not found. Tissue representation counts will not be available and" +
                    " scorers that require this information will not work.");
        }
    }

    public synchronized int getGlobalTissueRepresentationCount(final int tissueIndex) {
        return tissueEstMatchCount[tissueIndex];
    }

    /**
     * Reads the tissue/index mapping.
     * @param basename The prefix of the all files created by {@link TissueESTCountsWriter}
     * @throws IOException
     */
    private synchronized void readTissueIndices(final String basename) throws IOException {
        BufferedReader tissueIndicesReader = null;
        try {
            tissueIndicesReader = new BufferedReader(
                    new FileReader(getTissueIndicesFilename(basename)));

            String line;
            while ((line = tissueIndicesReader.readLine()) != null) {
                // Each line must have the form "tissue<TAB>index"; a line without a tab throws
                // ArrayIndexOutOfBoundsException.
                final String[] tokens = line.split("[\t]");
                final String tissue = tokens[0];
                final int tissueIndex = Integer.parseInt(tokens[1]);

                tissue2IndexMap.put(tissue, tissueIndex);
                index2TissueMap.put(tissueIndex, tissue);
                // This counts lines, so tissueCount equals the number of distinct tissues only
                // when no tissue is repeated.
                tissueCount++;
            }
        } finally {
            IOUtils.closeQuietly(tissueIndicesReader);
        }
    }

    public synchronized int getTissueCountsNumber() {
        return tissueCount;
    }

    /**
     * Reads the next set of counts from the counts stream.
     * @param querySequenceAccession The accession code of the query sequence.
     * @param tissueCounts The buffer.
     * @return True if there are more counts available.
     * @throws IOException
     */
    public synchronized boolean readNextCounts(final MutableString querySequenceAccession, final int[] tissueCounts) throws IOException {
        assert tissueCounts.length == tissueCount;
        // The mode checks are asserts, so with assertions disabled, mixing modes silently reads
        // from wherever readCounts left the stream.
        assert ! randomAccess : ASSERTION_RANDOM_SEQUENTIAL_MSG;
        sequentialAccess = true;
        // keep this method synchronized as it depends on reader internal state
        for (int i = 0; i < tissueCount; i++) {
            // The writer stores each count plus one because Elias delta coding only represents
            // integers of 1 or more, so one is subtracted here; a stored 1 reads back as a count
            // of 0.
            tissueCounts[i] = (int) reader.readDelta() - 1;
        }
        // Indices were assigned 0, 1, 2… in the order the writer wrote records, so the number of
        // records read so far is the index of the accession that owns this record.
        querySequenceAccession.replace(queryIndex2Ac.get(querySequenceReadCount));
        querySequenceReadCount++;
        // This is false right after the last record is read, so a do/while loop still processes
        // that final record.
        return querySequenceReadCount < queryIndex2Ac.size();
    }

    /**
     * Reads the next set of counts from the counts stream.
     * @param tissueCounts The buffer.
     * @return True if there are more counts available.
     * @throws IOException
     */
    public synchronized boolean readNextCounts(final int[] tissueCounts) throws IOException {
        assert tissueCounts.length == tissueCount;
        assert ! randomAccess : ASSERTION_RANDOM_SEQUENTIAL_MSG;
        sequentialAccess = true;
        // keep this method synchronized as it depends on counts internal state
        for (int i = 0; i < tissueCount; i++) {
            tissueCounts[i] = (int) reader.readDelta() - 1;
        }
        querySequenceReadCount++;
        return querySequenceReadCount < queryIndex2Ac.size();
    }

    public synchronized int getSequenceCount() {
        return queryIndex2Ac.size();
    }

    /**
     * Signals that data access is random.
     */
    public synchronized void randomAccess() {
        // This only clears the sequential flag; the stream position is left as is because
        // readCounts seeks on every call.
        sequentialAccess = false;
    }

    /**
     * Signals that data access is sequential.
     */
    public synchronized void sequentialAccess() throws IOException {
        randomAccess = false;
        querySequenceReadCount = 0;
        // Rewinding to bit 0 and resetting the counter lets readNextCounts restart at the first
        // record.
        this.reader.position(0);
    }

    /**
     * Reads the counts for the query sequence signaled by the passed accession code.
     * The call assumes that the query sequence was in the compressed data.
     * @param querySequenceAccession The accession code of the query sequence.
     * @param tissueCounts The buffer to store the tissue counts.
     * @throws IOException
     */
    public synchronized void readCounts(final String querySequenceAccession, final int[] tissueCounts) throws IOException {
        randomAccess = true;
        assert tissueCounts.length == tissueCount;
        assert ! sequentialAccess : ASSERTION_RANDOM_SEQUENTIAL_MSG;
        // The accession must be present; check with hasSequence first, since an unknown code does
        // not yield a valid record index.
        final int sequenceIndex = ac2IndexMap.get(querySequenceAccession);
        readCounts(sequenceIndex, tissueCounts);
    }

    /**
     * Reads the counts for the query sequence at the passed index.
     * @param queryIndex The index of the query sequence.
     * @param tissueCounts The buffer to store the tissue counts.
     * @throws IOException
     */
    public final synchronized void readCounts(final int queryIndex, final int[] tissueCounts) throws IOException {
        // Offset i is the bit position where record i starts. The writer stores them as
        // gamma-coded gaps: records of 12 and 9 bits give gaps 0, 12, 9 and positions 0, 12, 21.
        final long offsetForQuerySequence = offsets.getLong(queryIndex);
        // The stream is always repositioned first, so this call works after any earlier read.
        // Calling this overload directly never touches the access-mode flags that the other
        // methods check.
        reader.position(offsetForQuerySequence);
        for (int i = 0; i < tissueCount; i++) {
            tissueCounts[i] = (int) reader.readDelta() - 1;
        }
    }

    /**
     * Returns true if the passed sequence accession code is in the compressed data.
     * @param querySequenceAccession The accession code to test.
     * @return True if the passed sequence accession code is in the compressed data.
     */
    public synchronized boolean hasSequence(final String querySequenceAccession) {
        assert ! sequentialAccess : ASSERTION_RANDOM_SEQUENTIAL_MSG;
        return ac2IndexMap.containsKey(querySequenceAccession);
    }

    public synchronized int getTranscriptIndex(final String transcriptId) {
        return ac2IndexMap.get(transcriptId);
    }

    public static void main(final String[] args) throws IOException {
        // --basename takes precedence; -b is used only when it is absent.
        final String basename = CLI.getOption(args, "--basename", CLI.getOption(args, "-b", null));
        final String queryIds = CLI.getOption(args, "-q", null);
        final TissueESTCountsReader reader = new TissueESTCountsReader(basename);
        final int tissueCounts = reader.getTissueCountsNumber();
        final int[] counts = new int[tissueCounts];

        // Without -q, every record is dumped in stream order; with -q, the comma-separated
        // accessions are read by random access.
        if (queryIds == null) {
            boolean more = false;
            MutableString accessionCode = new MutableString();
            do {
                more = reader.readNextCounts(accessionCode, counts);
                printTissueCounts(accessionCode, tissueCounts, counts, reader);
            } while (more);

        } else {
            final String[] queryIdentifiers = queryIds.split("[,]");
            for (final String queryId : queryIdentifiers) {
                reader.readCounts(queryId, counts);
                printTissueCounts(queryId, tissueCounts, counts, reader);
            }
        }
    }

    /**
     * Prints the tissue counts in a thread safe way.
     * @param accessionCode The accession code.
     * @param tissueCounts The number of tissues.
     * @param counts The actual counts.
     * @param reader Provices access to the {@link TissueESTCountsReader#getTissueType(int)} method.
     */
    private static synchronized void printTissueCounts(
            final CharSequence accessionCode, final int tissueCounts,
            final int[] counts, final TissueESTCountsReader reader) {
        System.out.print("Accession: " + accessionCode);
        for (int i = 0; i < tissueCounts; i++) {
            // Zero counts are left out of the printed line.
            if (counts[i] != 0) {
                System.out.print(" [ tissue " + reader.getTissueType(i) + " count: " + counts[i] + " ]" );
            }
        }
        System.out.print('\n');
    }

    public final synchronized int[] getGlobalTissueRepresentationArray() {
        // This returns the internal array itself, so changes made by the caller alter the counts
        // that normalize uses.
        return tissueEstMatchCount;
    }

    public synchronized float[] normalize(final int[] tissueCounts) {
        final float[] result = new float[tissueCounts.length];
        for (int i = 0; i < tissueCounts.length; i += 1) {
            final int tissueRepresentationCount = getGlobalTissueRepresentationCount(i);
            // Adding one keeps the divisor positive when the global count is 0, for example when
            // the counts file was missing. A count of 5 with a global total of 9 gives 0.5.
            result[i] = tissueCounts[i] / (tissueRepresentationCount + 1f);
        }
        return result;
    }

    public synchronized float[] rawCounts(final int[] tissueCounts) {
        final float[] result = new float[tissueCounts.length];
        for (int i = 0; i < tissueCounts.length; i += 1) {
            result[i] = tissueCounts[i];
        }
        return result;
    }

    @Override
    public void close() throws IOException {
        if (reader != null) reader.close();
        if (offsetsStream != null) offsetsStream.close();
    }
}
