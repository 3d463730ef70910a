/*
 * Reads and writes a format with one cluster per line: a transcript count, three scores, then the
 * transcript ids. parse splits each line on single tabs or spaces and checks the count against the
 * ids it finds. write emits the count as the cluster's current size, then tab-separated scores,
 * then the ids, each followed by a space. Output from write parses back, because split drops the
 * trailing empty token.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.clustering;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;
import it.unimi.dsi.io.FastBufferedReader;
import it.unimi.dsi.io.LineIterator;
import it.unimi.dsi.lang.MutableString;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.apache.commons.io.IOUtils;

/**
 * Reads and writes cluster files.
 */
public class ClusterFileParser {

    /**
     * Parse a cluster output file.
     *
     * @param inputFilename name of input file to parse.
     * @return the clusters read from the file.
     */
    public ObjectList<Cluster> parse(final String inputFilename) {
        FileReader fileReader = null;
        ObjectList<Cluster> clusters = new ObjectArrayList<Cluster>();
        try {
            fileReader = new FileReader(inputFilename);
            final LineIterator lines = new LineIterator(new FastBufferedReader(fileReader));
            int lineNumber = 0;
            while (lines.hasNext()) {
                final MutableString line = lines.next();
                lineNumber++;

                // Each single tab or space is a separator, so two in a row yield an empty token. A
                // line with fewer than four tokens, or with a non-numeric count or score, throws
                // an unchecked exception that the IOException handler below does not catch.
                final String[] tokens = line.toString().split("[\t ]");
                final int numTranscripts = Integer.parseInt(tokens[0]);
                final double score1 = Double.parseDouble(tokens[1]);
                final double score2 = Double.parseDouble(tokens[2]);
                final double score3 = Double.parseDouble(tokens[3]);
                Cluster cluster = new Cluster();
                if (numTranscripts > 0) {
                    // unfold the transcript ids listed
                    final int actualNumTranscriptIds = tokens.length - 4;
                    final String[] transcriptIds = new String[actualNumTranscriptIds];
                    System.arraycopy(tokens, 4, transcriptIds, 0, actualNumTranscriptIds);
                    cluster.score1 = score1;
                    cluster.score2 = score2;
                    cluster.score3 = score3;

                    if (transcriptIds.length != numTranscripts) {
                        System.err.println("Error: Number of transcripts does not match number of transcript ids in cluster (line "
                                + lineNumber + ")."
                                + " Found " + numTranscripts + " transcripts when cluster listed " + transcriptIds.length);
                        // A mismatched line is dropped entirely, since continue skips the add
                        // below. A count of zero or less skips this whole block and adds an empty
                        // cluster.
                        continue;
                    }
                    for (String tid : transcriptIds) {
                        cluster.add(tid);
                    }
                }
                clusters.add(cluster);
            }
        } catch (IOException e) {
            System.err.println("Input file cannot be found or read " + inputFilename);
            e.printStackTrace();
            // Any read failure ends the process with exit status 10 instead of returning partial
            // clusters to the caller.
            System.exit(10);
        } finally {
            IOUtils.closeQuietly(fileReader);
        }
        return clusters;
    }

    /**
     * Write the clusters to the output.
     *
     * @param clusters       the clusters to write
     * @param outputFilename name of the output.
     * @throws IOException when output cannot be written.
     */
    public void write(final ObjectList<Cluster> clusters, final String outputFilename) throws IOException {

        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(outputFilename));
            for (Cluster cluster : clusters) {
                // The count written is the set size, so it reflects duplicate ids that collapsed
                // during parsing and any ids removed afterwards.
                writer.write(Integer.toString(cluster.size()));
                writer.write('\t');
                writer.write(Double.toString(cluster.score1));
                writer.write('\t');
                writer.write(Double.toString(cluster.score2));
                writer.write('\t');
                writer.write(Double.toString(cluster.score3));
                writer.write('\t');
                for (String transcriptId : cluster.getTranscriptIds()) {
                    writer.write(transcriptId);
                    writer.write(' ');
                }
                writer.write('\n');
            }
        } finally {
            // PrintWriter does not throw on write errors, so the declared IOException can only
            // come from opening the FileWriter.
            IOUtils.closeQuietly(writer);
        }

    }
}
