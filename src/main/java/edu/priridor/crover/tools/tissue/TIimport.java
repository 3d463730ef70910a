/*
 * Command-line loader that parses a dbEST file with DbestParser and passes the records to a
 * TissueInfo store. main reads its options with Apache Commons CLI. It then either destroys the
 * stored tissue data and exits, or opens the input (gunzipping when asked to or when the name ends
 * in .gz), configures the parser, and runs parse between the store's begin and end calls. With -n
 * no store is created, so parse receives null. With -o the parser writes null entries to that
 * file, separated by the -s delimiter.
 */
package edu.priridor.crover.tools.tissue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.Writer;
import java.text.DateFormat;
import java.util.Date;
import java.util.zip.GZIPInputStream;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is the executable helper class that calls DbestParser to parse the
 * DBest records, and TissueInfoJDBCImpl to store the data collected by DbestParser 
 * into the RDBMS.
 */
public class TIimport
{
	private static final Log LOG = LogFactory.getLog(TIimport.class);
	
	public static void main(String[] args)
	{
		TIimport importer = new TIimport();
		Options options = importer.setOptions();

		DbestParser dbp = null;
		TissueInfo ti = null;
		BufferedReader reader = null;
		Writer nullWriter = null;
		// Separator written between null entries when -s is absent.
		String nullDocumentDelimiter = "--------------------------\n";
		
		boolean gzipped = false;
		
		try {
			CommandLineParser parser = new PosixParser();
			// Unknown options or a missing option argument raise ParseException, which prints the
			// message and usage and exits with status 1.
			CommandLine cmd = parser.parse(options, args);
			
			if (cmd.hasOption("h")) {
				importer.usage(options);
				System.exit(0);
			}
	
			try {
				dbp = new DbestParser();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			boolean destroy = cmd.hasOption("d");
			
			boolean doNotAdd = cmd.hasOption("n");
			if (doNotAdd) {
				System.out.println("-do-not-add option provided. Information will not be added to TissueInfo.");
			}
			
			// -i may be omitted only with -d and without -n, since -n skips the destroy.
			if (!cmd.hasOption("i") && (!destroy || doNotAdd)) {
				System.err.println("--dbest or -i option is required.");
				System.exit(10);
			} 
			else {
				String dbestFilename = cmd.getOptionValue("i");
				
				int modulo;
				if (!cmd.hasOption("c")) {
					modulo = 1000;
				} else {
					// A non-numeric -c value throws NumberFormatException, which the general
					// handler below turns into exit status 10.
					modulo = Integer.parseInt(cmd.getOptionValue("c"));
				}
				dbp.setModulo(modulo);
				
				String nullOutput = cmd.getOptionValue("o");
				if (nullOutput != null)	{
					// FileWriter creates or truncates the -o file before parsing starts.
					nullWriter = new FileWriter(nullOutput);
				}
				
				if (cmd.hasOption("s")) {
					nullDocumentDelimiter = cmd.getOptionValue("s");
				}
				
				if (!doNotAdd) {
					// The store is obtained only when data will be added; with -n, ti stays null
					// all the way to parse.
					ti = TissueInfoJDBCImpl.getInstance();
				}
				
				// Destroy exits with status 0 before the input file is touched, which is why -i
				// can be left out here; any -i file given alongside -d is not imported.
				if (!doNotAdd && destroy) {
					ti.destroy();
					System.out.println("TissueInfo has been destroyed.");
					System.exit(0);
				}
				
				File dbestFile = new File(dbestFilename);
				LOG.info("Processing file " + dbestFilename + 
						" on " + 
						DateFormat.getDateTimeInstance().format(new Date()));
				
				// Either -z or a name ending exactly in ".gz" selects decompression; the suffix
				// test is case-sensitive.
				if (cmd.hasOption("z") || dbestFilename.endsWith(".gz")) {
					gzipped = true;
				}
				
				if (gzipped) {
					GZIPInputStream gzis = 
						new GZIPInputStream(new FileInputStream(dbestFile));
					// InputStreamReader here decodes with the platform default charset.
					reader = new BufferedReader(new InputStreamReader(gzis));
				} else {
					reader = new BufferedReader(new FileReader(dbestFile));
				}
				
				dbp.setDoNotAdd(doNotAdd);
				dbp.setNullWriter(nullWriter);
				dbp.setNullEntryDocumentDelimiter
					(nullDocumentDelimiter);
				// Null entries are written only when -o named a file; otherwise nullWriter stays
				// null.
				if (nullOutput != null) {
					dbp.setWriteNulls(true);
				}
				
				// begin and end bracket the whole parse, and -n skips both together.
				if (!doNotAdd) {
					ti.begin();
				}
				
				dbp.parse(reader, ti);
				
				if(nullOutput != null){
					// Closing here flushes the null-entry file, because System.exit below ends the
					// program without running the finally block.
					nullWriter.close();
				}
				
				if (! doNotAdd) {
					ti.end();
				}
				
				LOG.info(dbestFilename +  " has been imported.");
				System.exit(0);
			}
		} catch(ParseException e) {
			System.err.println(e.getMessage());
			importer.usage(options);
			System.exit(1);
		} catch(Exception e) {
			e.printStackTrace();
			// System.exit skips the finally block below
			IOUtils.closeQuietly(nullWriter);
			System.exit(10);
		} finally {
			IOUtils.closeQuietly(reader);
			IOUtils.closeQuietly(nullWriter);
		}
	}
	
	/**
	 * The short names defined here are the keys main passes to hasOption and getOptionValue.
	 */
	private Options setOptions() {
		Options options = new Options();
		
		Option helpOption = new Option("h", "help", false, "print this message");
		options.addOption(helpOption);
		
		Option inputOption = new Option("i", "dbest", true,
				"a dbest file to read and parse. The file can be compressed with gzip, or not.");
		inputOption.setArgName("file");
		options.addOption(inputOption);
		
		Option gzipOption = new Option("z", "gunzip", false, 
				"force the decompression of the file. Decompression occurs by default if the filename ends with .gz");
		options.addOption(gzipOption);
		
		Option destroyOption = new Option("d", "destroy", false,
		"removes any previous tissue information stored in the database and the table associated with it.");
		options.addOption(destroyOption);
		
		Option commitOption = new Option("c", "commit", true,
				"number of transactions sent to the database before data is commited.");
		commitOption.setArgName("int");
		options.addOption(commitOption);
		
		Option doNotAddOption = new Option("n", "doNotAdd", false,
				"if true, TIimport will not add information to the database.");
		options.addOption(doNotAddOption);
		
		Option delimiterOption = new Option("s", "null-document-delimiter", true, 
				"the delimiter to issue between each null entry when writing to null-output.");
		delimiterOption.setArgName("String");
		options.addOption(delimiterOption);
		
		Option nullOutputOption = new Option("o", "null-output", true,
				"the file where to write entries for which tissue provenance could be identified.");
		nullOutputOption.setArgName("file");
		options.addOption(nullOutputOption);
		
		Option verboseOption = new Option("v", "verbose", false,
				"prints to standard output every entry that is processed.");
		options.addOption(verboseOption);
		
		return options;
	}
	
	private void usage(Options options) {
		HelpFormatter formatter = new HelpFormatter();
		// Prints a generated usage line and option table, headed by the class's fully qualified
		// name.
		formatter.printHelp(TIimport.class.getName(), options, true);
	}
}
