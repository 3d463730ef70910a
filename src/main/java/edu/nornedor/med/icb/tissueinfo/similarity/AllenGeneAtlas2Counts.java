package edu.nornedor.med.icb.tissueinfo.similarity;

import com.martiansoftware.jsap.FlaggedOption;
import com.martiansoftware.jsap.JSAP;
import com.martiansoftware.jsap.JSAPException;
import com.martiansoftware.jsap.JSAPResult;
import com.martiansoftware.jsap.Parameter;

import edu.nornedor.med.icb.allen.xml.Gene;
import edu.nornedor.med.icb.allen.xml.GeneExpression;
import edu.nornedor.med.icb.allen.xml.Genes;
import edu.nornedor.med.icb.identifier.IndexedIdentifier;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntSet;
import it.unimi.dsi.fastutil.objects.ObjectArraySet;
import it.unimi.dsi.io.FastBufferedReader;
import it.unimi.dsi.io.LineIterator;
import it.unimi.dsi.lang.MutableString;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.Set;

import org.apache.commons.io.IOUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.xml.sax.InputSource;

/** Used to pre-process allen gene atlases prior to computing tissue similarity scores.
 */
public class AllenGeneAtlas2Counts {

    /**
     * Set only on the first pass, when tissue ids are registered with the writer.
     */
    private boolean collectTissueTypes;

    /**
     * Set only for the second pass; counts are written to disk only while it is true.
     */
    private boolean writeCounts;

    /**
     * One slot per registered tissue id. It stays null during the first pass and is allocated once
     * the number of ids is known.
     */
    private int[] tissueCounts;

    private final String RELATIONSHIP_SUFFIX = "-entrez2transcript-ids.txt";

    private int entrezIdIndex;

    // rough method to do the reverse mapping and allow for this particular use case to
    // continue to flow to interleaved methods without introducing too much impact
    private final Int2ObjectMap<MutableString> transcriptIndex2Id = new Int2ObjectOpenHashMap<MutableString>();

    GeneTranscriptRelationships entrezTranscriptRelationships;
    IndexedIdentifier transcriptMap;
    /**
     * Runs the application.
     *
     * @param args command line parameters
     * @throws com.martiansoftware.jsap.JSAPException if parsing error occurs
     */
    public static void main(final String[] args) throws JSAPException {
        final AllenGeneAtlas2Counts processor = new AllenGeneAtlas2Counts();
        processor.process(args);
    }

    /**
     * Parse the command line arguments and write the counts. This
     * method should be called after the class is fully constructed.
     *
     * @param args command-line arguments
     * @throws com.martiansoftware.jsap.JSAPException if a parsing error occurs.
     */
    private void process(final String[] args) throws JSAPException {
        final JSAP jsap = new JSAP();
        final Parameter basenameFlag = new FlaggedOption("basename").
                setStringParser(JSAP.STRING_PARSER).
                setDefault(JSAP.NO_DEFAULT).
                setRequired(true).
                setShortFlag('b').
                setLongFlag("basename").
                setHelp("Basename of compressed count data where expression data will be written.");
        jsap.registerParameter(basenameFlag);

        final Parameter listFlag = new FlaggedOption("list").
                setStringParser(JSAP.STRING_PARSER).
                setRequired(true).
                setDefault(JSAP.NO_DEFAULT).
                setShortFlag('l').
                setLongFlag("list").
                setHelp("Name of a file which contains a list of input filenames (one per line).");
        jsap.registerParameter(listFlag);

        final Parameter pathFlag = new FlaggedOption("path").
                setStringParser(JSAP.STRING_PARSER).
                setRequired(true).
                setDefault(".").
                setShortFlag('p').
                setLongFlag("path").
                setHelp("Path to the directory that contains the input files.");
        jsap.registerParameter(pathFlag);

        final Parameter organismFlag = new FlaggedOption("organism").
                setStringParser(JSAP.STRING_PARSER).
                setRequired(true).
                setDefault(JSAP.NO_DEFAULT).
                setShortFlag('o').
                setLongFlag("organism").
                setHelp("Name of the organism, used to retrieve entrez-geneids to transcript gene id relationships. "
                        + "These relationships will be loaded from a file called data/<organism>-entrez2transcript-ids.txt"
                        + "A file corresponding to the organism name provided must exist.");
        jsap.registerParameter(organismFlag);

        try {
            final JSAPResult result = jsap.parse(args);
            final String basename = result.getString("basename");
            final String organism = result.getString("organism");

            final Set<MutableString> inputFileNames = getInputFilenames(result);

            final TissueESTCountsWriter countsWriter = setupCountsWriter(basename);

            // Exits the process with status 10 if the relationship file cannot be read.
            loadEntrezTranscriptRelationships(organism);

            // TODO see if we can refactor this whole thing to streaming, will save a second pass of parsing

            // parse the input files:
            // first pass to collect the tissue types
            // second pass to write the counts
            System.out.println("Parsing input files to collect tissue types..");
            // The first pass only registers tissue ids; nothing is written because writeCounts is
            // still false.
            collectTissueTypes = true;
            parse(inputFileNames, countsWriter);

            // now initialize the tissue-gene temporary array and write EST counts
            writeCounts = true;
            final int numberOfTissues = countsWriter.getTissueCount();
            System.out.println("Found " + numberOfTissues + " tissues in input files.");

            System.out.println("Parsing input files to write count information..");
            // Sized from the ids registered in the first pass, so every index returned by
            // getTissueIndex fits. Each structure contributes two ids, level and density.
            tissueCounts = new int[numberOfTissues];
            // Must be cleared before the second pass; registering new ids now could produce
            // indices past the end of tissueCounts.
            collectTissueTypes = false;
            parse(inputFileNames, countsWriter);

            countsWriter.close();
        } catch (FileNotFoundException e) {
            System.err.println("Cannot read list of input filenames. Details may be provided below.");
            e.printStackTrace();
        } catch (IOException e) {
            System.err.println("Error writing counts. Details may be provided below.");
            e.printStackTrace();
        }
    }

