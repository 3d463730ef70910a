/*
 * Indexes a two-entry report with ReportParser's main, then reads one entry back by its offsets.
 */
package edu.priridor.crover.tools.tissue;

import static org.junit.Assert.assertEquals;

import edu.priridor.crover.test.Mains;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void indexesEachEntryAndReadsItBack() throws Exception {
        final File report = Mains.write(tmp.getRoot(), "report.txt",
                ">AC1 first\nline a\n>AC2 second\nline b\nline c\n");
        final File index = new File(tmp.getRoot(), "report.idx");
        Mains.run(tmp.getRoot(), new String[0], ReportParser.class, "-i", report.getPath(), "-o",
                index.getPath());
        // Index lines hold accession, path, start and end: ">AC1 first\n" is 11 characters and
        // "line a\n" 7, so AC1 spans 0 to 18; AC2 adds 12 + 7 + 7 = 26, ending at 44.
        assertEquals("AC1\t" + report + "\t0\t18\nAC2\t" + report + "\t18\t44\n", Mains.read(index));
        assertEquals(">AC2 second\nline b\nline c\n", new ReportParser().read(report, 18, 44));
    }
}
