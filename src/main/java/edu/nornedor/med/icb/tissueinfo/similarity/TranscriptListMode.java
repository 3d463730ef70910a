/*
 * Lists transcripts, or maps between transcripts and genes, for one run of the similarity tool.
 * defineOptions registers the command-line options. interpretArguments then checks them, loads
 * either a list of accession codes or a count-based transcript type, and always reads a
 * gene-to-transcript association file into gtr. process must run after interpretArguments: an
 * empty transcriptType selects file mode, where transcript IDs become their genes (or a random
 * sample of transcripts) and gene IDs become their transcripts; otherwise transcripts are chosen
 * by tissue counts. Both paths may cap transcripts per gene and draw a random sample before
 * writing to options.output.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import cern.jet.random.engine.MersenneTwister;

import com.martiansoftware.jsap.FlaggedOption;
import com.martiansoftware.jsap.JSAP;
import com.martiansoftware.jsap.JSAPException;
import com.martiansoftware.jsap.JSAPResult;
import com.martiansoftware.jsap.Parameter;
import com.martiansoftware.jsap.Switch;

import edu.nornedor.med.icb.util.RandomAdapter;

import it.unimi.dsi.fastutil.ints.Int2IntArrayMap;
import it.unimi.dsi.fastutil.ints.Int2IntMap;
import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;
import it.unimi.dsi.fastutil.objects.ObjectArraySet;
import it.unimi.dsi.fastutil.objects.ObjectSet;
import it.unimi.dsi.io.FastBufferedReader;
import it.unimi.dsi.io.LineIterator;
import it.unimi.dsi.lang.MutableString;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Obtain a list of transcript IDs. May provide a file with a list of gene IDs instead.
 *
 */
public final class TranscriptListMode extends TiSimMode {

    /**
     * Holds the -t value ("all", "nonzero" or "zero"), null when -t was not given, or the empty
     * string once a list file has been read; process uses the empty string to choose file mode.
     */
    private String transcriptType;

    /**
     * Trimmed lines of the -i file; as a set it drops duplicate codes, while a blank line stays in
     * as an entry that checkInputCodeType counts as unknown.
     */
    private final ObjectSet<String> queryAccessionCodes = new ObjectArraySet<String>();

    /**
     * Tab delimited output flag.
     */
    private boolean tabOutputFlag;

    /**
     * Random sample size.
     */
    private int randomSample;

    /**
     * Number of transcripts to output for each gene.
     */
    private int numberOfTranscriptPerGene;

    /**
     * Filled in interpretArguments with only those transcripts the engine's reader has.
     * filterTranscripts, transcripts2Genes and genes2Transcripts read it to map between gene and
     * transcript indices.
     */
    private final GeneTranscriptRelationships gtr = new GeneTranscriptRelationships();

    /**
     * Input flagged option name: type of transcripts.
     */
    private final static String inputTranscriptFlagName = "type-of-transcripts";

    /**
     * Flagged option name for a random sample of transcripts to acquire.
     */
    private final static String inputRandomSampleFlagName = "random-sample";

    /**
     * Tabulated output flagged option name.
     */
    private final static String inputTabOutputFlagName = "tabulated-output";

    /**
     * Input flagged option name: file containing a list of gene or transcript accession codes.
     */
    private final static String inputListFlagName = "input";

    /**
     * Input flagged option name: file with associations between gene and transcripts.
     */
    private final static String inputGeneToTranscriptsFlagName = "gene-to-transcripts-file";

    /**
     * Flagged option name for number of transcripts to include for each gene.
     */
    private static final String numberOfTranscriptsPerGeneFlagName = "number-of-transcripts-per-gene";

