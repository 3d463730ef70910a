/*
 * Reads a file of query transcript IDs and the weights switch, and turns the IDs into engine
 * transcript indices. When weights are requested, it also builds tissue weights from those
 * transcripts. process hands the filled options to SimpleSearchMode and then exits the JVM.
 * Subclasses reach these options through super calls in defineOptions and interpretArguments.
 */
package edu.nornedor.med.icb.tissueinfo.similarity;

import com.martiansoftware.jsap.FlaggedOption;
import com.martiansoftware.jsap.JSAP;
import com.martiansoftware.jsap.JSAPException;
import com.martiansoftware.jsap.JSAPResult;
import com.martiansoftware.jsap.Parameter;
import com.martiansoftware.jsap.Switch;

import it.unimi.dsi.fastutil.objects.ObjectArraySet;
import it.unimi.dsi.fastutil.objects.ObjectSet;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.apache.commons.io.IOUtils;

/**
 * Input is a list of transcript IDs
 * for which the search will be done.
 *
 * In this class, -w is enabled.
 *
 */
public class ListSearchMode extends TiSimMode {

    /**
     * The query list is registered under the ID input-list, which interpretArguments reads, but it
     * is given on the command line as -i or --input.
     */
    @Override
    public void defineOptions(final JSAP jsap) throws JSAPException {
        final String inputListFlagName = "input-list";
        Parameter inputListFlag = new FlaggedOption(inputListFlagName)
                .setStringParser(JSAP.STRING_PARSER)
                .setDefault(JSAP.NO_DEFAULT)
                .setRequired(true)
                .setShortFlag('i')
                .setLongFlag("input");
        inputListFlag.setHelp("Name of a file containing a list "
                + "of query sequence accession codes, one per line "
                + "or the name \"all\" which will search with "
                + "all transcripts");
        jsap.registerParameter(inputListFlag);

        Parameter weightFlag = new Switch("weights")
            .setDefault("false").setShortFlag('w').setLongFlag("weights");
        weightFlag.setHelp("Weight tissues using counts in restrict list. "
                + "When this option is active, tissues from the "
                + "restrict list are used to calculate tissue weights. "
                + "Weights are then used during scoring.");
        jsap.registerParameter(weightFlag);
    }

    @Override
    public void process(final TiSimOptions options) {
        SimpleSearchMode simple = new SimpleSearchMode();
        simple.process(options);

        // Exits with status 0 after the search, so nothing after a call to process runs.
        System.exit(0);
    }

    @Override
    public void interpretArguments(final JSAP jsap, final JSAPResult result,
                                   final TiSimOptions options) {
        super.interpretArguments(jsap, result, options);
        ObjectSet<String> queryAccessionCodes;
        // Set before the list is read, so the weight step below can check it.
        options.useWeights = result.getBoolean("weights");
        if (options.accumulateScoresPerQuery) {
            System.out.println("Scores will be accumulated per query.");
        }
        queryAccessionCodes = new ObjectArraySet<String>();
        String inputFilename = result.getString("input-list");
        // The literal all skips reading a file and leaves the ID set empty.
        if ("all".equals(inputFilename)) {
            System.out.println("Will search with all transcripts");
        } else {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(inputFilename));
                String line;

                while ((line = br.readLine()) != null) {
                    // Lines are trimmed, and repeated IDs collapse into one entry in the set.
                    queryAccessionCodes.add(line.trim());
                }

                System.out.println("done");
            } catch (IOException e) {
                System.err.println("Input file cannot be found or read " + inputFilename);
                e.printStackTrace();
                System.exit(10);
            } finally {
                IOUtils.closeQuietly(br);
            }
        }
        // Both the indices and the ID set are stored, because later steps use the indices for
        // scoring and the IDs for weights.
        options.queryAccessionCodeIndices =
                options.engine.transcriptIndices(queryAccessionCodes);
        options.queryAccessionCodes = queryAccessionCodes;
        try {
            // Weights are built only when requested and when the list produced at least one index.
            if (options.useWeights && options.queryAccessionCodeIndices.length > 0) {
                System.out.println("Tissue weights will be used for scoring.");
                options.engine.setupTissueWeights(options.queryAccessionCodes);
            }
        } catch (IOException e) {
            // A weight failure is reported but not fatal, so the search goes on without weights.
            System.err.println("TissueWeights could not be calculated.");
            e.printStackTrace();
        }
    }

}