    private void loadEntrezTranscriptRelationships(final String organism) {
        // E.g. organism "mouse" gives "data/mouse-entrez2transcript-ids.txt".
        final String filename = "data" + "/" + organism + RELATIONSHIP_SUFFIX;
        try {
            entrezTranscriptRelationships = new GeneTranscriptRelationships();
            transcriptMap = entrezTranscriptRelationships.load(filename);
            // Builds the reverse index-to-id map so written records carry transcript ids rather
            // than indices.
            for (MutableString transcriptId : transcriptMap.keySet()) {
                transcriptIndex2Id.put(transcriptMap.getInt(transcriptId), transcriptId);
            }

        } catch (FileNotFoundException e) {
            System.err.println("Cannot read transcript probeset relationships " + filename);
            System.exit(10);
        }
    }

    private static final Log LOG = LogFactory.getLog(AllenGeneAtlas2Counts.class);

    /** Parse the xml files containing the gene expression atlas.
     *
     * @param inputFileNames set of filenames that contain Allen Gene Atlas expression XML
     * @param countsWriter object that will write the counts
     */
    private void parse(final Set<MutableString> inputFileNames, final TissueESTCountsWriter countsWriter) {
        for (final MutableString filename : inputFileNames) {
            // parse the xml gene expression in the specified file
            System.out.println("Processing filename: " + filename);
                try {
                    // Each file is unmarshalled whole. A failure is logged and processing moves on
                    // to the next file, so one bad file is skipped in both passes.
                    final Genes genes = (Genes) Unmarshaller.unmarshal(Genes.class, new InputSource(filename.toString()));
                    for (final Gene gene : genes.getGene()) {
                        parseGene(gene, countsWriter);
                    }
                    // This only hints that the previous file's object tree may be reclaimed before
                    // the next file is loaded.
                    System.gc();
                } catch (MarshalException e) {
                    LOG.error("Error loading XML for " + filename);
                    e.printStackTrace();
                } catch (ValidationException e) {
                    LOG.error("Cannot validate XML in " + filename);
                    e.printStackTrace();
                } catch (IOException e) {
                    LOG.error("Wrror writting counts " + filename);
                    e.printStackTrace();
                }
        }
    }