    /**
     * Handle the user input.
     *
     * @param jsap the user interface
     * @throws JSAPException on error reading parameters
     */
    @Override
	public void defineOptions(final JSAP jsap) throws JSAPException {
        // Optional in JSAP; the rule that exactly one of -t and -i is given is checked in
        // interpretArguments.
        Parameter inputTranscriptFlag = new FlaggedOption(inputTranscriptFlagName)
                .setStringParser(JSAP.STRING_PARSER)
                .setRequired(false)
                .setShortFlag('t')
                .setLongFlag(inputTranscriptFlagName)
                .setHelp("Type of transcripts (Values: all, nonzero, zero).");
        jsap.registerParameter(inputTranscriptFlag);

        // The default of 0 turns sampling off; process only samples when the value is above 0.
        Parameter inputRandomSampleFlag = new FlaggedOption(inputRandomSampleFlagName)
                .setStringParser(JSAP.INTEGER_PARSER)
                .setDefault("0")
                .setRequired(false)
                .setShortFlag('r')
                .setLongFlag(inputRandomSampleFlagName)
                .setHelp("Random sample of transcripts (Value: int).");
        jsap.registerParameter(inputRandomSampleFlag);

        // A Switch, so giving -a alone sets it true; it changes output only in transcripts2Genes
        // and genes2Transcripts.
        Parameter inputTabOutputFlag = new Switch(inputTabOutputFlagName)
                .setDefault("false")
                .setShortFlag('a')
                .setLongFlag(inputTabOutputFlagName)
                .setHelp("Tabulated output in the form \"query ID<tab>Target ID\" (Values: true, false).");
        jsap.registerParameter(inputTabOutputFlag);

        Parameter inputListFlag = new FlaggedOption(inputListFlagName)
                .setStringParser(JSAP.STRING_PARSER)
                .setRequired(false)
                .setShortFlag('i')
                .setLongFlag(inputListFlagName)
                .setHelp("File containing a list of accession codes (either Ensembl Gene IDs or Ensembl Transcript IDs).");
        jsap.registerParameter(inputListFlag);

        // Required, so JSAP rejects a command line without -g and the association file is always
        // read.
        Parameter inputGeneToTranscriptsFlag = new FlaggedOption(inputGeneToTranscriptsFlagName)
                .setStringParser(JSAP.STRING_PARSER)
                .setDefault(JSAP.NO_DEFAULT)
                .setRequired(true)
                .setShortFlag('g')
                .setLongFlag(inputGeneToTranscriptsFlagName)
                .setHelp("File containing the association between Gene IDs and Trasncript IDs (tab delimited format).");
        jsap.registerParameter(inputGeneToTranscriptsFlag);

        // The default of 0 means no per-gene limit; negative values are rejected in
        // interpretArguments.
        Parameter numberOfTranscriptsPerGeneFlag = new FlaggedOption(numberOfTranscriptsPerGeneFlagName)
                .setStringParser(JSAP.INTEGER_PARSER)
                .setDefault("0")
                .setRequired(false)
                .setShortFlag('n')
                .setLongFlag(numberOfTranscriptsPerGeneFlagName)
                .setHelp("Limit transcript output to n per gene.");
        jsap.registerParameter(numberOfTranscriptsPerGeneFlag);
    }

