/*
 * Holds a set of transcript ids and three scores. The ids sit in a hash set, so adding a duplicate
 * leaves size() unchanged, and iteration does not follow insertion order.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.clustering;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSet;

/**
 * A cluster of transcript ids with three associated scores.
 */
public class Cluster {

    /**
     * Score of the cluster.
     */
    public double score1;
    public double score2;
    public double score3;

    /**
     * Returns the live set, not a copy, so changes made through it, such as retainAll, alter this
     * cluster and its size().
     */
    public ObjectSet<String> getTranscriptIds() {
        return transcriptIds;
    }

    public void setTranscriptIds(final ObjectSet<String> transcriptIds) {
        this.transcriptIds = transcriptIds;
    }

    private ObjectSet<String> transcriptIds;

    public Cluster() {
        super();
        transcriptIds = new ObjectOpenHashSet<String>();
    }


    public void add(final String transcriptId) {
        transcriptIds.add(transcriptId);
    }

    public int size() {
        return transcriptIds.size();
    }

    public boolean contains(final String id) {
        return transcriptIds.contains(id);
    }
}