    /** Process all expressions with a single gene, write array of averages to storage. */
    private void parseGene(final Gene gene, final TissueESTCountsWriter countsWriter) throws IOException {
        // TODO confirm how entrez_ id get mapped to transcripts
        // change gene id to (tissue1-level,tissue1-density,tissue2-level, ..., tissueN-level, tissueN-density)

        final String entrezGeneId = gene.getEntrezgeneid().getContent().toString();
        // Genes without expression data are skipped in both passes.
        if (gene.getGeneExpressions() == null) {
            return;
        }
        // Cleared per gene so values from the previous gene do not carry over. The array is null
        // during the first pass.
        if (tissueCounts != null) {
            Arrays.fill(tissueCounts, 0);
        }
        for (final GeneExpression expression : gene.getGeneExpressions().getGeneExpression()) {
            parseExpression(expression, entrezGeneId, countsWriter);
        }

        if (writeCounts) {
            // check if there were any valid counts
            boolean notZero = false;
            // All zeros means no usable values; e.g. a level of 0.8 truncates to 0.
            for (int count : tissueCounts) {
                if (count != 0) {
                    notZero = true;
                }
            }

            if (notZero) {
                // only write out the counts to disk if there was something meaningful to write out
                // an Allen Gene id the probResult cannot be multiple transcript ids
                // allocate to each of the possible transcript ids that are associated with this probResult-id
                final IntSet transcriptIndices = entrezTranscriptRelationships.getTranscriptSet(new MutableString(entrezGeneId));
                // check mapping
                if (transcriptIndices != null) {
                    // The same count vector is written once for each transcript mapped to this
                    // gene.
                    for (int transcriptIndex: transcriptIndices) {
                        final MutableString transcriptId = transcriptIndex2Id.get(transcriptIndex);
                        // write same count set as many times as many transcriptIds
                        countsWriter.writeTissueCounts(transcriptId.toString(), tissueCounts);
                    }
                } else {
                    // Genes with no transcript mapping are reported and not written.
                    System.out.println("Cannot get transcript ids for gene entrez id : " + entrezGeneId);
                }
            }
        }
    }

    /** Process a single expression for given gene id. */
    private void parseExpression(final GeneExpression geneExpression,
                                 final String entrezGeneId,
                                 final TissueESTCountsWriter countsWriter) {
        final double avgDensity = geneExpression.getAvgdensity().getContent().doubleValue();
        final double avgLevel = geneExpression.getAvglevel().getContent().doubleValue();
        final String tissue = geneExpression.getStructurename();

        // density refers to the fraction of cells expressing transcript, defined as a proportion 0-1
        // level refers to a nominal counting scale  with categories 0-3,
        // representing unconfirmed (-1), no (0), low (1), moderate (2) and high (3) expression.

        final String tissueLevelId = tissue + "-level";
        final String tissueDensityId = tissue + "-density";

        if (collectTissueTypes) {
            countsWriter.registerTissueType(tissueLevelId);
            countsWriter.registerTissueType(tissueDensityId);
        }

        if (writeCounts) {
            // The casts truncate toward zero, e.g. level 2.7 becomes 2; the density proportion is
            // counted in whole percent, e.g. 0.95 becomes 95. A repeated structure for the same gene
            // overwrites the earlier value.
            tissueCounts[countsWriter.getTissueIndex(tissueLevelId.intern())] = (int) avgLevel;
            tissueCounts[countsWriter.getTissueIndex(tissueDensityId.intern())] = (int) Math.round(avgDensity * 100);
        }
    }

    /** Create the object that will be used to write the counts. */
    private TissueESTCountsWriter setupCountsWriter(final String basename) {
        try {
            return new TissueESTCountsWriter(basename);
        } catch (FileNotFoundException e) {
            System.err.println("Incorrect basename was provided. Cannot create required output files.");
            e.printStackTrace();
            // Exits with status 10, so the null return below is reached only if exit does not stop
            // the process.
            System.exit(10);
        }
        return null;
    }

    /** Scan the file given by the list option and return all filenames, prefixed with the path option.
     *
     * @param result parsed command line arguments
     * @return the set of fully specified input filenames
     * @throws java.io.FileNotFoundException if the list file cannot be read
     */
    private Set<MutableString> getInputFilenames(final JSAPResult result)
            throws FileNotFoundException {
        // A set, so duplicate lines in the list file are processed only once.
        final Set<MutableString> inputFileNames = new ObjectArraySet<MutableString>();

        final String list = result.getString("list");
        final String path = result.getString("path");

        final FastBufferedReader reader = new FastBufferedReader(new FileReader(list));
        final LineIterator iterator = new LineIterator(reader);
        while (iterator.hasNext()) {
            final MutableString line = iterator.next();
            // trim changes the line in place; copy keeps the stored name independent of the line
            // object.
            final MutableString filename = line.trim().copy();
            // E.g. path "." and line " a.xml " give "./a.xml". A blank line gives just "./".
            final MutableString fullySpecifiedFilename = new MutableString(path);
            fullySpecifiedFilename.append("/");
            fullySpecifiedFilename.append(filename);
            inputFileNames.add(fullySpecifiedFilename);
        }
        IOUtils.closeQuietly(reader);
        return inputFileNames;
    }
}