    /**
	 * {@inheritDoc}
	 */
    @Override
    public void interpretArguments(final JSAP jsap, final JSAPResult result, final TiSimOptions options) {
        // The base class reads its shared options before this mode takes its own from result.
        super.interpretArguments(jsap, result, options);

        transcriptType = result.getString(inputTranscriptFlagName);
        String filename = result.getString(inputListFlagName);
        randomSample =  result.getInt(inputRandomSampleFlagName);
        tabOutputFlag = result.getBoolean(inputTabOutputFlagName);
        numberOfTranscriptPerGene = result.getInt(numberOfTranscriptsPerGeneFlagName);
        // Zero is allowed and means unlimited, both in genes2Transcripts and in process.
        if (numberOfTranscriptPerGene < 0) {
            System.err.println("Error! Number of transcripts per gene must be non-negative");
            System.exit(1);
        }

        // The checks run in order and the first match exits: neither -i nor -t, both, -i with -r
        // above 0 and -a, then -t with -a. For example "-i list.txt -r 5 -a" exits at the third
        // check, while "-i list.txt -a" passes and reads the file.
        if (StringUtils.isBlank(filename) && StringUtils.isBlank(transcriptType)) {
            System.err.println("Error! At least one parameter must be specified (either -i or -t)!");
            System.exit(1);
        } else if (StringUtils.isNotBlank(filename) && StringUtils.isNotBlank(transcriptType)) {
            System.err.println("Error! Options -i and -t cannot be used at the same time!");
            System.exit(1);
        } else if (StringUtils.isNotBlank(filename) && randomSample > 0 && tabOutputFlag) {
            System.err.println("Error! Options -r and -a cannot be used at the same time!");
            System.exit(1);
        } else if (StringUtils.isNotBlank(transcriptType) && tabOutputFlag) {
            System.err.println("Error! Options -t and -a cannot be used at the same time!");
            System.exit(1);
        } else if (StringUtils.isBlank(filename)) {
            /* compiled list encoding in transcriptType */
            if ("all".equals(transcriptType))  {
                System.out.println("Retrieving all transcripts for the basename specified.");
            }
            else if ("nonzero".equals(transcriptType))  {
                System.out.println("Retrieving all transcripts with non-zero counts for the basename specified.");
            } else if ("zero".equals(transcriptType))  {
                System.out.println("Retrieving all transcripts with zero counts for the basename specified.");
            }
            else {
                // Any other -t value stops the run here, so later code only sees the three names
                // tested in getTranscriptListByCounts.
                System.err.println("Error! Unknown value " + transcriptType + " for argument t!");
                System.err.println("Legal values for t are: all, zero, nonzero");
                System.exit(1);
            }
        } else {
        	// Reached only with -i given and -t blank.
        	if(tabOutputFlag) System.out.println("Output will be two columns in tab-delimited format");
            BufferedReader br = null;
            try {
                System.out.println("Reading input file: " + filename);
                // The empty string marks file mode for process, replacing the null or blank -t
                // value.
                transcriptType = ""; /* file mode */

                br = new BufferedReader(new FileReader(filename));
                String line;
                while ((line = br.readLine()) != null) {
                    // Lines are trimmed so surrounding whitespace does not stop the whole-string
                    // patterns in checkInputCodeType from matching.
                    queryAccessionCodes.add(line.trim());
                }
                System.out.println("Done.");
            } catch (final IOException e) {
                System.err.println("Input file \"" + filename + "\" cannot be found or read");
                e.printStackTrace();
                // I/O failures exit with status 10, while argument errors exit with status 1.
                System.exit(10);
            }
            finally {
                // Runs on both paths; closeQuietly ignores a null reader, which is what remains
                // when opening the file failed.
                IOUtils.closeQuietly(br);
            }
        }

        // -g is required, so this holds whenever JSAP parsing succeeded.
        if (result.getString(inputGeneToTranscriptsFlagName) != null) {
            final String geneTranscriptRelFilename = result.getString(inputGeneToTranscriptsFlagName);
            System.out.println("Reading associations file: " + geneTranscriptRelFilename);

            FastBufferedReader reader = null;
            try {
                reader = new FastBufferedReader(new FileReader(geneTranscriptRelFilename));
                MutableString line;
                LineIterator lit = new LineIterator(reader);
                while (lit.hasNext()) {
                    line = lit.next();

                    // Lines starting with # are comment lines in the association file and are
                    // skipped.
                    if (line.startsWith("#")) {
                        continue;
                    }

                    /* read the tab delimited file */
                    String[] tokens = line.toString().split("[\t ]");

                    /* get gene ID and transcript ID and enter into structure*/
                    MutableString geneId = new MutableString(tokens[0]);
                    // Column 0 is the gene ID and column 1 the transcript ID, split on a single
                    // tab or space; any further columns are ignored.
                    String transcriptId = tokens[1];

                    // Only transcripts the engine's reader knows are added, so every transcript
                    // index stored in gtr is one the engine can turn back into an ID.
                    if (options.engine.getReader().hasSequence(transcriptId)) {
                        gtr.addRelationship(geneId, options.engine.getTranscriptIndex(transcriptId));
                    }
                }
                System.out.println("Done.");

            } catch (FileNotFoundException e) {
                System.err.println("Cannot read gene-transcript-relationships file " + geneTranscriptRelFilename);
                System.exit(10);
            } catch (final IOException e) {
                e.printStackTrace();
                System.exit(10);
            }
            finally {
                IOUtils.closeQuietly(reader);
            }
        }
    }

    /**
     * Determines the type of the accession codes in the provided list (based on their format).
     *
     * @return 1 if the codes are from Ensembl transcripts, 2 if genes, 0 otherwise
     */
    private int checkInputCodeType() {
        // Counts each code as transcript, gene or other by pattern, and a match must cover the
        // whole code. For example "ENST00000123" and "ENSMUST00000123" count as transcripts,
        // "ENSG00000456" as a gene, and "abc" as other.
        int nTranscripts = 0;
        int nGenes = 0;
        int nOther = 0;
        for (String inputCode : queryAccessionCodes)  {
            if (inputCode.matches("^ENS(\\w+)?T\\d+"))  {
                nTranscripts ++;
            }
            else if (inputCode.matches("^ENS(\\w+)?G\\d+"))  {
                nGenes++;
            }
            else {
                nOther++;
            }
        }

        // An unknown code is tested first, then a mix of both kinds, then an empty list. So
        // {ENST1, ENSG2} yields 0, and an empty file also yields 0.
        if (nOther > 0) {
            System.err.println("Error! The input file contains unknown IDs!");
            return 0;
        }
        else if (nTranscripts > 0 && nGenes > 0) {
            System.err.println("Error! The input file mixes Ensembl Gene IDs and Ensembl Trasncript IDs!");
            return 0;
        }
        else if (nTranscripts == 0 && nGenes == 0) {
            System.err.println("Error! The input file does not contain neither Ensembl Gene IDs nor Ensembl Trasncript IDs!");
            return 0;
        }
        else if (nTranscripts > 0) {
            return 1;
        }
        else { // only gene IDs remain given the preceding checks
            return 2;
        }
    }

