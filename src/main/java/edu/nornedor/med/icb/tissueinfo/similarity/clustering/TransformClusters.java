/*
 * Turns parsed transcript clusters into lines of gene ids. It loads transcript-to-gene
 * relationships and maps each transcript id to its gene id. It then lists the distinct genes that
 * each cluster's transcripts map to. Only clusters with more than one distinct gene are written,
 * each as a numbered label, a tab and the space-separated gene ids, and each written line's ids
 * are also echoed to standard out.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.clustering;

import edu.nornedor.med.icb.identifier.DoubleIndexedIdentifier;
import edu.nornedor.med.icb.identifier.IndexedIdentifier;
import edu.nornedor.med.icb.tissueinfo.similarity.GeneTranscriptRelationships;
import edu.priridor.crover.cli.CLI;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectList;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSet;
import it.unimi.dsi.lang.MutableString;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Converts transcript clusters into labelled lists of gene ids.
 */
public class TransformClusters {

    public static void main(String[] args) throws IOException {
        final String input = CLI.getOption(args, "-i", null);
        final String transcript2Genes = CLI.getOption(args, "-g", "transcript2genes.txt");
        final String label = CLI.getOption(args, "-l", "label");
        final GeneTranscriptRelationships gtr = new GeneTranscriptRelationships();
        final IndexedIdentifier transcripts = gtr.load(transcript2Genes);
        // Lets a transcript index be turned back into its id when building the map below.
        final DoubleIndexedIdentifier transcriptsDouble = new DoubleIndexedIdentifier(transcripts);

        final ClusterFileParser parser = new ClusterFileParser();
        final ObjectList<Cluster> result = parser.parse(input);

        final Object2ObjectMap<MutableString, MutableString> transcript2GeneMap = new Object2ObjectOpenHashMap<MutableString, MutableString>();
        final int numberOfGenes = gtr.getNumberOfGenes();
        for (int geneIndex = 0; geneIndex < numberOfGenes; geneIndex++) {
            for (final int transcriptIndex : gtr.getTranscriptSet(geneIndex)) {
                // If one transcript index is listed under several genes, the gene with the highest
                // index wins, since each later put overwrites the earlier entry.
                transcript2GeneMap.put(transcriptsDouble.getId(transcriptIndex).compact(), gtr.getGeneId(geneIndex).compact());
            }
        }

        final String fileName = CLI.getOption(args, "-o", "out.txt");
        final FileWriter writer = new FileWriter(fileName);
        final PrintWriter output = new PrintWriter(writer);
        int counter = 0;
        for (Cluster cluster : result) {
            // Example: for a cluster {T1, T2, T3}, with T1 and T2 mapping to G1 and T3 to G2,
            // geneIds becomes "G1 G2 " (order follows set iteration) and geneCount is 2.
            int geneCount = 0;
            MutableString geneIds = new MutableString();
            final ObjectSet<MutableString> genesSeen = new ObjectOpenHashSet<MutableString>();
            for (String transcript : cluster.getTranscriptIds()) {
                // Transcripts missing from the map are skipped, and a gene already listed for the
                // cluster is not listed again; neither adds to geneCount.
                final MutableString geneId = transcript2GeneMap.get(new MutableString(transcript));
                if (geneId != null && genesSeen.add(geneId)) {
                    geneIds.append(geneId.compact());
                    geneIds.append(' ');
                    geneCount++;
                }
            }
            //TODO: Should we check if the cluster contains only one gene, currently for gene level clusters
            // the code is skipping clusters with one gene.
            if (geneCount > 1) {
                // counter rises only for clusters that are written, so labels run label_0, label_1
                // and so on with no gaps where clusters were skipped.
                MutableString uniqueLabel = new MutableString(label);
                uniqueLabel.append("_");
                uniqueLabel.append(Integer.toString(counter++));
                output.print(uniqueLabel);
                output.print("\t");
                output.println(geneIds);
                System.out.println("geneIds: " + geneIds);
            }
        }
        // Flushes the PrintWriter before the FileWriter underneath it is closed directly rather
        // than through output.
        output.flush();
        writer.close();

    }
}
