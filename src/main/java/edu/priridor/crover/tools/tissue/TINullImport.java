/*
 * Imports a null file into TissueInfo from the command line. The file is opened as plain text, or
 * through gzip when its name ends in .gz or -gunzip is given. It is then handed to NullParser
 * together with a TissueInfoNullsJDBCImpl. Unless -do-not-add is given, that instance is opened
 * with begin() before parsing and closed with end() afterwards. -commit sets the parser's modulo,
 * with a default of 1000. The process exits with status 0 on success and 10 on any error.
 */
package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.Date;
import java.util.zip.GZIPInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads a null file and imports it into TissueInfo.
 */
public final class TINullImport {
	private static final Log LOG = LogFactory.getLog(TINullImport.class);

	private TINullImport() { }

	public static void main(String[] args) {
		NullParser nullParser = null;
		try {
			// If construction fails, the trace is printed and nullParser stays null. The later
			// setModulo call then throws, and the outer catch turns that into exit status 10.
			nullParser = new NullParser();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// help wanted?
			if (CLI.isKeywordGiven(args, "-help")) {
				System.out.println(
						"usage: tinullimport -nullfile input\n\n" +
						"-nullfile: the file to read and parse. The file\n" +
						"can be compressed with gzip, or not.-gunzip: force the decompression of the file.\n"+
						"Decompression occurs by default if the filename ends with" +
						" .gz\n" +
						"-commit: number of info sent to the DB before data is commited.\n" +
						"-do-not-add: When run in this mode, tinullimport will not add" +
						" information to TissueInfo.\n" +
						"-verbose: prints to standard output every entry that is processed.\n");
				// Help is shown and the program exits before any file is opened.
				System.exit(0);
			}
			
			boolean doNotAdd = CLI.isKeywordGiven(args, "-do-not-add");
			if (doNotAdd) {
				LOG.info("-do-not-add option provided. Information will not be" +
						" added to TissueInfo.");
			}
			
			String nullfilename = CLI.getOption(args, "-nullfile", null);
			if (nullfilename == null) {
				System.err.println("-nullfile option is required.");
				// A missing -nullfile stops the program with status 10.
				System.exit(10);
			}
			
			// The -commit count is passed to the parser as its modulo.
			int modulo = CLI.getIntOption(args, "-commit", 1000);
			nullParser.setModulo(modulo);
			
			TissueInfoNullsJDBCImpl ti = null;
			if (!doNotAdd) {
				// With -do-not-add, ti stays null and the parser receives null.
				ti = TissueInfoNullsJDBCImpl.getInstance();
			}

			File nullFile = new File(nullfilename);
			LOG.info("Processing file " + nullfilename + " on "
					+ DateFormat.getDateTimeInstance().format(new Date()));
			BufferedReader reader;
			// A name such as nulls.txt.gz turns on decompression by default.
			boolean gzipped = nullfilename.endsWith(".gz");
			
			// forces gunzip
			gzipped = CLI.isKeywordGiven(args, "-gunzip", gzipped);
			
			if (gzipped) {
					GZIPInputStream gzis = 
						new GZIPInputStream(
								new FileInputStream(nullFile));
					// The decompressed bytes are decoded with the platform's default charset.
					reader = new BufferedReader(new InputStreamReader(gzis));
			} else {
				reader = new BufferedReader(new FileReader(nullFile));
			}
			
			nullParser.setDoNotAdd(doNotAdd);
			if (!doNotAdd) {
				// begin() must come before parse and end() after it, and both are skipped when
				// nothing is to be added.
				ti.begin();
			}
			
			nullParser.parse(reader, ti);
			
			if (!doNotAdd) {
				ti.end();
			}
			LOG.info(nullfilename + " has been imported.");
			// Exits explicitly with status 0 once the import finishes.
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception during options, file opening or parsing ends the program with status
			// 10.
			System.exit(10);
		}
	}
}
