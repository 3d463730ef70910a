package edu.nornedor.med.icb.tissueinfo.similarity;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSet;

/**
 * Holds the tissue and accession maps and the file naming of an EST counts data set.
 *
 */
public class TissueESTCountsHelper {
    /**
     * Prefix from which every data-set file name is built by appending a suffix, for example "x"
     * becomes "x.offsets".
     */
    protected final String basename;
    final Object2IntMap<String> tissue2IndexMap;
    final Int2ObjectMap<String> index2TissueMap;
    int[] tissueEstMatchCount;
    Object2IntMap<String> ac2IndexMap;
    /**
     * The number of records in the data set.
     */
    protected static final String PROPERTY_QUERY_SEQUENCES_COUNT = "query.sequences.count";
    /**
     * The basename of this dataset.
     */
    protected static final String PROPERTY_BASENAME = "basename";
    /**
     * The number of bits used for counts throughout the file.
     */
    protected static final String PROPERTY_GLOBAL_BITS_FOR_COUNTS = "globalBitsForCounts";


    /**
     * All maps start empty, so getTissueCount is 0 until they are filled.
     */
    public TissueESTCountsHelper(final String basename) {
        this.basename = basename;
        tissue2IndexMap = new Object2IntOpenHashMap<String>();
        index2TissueMap = new Int2ObjectOpenHashMap<String>();
        ac2IndexMap = new Object2IntOpenHashMap<String>();
    }

    /**
     * Return the offset filename corresponding to an EST counts file.
     *
     * @param basename the file we want the offset of.
     * @return the file with the offset into the counts file for each query sequence.
     */
    protected String getOffsetFilename(final String basename) {
        return basename + ".offsets";
    }

    /**
     * Return the filename corresponding to the counts file.
     *
     * @param basename the file we want the offset of.
     * @return the data file containing the counts of all EST sequences matching a particular query sequence.
     */
    protected String getCountsDataFilename(final String basename) {
        return basename + ".counts";
    }

    /**
     * Collects each distinct unknown tissue name once, for later reporting.
     */
    private final ObjectSet<String> missingTissues = new ObjectOpenHashSet<String>();

    public int getTissueIndex(final String tissue) {
        // The boxed lookup returns null for an absent key, which is how unknown names are
        // detected.
        final Integer integer = tissue2IndexMap.get(tissue);
        if (integer == null) {
            missingTissues.add(tissue);
            // -1 marks an unknown tissue. Callers must check for it before indexing.
            return -1;
        }
        return integer;
    }

    public ObjectSet<String> getMissingTissues() {
        return missingTissues;
    }

    public boolean hasTissueType(final String tissue) {
        return tissue2IndexMap.containsKey(tissue);
    }

    /**
     * Return the filename for the map that contains associates query sequence names to offsets.
     *
     * @param basename the prefix of the data-set.
     * @return the filename of the associated accession-number to offset map.
     */
    protected String getQuerySequenceToOffsetFilename(final String basename) {
        return basename + ".ac2offset";
    }

    protected String getTissueIndicesFilename(final String basename) {
        return basename + ".tissue-indices";
    }

    /**
     * Return the name of a tissue index.
     *
     * @param tissueIndex the index of the tissue
     * @return the type of the tissue
     */
    public String getTissueType(final int tissueIndex) {
        // Returns the map's default value, null unless changed, for an unmapped index.
        return index2TissueMap.get(tissueIndex);
    }

    /**
     * Return the filename associated with a preprocessed file.
     *
     * @param basename the prefix of the data-set.
     * @return the properties filename of the data-set.
     */
    protected String getPropertiesFilename(final String basename) {
        return basename + ".est-count.properties";
    }

    protected String getTissueEstMatchCounts(final String basename) {
        return basename + ".est.counts.tissues";
    }

    public int getTissueCount() {
        // Counts mapped tissue names, so it is also the length used for per-tissue arrays.
        return tissue2IndexMap.size();
    }
}