    /**
     * Translates the query from transcripts to genes and write output.
     * @param options The tissueinfo similarity options to use.
     */
    private void transcripts2Genes(final TiSimOptions options) {
        Iterator<String> queryAccessionCodesIter = queryAccessionCodes.iterator();
        String transcriptInput;
        // mod is a tenth of the list size plus one, so it is never zero and dots appear about ten
        // times; with 25 codes mod is 3 and a dot follows the 3rd, 6th, and so on.
        int i = 0, mod = (queryAccessionCodes.size() / 10) + 1;
        int[] indextranscriptInputSet;
        IntSet indexGeneInput;
        MutableString gene;

        System.out.print("Generating list.");
        while(queryAccessionCodesIter.hasNext()) {
            transcriptInput = queryAccessionCodesIter.next();
            // A fresh one-element array, because transcript2Genes takes an array of transcript
            // indices.
            indextranscriptInputSet = new int[1];

            try {
                indextranscriptInputSet[0] = options.engine.getTranscriptIndex(transcriptInput);
                // One transcript can map to several genes; each gene gets its own output line,
                // preceded by the transcript ID when -a is set.
                indexGeneInput = gtr.transcript2Genes(indextranscriptInputSet);

                for (final int geneIndex : indexGeneInput) {
                    gene = gtr.geneIndex2GeneId.get(geneIndex);

                    if (tabOutputFlag)
                        options.output.println(transcriptInput + "\t" + gene);
                    else
                        options.output.println(gene);
                }

                // i counts only transcripts handled without exception, so a missing one does not
                // advance the progress dots.
                i++;
                if (i % mod == 0) {
                    System.out.print(".");
                    // Flushing with each dot pushes partial output out during long runs.
                    options.output.flush();
                }
            }
            catch (NullPointerException e) {
                // A NullPointerException anywhere in the lookups or writing for this code is
                // reported as a missing transcript, and the loop goes on to the next code.
                System.err.println("Warning! Transcript " + transcriptInput + " not found in the basename!");
            }
        }
        System.out.println(" Done.");
    }

    /**
     * Translates the query from genes to transcripts and write output.
     *
     * @param options The tissueinfo similarity options to use.
     */
    private void genes2Transcripts(final TiSimOptions options) {
        Iterator<String> queryAccessionCodesIter = queryAccessionCodes.iterator();
        String geneInput;
        // Progress dots use the same spacing as in transcripts2Genes.
        int i = 0, mod = (queryAccessionCodes.size() / 10) + 1, transcriptLimit;
        IntSet indexTranscriptInput, indexgeneInputSet;

        // A limit of 0 becomes Integer.MAX_VALUE, so the count test below never stops output.
        if (numberOfTranscriptPerGene > 0) {
            transcriptLimit = numberOfTranscriptPerGene;
        } else {
            transcriptLimit = Integer.MAX_VALUE;
        }

        System.out.print("Generating list.");
        while(queryAccessionCodesIter.hasNext()) {
            geneInput = queryAccessionCodesIter.next();
            // A fresh set per gene, so transcripts from earlier genes are not listed again.
            indexgeneInputSet = new IntOpenHashSet();

            try {
                // If the lookup throws NullPointerException, the warning is printed, the set stays
                // empty, and the code still goes on to the transcript lookup below.
                indexgeneInputSet.add(gtr.geneId2Index.get(geneInput));
            }
            catch (NullPointerException e) {
                System.err.println("Warning! Gene " + geneInput + " not found in the basename!");
            }

            indexTranscriptInput = gtr.gene2Transcripts(indexgeneInputSet);
            int numberOfTranscriptsWritten = 0;
            // Walks every transcript of the gene but writes only until the limit. With a limit of
            // 2 and five transcripts, the first two in the set's iteration order are written.
            for (int transcript : indexTranscriptInput) {
                if (numberOfTranscriptsWritten < transcriptLimit) {
                    try {
                        final MutableString transcriptId = options.engine.getTranscriptId(transcript);

                        if (tabOutputFlag)
                            options.output.println(geneInput + "\t" + transcriptId);
                        else
                            options.output.println(transcriptId);

                        // increment count only when a transcript is written
                        numberOfTranscriptsWritten++;
                    }
                    catch (NullPointerException e) {
                        // A failed ID lookup leaves the count unchanged, so a later transcript of
                        // the same gene can take that slot.
                        System.err.println("Warning! Transcript index " + transcript + " not found in the basename!");
                    }
                }
            }

            // Unlike transcripts2Genes, i advances for every gene, whether found or not.
            i++;
            if (i % mod == 0) {
                System.out.print(".");
                options.output.flush();
            }
        }
        System.out.println(" Done.");
    }

