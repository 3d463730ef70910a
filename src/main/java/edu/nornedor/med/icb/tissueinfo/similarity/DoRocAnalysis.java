package edu.nornedor.med.icb.tissueinfo.similarity;

import it.unimi.dsi.fastutil.ints.IntList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.rosuda.REngine.REXPMismatchException;
import org.rosuda.REngine.REngineException;
import org.rosuda.REngine.Rserve.RConnection;

/**
 * The area under the ROC curve of a leave-out search. Each left-out (positive) gene was ranked
 * among options.numberOfGenesWithTranscripts genes: the genes of each step are scored by their
 * rank, the positive at its specificity rank (capped at the number of genes), the negatives at
 * every other rank. Without ROCR the area is the chance that a positive ranks before a negative,
 * ties counting half; with ROCR, R's ROCR package computes it through Rserve on localhost and
 * plots the ROC curve as a PDF.
 */
public class DoRocAnalysis {

    private static final Log LOG = LogFactory.getLog(DoRocAnalysis.class);

    private final boolean useROCR;

    private final String plotFile;

    private final TiSimOptions options;

    private final IntList specificityRanks;

    private double auc;

    private String rocFilename = "none";

    public DoRocAnalysis(final boolean useROCR, final String plotFile, final TiSimOptions options,
                         final IntList specificityRanks) {
        this.useROCR = useROCR;
        // A null plot file defaults to roc.pdf in the working directory.
        this.plotFile = plotFile == null ? "roc.pdf" : plotFile;
        this.options = options;
        this.specificityRanks = specificityRanks;
    }

    public DoRocAnalysis invoke() {
        // At least one gene, so the arrays and the rank clamp stay valid when the option is 0.
        final int genes = Math.max(1, options.numberOfGenesWithTranscripts);
        // positives[r] counts the steps whose positive has rank r; every step has a negative at
        // each other rank
        final long[] positives = new long[genes + 1];
        for (final int rank : specificityRanks) {
            // Ranks outside 1..genes are counted at the nearest end. Index 0 stays unused.
            positives[Math.max(1, Math.min(rank, genes))]++;
        }
        final long steps = specificityRanks.size();
        // The Java value is computed first, so it stands if ROCR fails. In that case rocFilename
        // stays "none".
        auc = javaAuc(positives, steps, genes);
        if (useROCR) {
            try {
                auc = rocrAuc(steps, genes);
                rocFilename = plotFile;
            } catch (REngineException e) {
                LOG.error("Cannot use ROCR through Rserve; the AUC is computed without it.", e);
            } catch (REXPMismatchException e) {
                LOG.error("Unexpected answer from ROCR; the AUC is computed without it.", e);
            }
        }
        return this;
    }

    private static double javaAuc(final long[] positives, final long steps, final int genes) {
        double pairs = 0;
        long negativesBelow = 0;
        for (int rank = genes; rank >= 1; rank--) {
            // Every step puts one negative at each rank except where its own positive sits.
            final long negativesHere = steps - positives[rank];
            // Ranks are walked from worst to best. A positive beats every negative at a worse rank
            // and counts half against negatives tied at its own rank.
            pairs += positives[rank] * (negativesBelow + 0.5 * negativesHere);
            negativesBelow += negativesHere;
        }
        // The pair count is steps positives times steps*(genes-1) negatives. Example: 2 steps, 3
        // genes, positives at ranks 1 and 2 give pairs 6 of 8, an AUC of 0.75. The result is NaN
        // with no steps or one gene.
        final double all = (double) steps * (steps * genes - steps);
        return all == 0 ? Double.NaN : pairs / all;
    }

    private double rocrAuc(final long steps, final int genes)
        throws REngineException, REXPMismatchException {
        final double[] predictions = new double[(int) (steps * genes)];
        final int[] labels = new int[predictions.length];
        int i = 0;
        for (final int specificityRank : specificityRanks) {
            final int positive = Math.max(1, Math.min(specificityRank, genes));
            for (int rank = 1; rank <= genes; rank++, i++) {
                // Negated so that a better (smaller) rank gets the higher prediction, which ROCR
                // takes as more likely positive.
                predictions[i] = -rank;
                labels[i] = rank == positive ? 1 : 0;
            }
        }
        // Connects to Rserve at its default host and port. A refused connection surfaces as
        // REngineException, and invoke falls back to the Java AUC.
        final RConnection r = new RConnection();
        try {
            r.assign("predictions", predictions);
            r.assign("labels", labels);
            // The path is made absolute because Rserve resolves relative names against its own
            // working directory.
            r.assign("plotfile", new java.io.File(plotFile).getAbsolutePath());
            return r.eval("suppressMessages(library(ROCR)); "
                + "pred <- prediction(predictions, labels); "
                + "pdf(plotfile); plot(performance(pred, 'tpr', 'fpr')); invisible(dev.off()); "
                + "performance(pred, 'auc')@y.values[[1]]").asDouble();
        } finally {
            // The connection is closed even when eval fails.
            r.close();
        }
    }

    public double getAuc() {
        return auc;
    }

    public String getRocFilename() {
        return rocFilename;
    }
}
