package edu.nornedor.med.icb.tissueinfo.similarity;

import it.unimi.dsi.fastutil.objects.ObjectHeapPriorityQueue;

import java.util.Comparator;

/**
 * A queue of transcripts, scored, of a limited size. Ranks higher scores (closer to positive infinity) ahead of low scores,
 * in case of ties, ranks higher scores with higher transcript indices.
 */
public class ScoredTranscriptBoundedSizeQueue {
    protected final ObjectHeapPriorityQueue<TranscriptScore> queue;
    protected final int maxSize;

    public ScoredTranscriptBoundedSizeQueue(final int capacity) {
        maxSize = capacity;
        queue = new ObjectHeapPriorityQueue<TranscriptScore>(capacity, TRANSCRIPT_SCORE_COMPARATOR);
    }

    private static final Comparator<TranscriptScore> TRANSCRIPT_SCORE_COMPARATOR = new Comparator<TranscriptScore>() {

        @Override
        public int compare(final TranscriptScore o1, final TranscriptScore o2) {
            // Lowest score first, so the heap head is the weakest entry and gets evicted first.
            // Ties are broken by lower transcript index first. The subtraction is safe as long as
            // indices are non-negative.
            return o1.score < o2.score ? -1 : o1.score > o2.score ? 1 : o1.transcriptIndex - o2.transcriptIndex;
        }

    };

    /**
     * Predicts enqueue: a full queue accepts a higher score, or an equal score with a higher index
     * than its head.
     */
    public boolean wouldEnqueue(final int transcriptIndex, final double score) {
        if (queue.size() < maxSize) {
            return true;
        }
        final TranscriptScore head = queue.first();
        return score > head.score ||
                score == head.score && transcriptIndex > head.transcriptIndex;
    }

    /**
     * Enqueue a transcript score if the queue has not reached capacity, or if the score is greater than the current
     * top of the queue (smallest score), which is then replaced.
     *
     * @param transcriptIndex index of the transcript
     * @param score score of the transcript
     * @return true if object was enqueued
     */
    public boolean enqueue(final int transcriptIndex, final double score) {
        // A zero-capacity queue never accepts anything, so this avoids calling first() on an empty
        // heap.
        if (maxSize == 0) {
            return false;
        }
        if (queue.size() < maxSize) {
            queue.enqueue(new TranscriptScore(score, transcriptIndex));
            return true;
        } else {
            final TranscriptScore head = queue.first();
            if (score > head.score || score == head.score && transcriptIndex > head.transcriptIndex) {
                // Reuses the evicted head object instead of allocating a new one. changed() must
                // follow so the heap restores its order after the head's key was mutated.
                head.transcriptIndex = transcriptIndex;
                head.score = score;
                queue.changed();

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Enqueue a TranscriptScore instance if the queue has not reached capacity, or if its score is greater than the
     * current top of the queue (smallest score), which is then replaced.
     *
     * @param transcriptScore the scored transcript
     * @return true if object was enqueued
     */
    public boolean enqueue(final TranscriptScore transcriptScore) {
        if (maxSize == 0) {
            return false;
        }
        if (queue.size() < maxSize) {
            queue.enqueue(transcriptScore);
            return true;
        } else {
            final TranscriptScore head = queue.first();
            if (transcriptScore.score > head.score
                    || transcriptScore.score == head.score && transcriptScore.transcriptIndex > head.transcriptIndex) {
                // The caller's object is not stored when the queue is full: its fields are copied
                // into the evicted head.
                head.transcriptIndex = transcriptScore.transcriptIndex;
                head.score = transcriptScore.score;
                queue.changed();

                return true;
            } else {
                return false;
            }
        }
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }

    /**
     * @return the TranscriptScore object on front of the queue
     */
    public final TranscriptScore dequeue() {
        return queue.dequeue();
    }
}
