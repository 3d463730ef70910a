/*
 * Parses a cluster file and reads a list of allowed transcript ids. It removes every other id from
 * each cluster and writes the clusters back in the same format. Clusters are kept even when
 * filtering leaves them empty, and those are written with a count of zero.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.clustering;

import edu.priridor.crover.cli.CLI;

import it.unimi.dsi.fastutil.objects.ObjectList;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSet;
import it.unimi.dsi.io.FastBufferedReader;
import it.unimi.dsi.io.LineIterator;
import it.unimi.dsi.lang.MutableString;

import java.io.FileReader;
import java.io.IOException;

/**
 * Keeps only the allowed transcripts in each cluster of a cluster file.
 */
public class FilterClusters {

    /**
     * Usage: -i input.tab -o output.tab -f allowedTranscripts.list
     */
    public static void main(String[] args) throws IOException {
        final String inputFilename = CLI.getOption(args, "-i", null);
        final String outputFilename = CLI.getOption(args, "-o", null);
        final String filterFilename = CLI.getOption(args, "-f", null);
        final ClusterFileParser parser = new ClusterFileParser();
        final ObjectList<Cluster> clusters = parser.parse(inputFilename);

        final ObjectSet<String> filterSet = new ObjectOpenHashSet<String>();
        // read all allowed transcripts
        final FastBufferedReader reader = new FastBufferedReader(new FileReader(filterFilename));
        final LineIterator lines = new LineIterator(reader);
        // Each whole line is one id, taken as is with no trimming, so stray spaces or tabs stop it
        // from matching.
        while (lines.hasNext()) {
            final MutableString transcriptId = lines.next();
            filterSet.add(transcriptId.toString());
        }
        reader.close();
        filter(clusters, filterSet);

        parser.write(clusters, outputFilename);
    }

    private static void filter(final ObjectList<Cluster> clusters, final ObjectSet<String> filterSet) {
        for (Cluster cluster : clusters) {
            // Mutates each cluster's live set. write then takes the count from the reduced size,
            // so counts stay consistent with the ids listed.
            cluster.getTranscriptIds().retainAll(filterSet);
        }
    }
}
