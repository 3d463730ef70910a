/*
 * Runs the main methods of FilterClusters and CombinePathways on small tab-separated files in a
 * temporary folder and compares each output file exactly.
 */
package edu.nornedor.med.icb.tissueinfo.similarity.clustering;

import static org.junit.Assert.assertEquals;

import edu.priridor.crover.test.Mains;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClusteringToolsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void filterClustersKeepsAllowedIds() throws Exception {
        final File in = Mains.write(tmp.getRoot(), "clusters", "2\t0.5\t0.1\t0.9\tT1 T2\n1\t0.2\t0.3\t0.4\tT4\n");
        final File allowed = Mains.write(tmp.getRoot(), "allowed", "T2\nT9\n");
        final File out = new File(tmp.getRoot(), "out");
        FilterClusters.main(new String[] {"-i", in.getPath(), "-o", out.getPath(), "-f", allowed.getPath()});
        // Only T2 is on the allowed list, so the first column becomes the kept count: 1 for T2 and
        // 0 for the emptied cluster. The other columns are unchanged, and each kept id is followed
        // by a space.
        assertEquals("1\t0.5\t0.1\t0.9\tT2 \n0\t0.2\t0.3\t0.4\t\n", Mains.read(out));
    }

    @Test
    public void combinePathwaysKeepsEachGeneInItsFirstSet() throws Exception {
        final File f1 = Mains.write(tmp.getRoot(), "f1", "p1\tg1 g2 g3\np2\tg4\n");
        final File f2 = Mains.write(tmp.getRoot(), "f2", "q1\tg1 g4 g5 g6\nq2\tg2 g7\n");
        final File out = new File(tmp.getRoot(), "out");
        CombinePathways.main(new String[] {"-i", f1 + "," + f2, "-k", "2", "-o", out.getPath()});
        // p1 claims g1, g2 and g3, and p2 claims g4. This leaves q1 with g5 and g6 only. With -k
        // 2, the sets left with one gene, p2 and q2 with g7, do not appear.
        assertEquals("p1\tg1 g2 g3 \nq1\tg5 g6 \n", Mains.read(out));
    }
}