    /**
     * Get a list of transcripts based on their counts.
     * @param options The tissueinfo similarity options to use.
     * @return An array list of transcripts.
     */
    private IntArrayList getTranscriptListByCounts(final TiSimOptions options) {
        final IntArrayList outputTranscriptList = new IntArrayList();
        int i;
        try {
            // Counts are cached before the loop, which calls getTissueCount once per transcript
            // index.
            options.engine.cacheTranscriptCounts();

            // Scans indices 0 to maxSequenceIndex-1 and keeps them in ascending order. For "zero"
            // an index is kept when calculateNonZeroTissueCount of its tissue counts is 0; for
            // "nonzero" it is kept when that result is above 0.
            for (i = 0; i < options.maxSequenceIndex; i++) {
                if ("all".equals(transcriptType)) {
                    outputTranscriptList.add(i);
                } else if ("nonzero".equals(transcriptType) && TiSimilarity.calculateNonZeroTissueCount(options.engine.getTissueCount(i)) > 0) {
                    outputTranscriptList.add(i);
                } else if ("zero".equals(transcriptType) && TiSimilarity.calculateNonZeroTissueCount(options.engine.getTissueCount(i)) == 0) {
                    outputTranscriptList.add(i);
                }
            }
        }
        catch (IOException e) {
            // On IOException the indices gathered so far, possibly none, are returned.
            System.err.println("Problem encountered.");
        }

        return outputTranscriptList;
    }

    /**
     * Get a list of transcripts from a file. Convert that list of transcript IDs in the form of transcript indices.
     * @param options The tissueinfo similarity options to use.
     * @return An array list of transcript indices.
     */
    private IntArrayList getTranscriptListFromFile(final TiSimOptions options) {
        int[] queryAccessionCodesIndices;
        final IntArrayList outputTranscriptList = new IntArrayList();

        // Maps all codes to indices with one engine call; the list keeps the order of the returned
        // array.
        queryAccessionCodesIndices = options.engine.transcriptIndices(queryAccessionCodes);

        for (int codeIndex: queryAccessionCodesIndices)
            outputTranscriptList.add(codeIndex);

        return outputTranscriptList;
    }

    /**
     * Get a random sample of transcripts from the provided list of transcripts.
     *
     * @param transcriptList an array list of transcripts.
     * @return a subset of the provided transcript list.
     */
    private IntArrayList getRandomSample(final IntArrayList transcriptList) {
        int randomNumber;
        // Seeded from the current time cast to int, so each run draws a different sample.
        final RandomAdapter randomGenerator = new RandomAdapter(new MersenneTwister((int)new Date().getTime()));
        final IntArrayList transcriptListSample = new IntArrayList();
        final int[] transcriptListArray  = transcriptList.toIntArray();
        final IntArrayList randomNumbersList = new IntArrayList();
        int i = 0;

        // The sample must be strictly smaller than the list: with 10 transcripts, -r 10 exits and
        // -r 9 passes.
        if (randomSample >= transcriptList.size()) {
            System.err.println("Error! The size of the random sample is >= than the number of transcripts (" + randomSample + " >= " + transcriptList.size() + ")");
            System.exit(1);
        }

        randomNumbersList.clear();
        // A position is drawn, repeats are thrown away, and the loop stops once randomSample
        // distinct positions are kept. i reaches randomSample - 1 on the last one, so for -r 3 the
        // break follows the third new position. process only calls this with randomSample above 0.
        // contains scans the whole list, so each draw costs time linear in the sample so far.
        while (true) {
            randomNumber = randomGenerator.choose(0, transcriptList.size() - 1);

            if (!randomNumbersList.contains(randomNumber)) {
                randomNumbersList.add(randomNumber);
                transcriptListSample.add(transcriptListArray[randomNumber]);
                if (i == randomSample - 1) {
                    break;
                }

                i++;
            }
        }

        return transcriptListSample;
    }

