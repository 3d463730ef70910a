package edu.nornedor.med.icb.tissueinfo.similarity.clustering;

import edu.priridor.crover.cli.CLI;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSet;
import it.unimi.dsi.io.FastBufferedReader;
import it.unimi.dsi.io.LineIterator;
import it.unimi.dsi.lang.MutableString;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Given files which contain
 * set1 g1 g2 g3 g4
 * remove gene g1, g2, g3, g4 from the following lines in second file
 * set2 g1 g5
 * Second line will now list g5 only
 * Proceed in like manner.
 * Writes output to the file given with -o, or to standard out when none is given.
 */
public class CombinePathways {


    public static void main(String[] args) throws IOException {
        final String inputFiles = CLI.getOption(args, "-i", null);
        // Without a comma, only the warning is printed and the single file is still processed;
        // only a missing -i stops the run.
        if (inputFiles == null || !inputFiles.contains(",")) {
            System.err.println("Input files expected. Provide -i option with multiple filenames/paths separated by comma");
            if (inputFiles == null) {
                return;
            }
        }
        // File order sets priority: a gene stays only in the first set, across all files, that
        // lists it.
        final String[] filenames = inputFiles.split("[,]");
        final int k = CLI.getIntOption(args, "-k", 5);
        final CombinePathways processor = new CombinePathways();
        final String outputFilename = CLI.getOption(args, "-o", null);
        processor.process(filenames, outputFilename, k);

    }

    /**
     * Track all gene ids that were seen in the files processed so far.
     */
    final ObjectSet<String> geneIdsAlreadySeen = new ObjectOpenHashSet<String>();

    /**
     * Process files. Note that the order of processing matters.
     *
     * @param inputFiles     all files to process.
     * @param outputFilename name of the output file, or null for standard out.
     * @param k              only output sets with at least k
     * @throws java.io.IOException if there is a problem reading any of the files.
     */
    private void process(final String[] inputFiles, final String outputFilename, final int k) throws IOException {
        FileWriter writer = null;
        PrintWriter output;
        if (outputFilename != null) {
            writer = new FileWriter(outputFilename);
            output = new PrintWriter(writer);
        } else {
            output = new PrintWriter(System.out);
        }
        System.err.println("Will process in order: ");
        for (String inputFile : inputFiles) {
            System.err.println(inputFile);
        }
        for (int i = 0; i < inputFiles.length; i++) {

            String inputFile = inputFiles[i];
            System.err.println("Processing " + inputFile);
            final FastBufferedReader reader = new FastBufferedReader(new FileReader(inputFile));
            final LineIterator lines = new LineIterator(reader);
            while (lines.hasNext()) {
                final MutableString line = lines.next();
                // Each line is a label, a tab, then space-separated gene ids; tab fields after the
                // second are ignored.
                final String[] tokens = line.toString().split("[\t]");
                // A line without a tab is skipped, and its genes are not marked as seen.
                if (tokens.length == 1) {
                    // there are no gene ids listed skip
                    continue;
                }
                final String label = tokens[0];
                final String[] geneIds = tokens[1].split("[ ]");
                outputPathway(label, geneIds, output, k);
            }
            reader.close();
        }

        output.flush();
        // Only the file writer is closed; standard out is flushed but left open.
        if (writer != null) {
            writer.close();
        }
    }

    private void outputPathway(final String label, final String[] geneIds, final PrintWriter output, final int k) {
        final String[] filteredGeneIds = filter(geneIds);
        if (filteredGeneIds.length >= k) {
            output.print(label);
            output.print('\t');
            for (String geneId : filteredGeneIds) {
                output.print(geneId);
                output.print(' ');
            }
            output.println();
        }
    }

    /**
     * Filter the given gene list to only genes that haven't been seen yet.
     *
     * @param geneIds ids of genes in current set.
     * @return filtered list.
     */
    private String[] filter(final String[] geneIds) {
        final ObjectList<String> filteredList = new ObjectArrayList<String>();
        // Checks only genes from earlier sets, so a gene repeated within one line, as in "g1 g1",
        // is kept both times.
        for (String geneId : geneIds) {
            if (!geneIdsAlreadySeen.contains(geneId)) {
                filteredList.add(geneId);
            }
        }
        // Genes are marked as seen even when the set has fewer than k genes and is not printed, so
        // they are still removed from later sets.
        geneIdsAlreadySeen.addAll(filteredList);
        return filteredList.toArray(new String[filteredList.size()]);
    }
}
