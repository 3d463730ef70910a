package edu.nornedor.med.icb.tissueinfo.cancer.plugin;

import edu.priridor.crover.tables.ArrayTable;
import edu.priridor.crover.tables.ColumnTypeException;
import edu.priridor.crover.tables.InvalidColumnException;
import edu.priridor.crover.tables.TypeMismatchException;
import edu.priridor.crover.tools.tissue.TissueSummary;
import edu.priridor.crover.tools.tissue.plugins.OptionHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The -cancer option of TIQuerySql: for each record, the hits in ESTs from tumor and from
 * non-tumor tissues, the tissue the record is mostly expressed in, and the Audic-Claverie P-value
 * that the record is differentially expressed between tumor and non-tumor tissues. The P-value
 * compares the record's two counts against the totals of the records mostly expressed in the
 * same tissue.
 */
public class CancerOptionHandler implements OptionHandler {

    public static final String COLUMN_TUMOR = "hit# tumor";

    public static final String COLUMN_NON_TUMOR = "hit# non tumor";

    public static final String COLUMN_P_VALUE = "P-value cancer";

    public static final String COLUMN_TISSUE = "P-value tissue";

    public void addColumns(ArrayTable table) {
        table.addColumn(COLUMN_TUMOR, int.class);
        table.addColumn(COLUMN_NON_TUMOR, int.class);
        table.addColumn(COLUMN_P_VALUE, double.class);
        table.addColumn(COLUMN_TISSUE, String.class);
    }

    public void appendData(ArrayTable table, TissueSummary ts) {
        try {
            table.appendIntValue(table.getColumnIndex(COLUMN_TUMOR), ts.hitsFromTumor());
            table.appendIntValue(table.getColumnIndex(COLUMN_NON_TUMOR), ts.hitsFromNonTumor());
            // NaN is a placeholder. postProcessData overwrites it once the totals of all rows are
            // known.
            table.appendDoubleValue(table.getColumnIndex(COLUMN_P_VALUE), Double.NaN);
            table.parseAppend(table.getColumnIndex(COLUMN_TISSUE), ts.mostExpressedIn());
        } catch (InvalidColumnException e) {
            throw new IllegalStateException("addColumns was not called", e);
        } catch (ColumnTypeException e) {
            throw new IllegalStateException(e);
        } catch (TypeMismatchException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * With the option enabled, computes the P-value of every row; the tumor and non-tumor totals
     * are those of the rows with the same P-value tissue.
     */
    public void postProcessData(ArrayTable table, boolean bOptionEnabled) {
        if (!bOptionEnabled) {
            return;
        }
        try {
            final int tumor = table.getColumnIndex(COLUMN_TUMOR);
            final int nonTumor = table.getColumnIndex(COLUMN_NON_TUMOR);
            final int pValue = table.getColumnIndex(COLUMN_P_VALUE);
            final int tissue = table.getColumnIndex(COLUMN_TISSUE);
            final Map<Object, int[]> totals = new HashMap<Object, int[]>();
            for (int row = 0; row < table.getRowNumber(); row++) {
                // Rows are grouped by the equals of the tissue value. total[0] sums tumor hits and
                // total[1] sums non-tumor hits.
                int[] total = totals.get(table.getValue(tissue, row));
                if (total == null) {
                    total = new int[2];
                    totals.put(table.getValue(tissue, row), total);
                }
                // Unboxing a null cell here throws NullPointerException.
                total[0] += (Integer) table.getValue(tumor, row);
                total[1] += (Integer) table.getValue(nonTumor, row);
            }
            // This second pass is needed because a tissue's totals are complete only after the
            // first loop. total is never null, since the first pass added every tissue.
            for (int row = 0; row < table.getRowNumber(); row++) {
                final int[] total = totals.get(table.getValue(tissue, row));
                table.appendDoubleValue(pValue, row, audicClaverie((Integer) table.getValue(tumor, row),
                    (Integer) table.getValue(nonTumor, row), total[0], total[1]));
            }
        } catch (InvalidColumnException e) {
            throw new IllegalStateException("addColumns was not called", e);
        } catch (ColumnTypeException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The Audic-Claverie P-value of observing y counts among n2 in one experiment, given x
     * counts among n1 in the other: the probability p(k|x) = r^k (x+k)! / (x! k! (1+r)^(x+k+1)),
     * with r = n2/n1, summed over the tail k &gt;= y when y is at least its expected value x r,
     * and over k &lt;= y otherwise. 1 when either experiment is empty.
     */
    public static double audicClaverie(int x, int y, int n1, int n2) {
        // An empty side has no rate to compare. Returning 1 also keeps r from dividing by zero.
        if (n1 == 0 || n2 == 0) {
            return 1.0;
        }
        final double r = (double) n2 / n1;
        // p starts at p(0|x) = (1+r)^-(x+1). Each step multiplies it by the ratio p(k+1|x)/p(k|x)
        // shown below, so no factorial is computed. After the loop, below holds the sum of p(k|x)
        // for k < y, and p holds p(y|x).
        double p = Math.pow(1 + r, -(x + 1));
        double below = 0;
        for (int k = 0; k < y; k++) {
            below += p;
            p *= r * (x + k + 1) / ((k + 1) * (1 + r));
        }
        // At or above the expected count x*r this uses the upper tail, P(k >= y) = 1 - below;
        // otherwise it uses P(k <= y). Example: x=2, y=2, n1=n2=10 gives r=1, p(0)=1/8, p(1)=3/16,
        // and a P-value of 1 - 5/16 = 0.6875.
        final double pValue = y >= x * r ? 1 - below : below + p;
        // Rounding in 1 - below can stray just outside [0, 1].
        return Math.min(1.0, Math.max(0.0, pValue));
    }
}