    /**
     * writes the transcript list fetched/filtered by in process method...
     * @param options command line arguments
     * @param outputTranscriptList the filter list of transcripts ...
     */
    public void writeList(final TiSimOptions options, final IntArrayList outputTranscriptList) {
        /* write output */
        for (final int index : outputTranscriptList) {
            // Converts each index back to its ID; the tab flag is not used here, so output is
            // always one ID per line.
            options.output.println(options.engine.getTranscriptId(index));
        }

        options.output.flush();

        // Reports the list size, which equals the number of lines written.
        System.out.println("Total Ensembl IDs written: " + outputTranscriptList.size());
    }

    /**
	 * {@inheritDoc}
	 */
	@Override
    public void process(final TiSimOptions options) {
        // interpretArguments sets the empty string only in file mode; any -t value leads to the
        // else branch.
        if ("".equals(transcriptType)) { /* file mode */
            if (checkInputCodeType() == 1) {
                System.out.println("Format of IDs in the input file: Ensembl Transcript IDs");

                // -n filtering and -r sampling act on this index list; without -r,
                // transcripts2Genes works from queryAccessionCodes instead of this list.
                IntArrayList outputTranscriptList = getTranscriptListFromFile(options);

                // filter the list of transcripts including a limit of n per gene.
                if (numberOfTranscriptPerGene > 0) {
                    outputTranscriptList = filterTranscripts(outputTranscriptList, numberOfTranscriptPerGene);
                }

                if (randomSample > 0) {
                    outputTranscriptList = getRandomSample(outputTranscriptList);
                    writeList(options, outputTranscriptList);
                }
                else
                    transcripts2Genes(options);
            }
            else if (checkInputCodeType() == 2) {
                // Gene IDs are mapped to their transcripts, and -n is applied inside
                // genes2Transcripts.
                System.out.println("Format of IDs in the input file: Ensembl Gene IDs");
                genes2Transcripts(options);
            }
            else {
                // A code type of 0 means unknown, mixed or no IDs; checkInputCodeType has already
                // printed the reason.
                System.err.println("Problem encountered.");
                System.exit(1);
            }
        }
        else {      /* compiled list encoding in transcriptType */
            // Filtering happens before sampling, so the sample is drawn from the filtered list and
            // its size is checked against that list.
            IntArrayList outputTranscriptList = getTranscriptListByCounts(options);

            if (numberOfTranscriptPerGene > 0) {
                outputTranscriptList = filterTranscripts(outputTranscriptList, numberOfTranscriptPerGene);
            }

            if (randomSample > 0) {
                outputTranscriptList = getRandomSample(outputTranscriptList);
            }

            writeList(options, outputTranscriptList);
        }

        System.out.println("Done.");
    }

    /**
     * Returns a filtered list of transcripts including only the top n transcripts per gene.
     *
     * @param inputTranscriptList   the transcript list to filter.
     * @param maxNumberOfTranscriptsPerGene     the maximum number of transcripts to output per gene.
     * @return  an array list with a subset of transcripts in the input list.
     */
    private IntArrayList filterTranscripts(IntArrayList inputTranscriptList, final int maxNumberOfTranscriptsPerGene) {
        System.out.println("Filtering results");
        final IntArrayList outputTranscriptList = new IntArrayList();

        // int to int map containing the gene index and a running count of
        // how many times a gene has been encountered.
        Int2IntMap outputGeneCount =  new Int2IntArrayMap();

        // With a default of 0, a gene not yet seen reads as count 0.
        outputGeneCount.defaultReturnValue(0);

        for (final int transcript : inputTranscriptList) {
            // transcript2Gene gives a single gene index for the transcript.
            final int gene = gtr.transcript2Gene(transcript);
            // put returns the previous value, so count is how many transcripts of this gene came
            // before. For a limit of 2 and transcripts a, b, c of one gene, the counts are 0, 1
            // and 2, so only a and b are kept: the first ones in list order.
            final int count = outputGeneCount.put(gene, outputGeneCount.get(gene) + 1);

            if (count < maxNumberOfTranscriptsPerGene) {
                outputTranscriptList.add(transcript);
            }
        }

        return outputTranscriptList;
    }
}
