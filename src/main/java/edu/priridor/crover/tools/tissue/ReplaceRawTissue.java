/*
 * Reads the file named by -i, where each line holds a number, a tab and a raw tissue name, and
 * looks each raw tissue up through TissueCuration. Each match is written to ReplaceRawTissue.out
 * as the number, a tab and one curated element per line. A line with no number and tissue, or
 * whose tissue has no curated entry, is written to ReplaceRawTissue.err instead. Both files are
 * created in the working directory.
 */
package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * This program takes in input a file made of a number, tab, raw tissue.
 * Raw tissues get replaced into curated tissues.
 *
 */
public final class ReplaceRawTissue {
	private static final Log LOG = LogFactory.getLog(ReplaceRawTissue.class);

	private ReplaceRawTissue() {
	}


	public static String getTissueFile(String[] args) {
		String filename = CLI.getOption(args, "-i", null);

		if (filename == null) {
			System.err.println("usage: ReplaceRawTissue -i <input file> ");
			System.err.println(" -i option is required.");
			// Exits with status 10, so main never receives a null file name.
			System.exit(10);
		}

		return filename;
	}


	public static void main(String[] args) {
		try {
			String tissuefile = getTissueFile(args);
			BufferedReader buffer = new BufferedReader(new FileReader(tissuefile));

			TissueCuration tc = new TissueCuration();

			String line;

			Writer errwtr = new FileWriter("ReplaceRawTissue.err");
			Writer outwtr = new FileWriter("ReplaceRawTissue.out");
			for (; (line = buffer.readLine()) != null; ) {
				LOG.debug(line);
				// StringTokenizer skips empty tokens, so several tabs in a row count as one
				// separator, and any tokens after the second are ignored.
				StringTokenizer st = new StringTokenizer(line, "\t");
				int number;
				String rawtissue;
				try {
					number = Integer.parseInt(st.nextToken());
					rawtissue = st.nextToken().trim();
				} catch (NoSuchElementException | NumberFormatException e) {
					// a blank line, or one without a number and a tab
					errwtr.write("No numbered tissue in: " + line + "\n");
					continue;
				}
				LOG.debug("Number: " + number);
				// A null result means the raw tissue has no curated entry and is reported in the
				// error file.
				CuratedTissue ct = tc.getCuratedTissue(rawtissue);
				LOG.debug("checking " + rawtissue);

				if (ct == null) {
					errwtr.write("No curated tissue for: " + line + "\n");
					LOG.debug("No curated tissue for: " + rawtissue);
				} else {
					int numtissues = ct.getElementNumber();
					// A curated tissue with no elements is written as "all", so line "12\tliver"
					// would give "12\tall".
					if (numtissues == 0) {
						outwtr.write(number + "\tall\n");
					} else {
						// One output line for each element, so three elements for number 7 give
						// three lines that all start with "7\t".
						for (int x = 0; x < numtissues; x++) {
							outwtr.write(
									number
									+ "\t"
									+ ct.getElement(x)
									+ "\n");
						}
					}
				}
			}
			// Closing the writers flushes their buffered text into the two files.
			errwtr.close();
			outwtr.close();
			buffer.close();
		} catch (FileNotFoundException e) {
			// A missing input file, or an output file that cannot be created, ends the program
			// with status 10.
			LOG.error("File not found.");
			System.exit(10);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
