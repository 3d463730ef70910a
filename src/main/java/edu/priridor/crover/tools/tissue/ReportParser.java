/*
 * Indexes a report file so that its entries can be read back one at a time. parse scans the file
 * line by line and records the byte offset of every line that starts with the prefix. It writes
 * one line per entry: the accession, the report file, the start offset and the stop offset. The
 * stop of each entry is the start of the next prefixed line, and the last entry ends at the file
 * length. read takes such a start and stop pair and returns the bytes between them. main reads -i,
 * -o (default report.parsed) and -prefix (default ">").
 */
package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.StringTokenizer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportParser {
	private static final Log LOG = LogFactory.getLog(ReportParser.class);
	
	/**
	 * Writes, for each entry starting with the prefix, its accession number,
	 * the report file and the start and stop offsets of the entry.
	 */
	public final void parse(File reportFile, File outFile, String prefix) {
		PrintWriter out = null;
		RandomAccessFile raf = null;
		try {
			out = new PrintWriter(new FileWriter(outFile));
			raf = new RandomAccessFile(reportFile,"r");
			String line;
			boolean first=true;
			// start always holds the offset of the line about to be read, taken before readLine
			// moves the pointer.
			long stop=0, start = raf.getFilePointer();
			
			// RandomAccessFile.readLine turns each byte into one char and does not decode
			// multi-byte text.
			while ((line=raf.readLine())!=null) {
				if (line.startsWith(prefix)) {
					// A new header closes the previous entry: with headers at offsets 0 and 120,
					// the first entry's stop is 120.
					if (!first) {
						stop = start;
					}
					// Each character of the prefix and the space act as separate delimiters, so
					// ">AC123 some text" yields "AC123".
					StringTokenizer st = new StringTokenizer(line, prefix + " ");
					String accessionNumber = st.nextToken();
					if (!first) {
						// Completes the index line left open by the previous header before a new
						// one is started.
						out.write("\t" + stop + "\n");
						out.flush();
					} else {
						first=false;
					}
					out.write(accessionNumber + "\t" + reportFile + "\t" + start);
					out.flush();
				}
				// The pointer now sits just past this line, so it becomes the start for the next
				// one.
				start = raf.getFilePointer();
			}
			// Closes the last entry at the file length, for example "B\tfile\t120\t300" for a
			// 300-byte file. If no line matched, only a tab and the length are written.
			out.write("\t" + raf.length() + "\n");
			out.flush();
		} catch (IOException e) {
			LOG.error("Cannot read file", e);
			System.exit(10);
		} finally {
			if (raf!=null) {
				try {
					raf.close();
				} catch (IOException e) {
					// Nothing to do
				}
			}
			IOUtils.closeQuietly(out);
		}
	}
	
	/**
	 * Reads the bytes of the report file between start and stop.
	 */
	public final String read(File reportFile, long start, long stop) {
		StringBuilder blastReport = new StringBuilder();
		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(reportFile, "r");
			// Example: start 120 and stop 300 read 180 bytes, which is the whole second entry.
			long len = stop-start;
			LOG.debug("Number of bytes to read: " + len);
			raf.seek(start);
			byte[] buf = new byte[(int) len];
			raf.read(buf, 0, (int) len);
			for(byte b : buf) {
				// Each byte becomes one char, with no character-set decoding.
				blastReport.append((char)b);
			}
		} catch (IOException e) {
			// After an error, whatever was read so far is returned, which may be an empty string.
			LOG.error("Cannot read file", e);
		} finally {
			if (raf!=null) {
				try {
					raf.close();
				} catch (IOException e) {
					// Nothing to do
				}
			}
		}
		return blastReport.toString();
	}
	
	public static String getInputFile(String[] args) {
		String filename = CLI.getOption(args, "-i", null);
		if (filename == null) {
			System.err.println("Usage: ReportParser -i");
			// Exits with status 10 when -i is missing.
			System.exit(10);
		}
		return filename;
	} 

	public static String getOutputFile(String[] args) {
		return CLI.getOption(args, "-o", "report.parsed");
	}
	
	public static String getPrefix(String[] args) {
		return CLI.getOption(args, "-prefix", ">");
	}
	
	public static void main(String[] args) {
		ReportParser rp = new ReportParser();
		File report = new File(getInputFile(args));
		File dest = new File(getOutputFile(args));
		String prefix = getPrefix(args);
		System.out.println("Reading file " + report + ", using prefix " + prefix
				+ " and saving parsed file into " + dest);
		rp.parse(report, dest, prefix);
	}
}
