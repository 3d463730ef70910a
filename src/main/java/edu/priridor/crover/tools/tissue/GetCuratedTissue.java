package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Command-line tool that reads raw tissue names, one per line, and prints the curated tissues for
 * each. Output goes to stdout, or to the file named by -o.
 */
public class GetCuratedTissue
{

	private static final Log LOG = LogFactory.getLog(GetCuratedTissue.class);

	/** the default hierarchy package name */
	public static final String HIERARCHY_PACKAGE =
		"edu.priridor.crover.tools.tissue.hierarchy.";

	/** the writer */
	private Writer writer;

	/** a boolean designating whether printouts should go to stdout */
	private boolean stdout;

	/**
	 * Returns the name of the file containing raw tissue names.
	 * @param args the args to the program
	 * @return the input filename specifed from the command line
	 */
	public final String getTissueFile( String[] args )
	{
		// get the filename
		String filename = CLI.getOption( args, "-i", null );

		// A missing -i ends the program with status 10. Unreadable input uses the same status.
		if( filename == null )
		{
			System.err.println( "usage: getCuratedTissue -i <input file> " );
			System.err.println(" -i option is required." );
			System.exit( 10 );
		}

		return filename;
	}

	public final String getOutFile( String[] args )
	{
		//get the outfile name
		return CLI.getOption( args, "-o", null );
	}

	/**
	 * With -cancer, only raw tissues whose curation is a cancer are printed, and no elements are
	 * listed.
	 */
	public final boolean findCancer( String[] args )
	{
		return CLI.isKeywordGiven( args, "-cancer", false );
	}

	/**
	 * With -all, each tissue is followed by its interfaces and their interfaces, so two levels up
	 * the hierarchy.
	 */
	public final boolean findParents( String[] args )
	{
		return CLI.isKeywordGiven( args, "-all", false );
	}

	


	/**
	 * Finds the curated tissues for each raw tissue in the specified file
	 */
	public final void findCuratedTissues( String tissueFile, boolean cancer, boolean getParents, String outfile )
	{
		BufferedReader reader = null;

		try {

			reader = new BufferedReader( new FileReader( tissueFile ) );
			// stdout must be decided before the first printout call. The writer exists only when
			// an output file is named.
			stdout = true;
			if( outfile != null )
			{
				stdout = false;
				writer = new FileWriter( outfile );
			}

			String line;
			while( ( line = reader.readLine() ) != null ) {
				parseRawTissue( line, cancer, getParents );
			}
		} catch( FileNotFoundException e ) {
			LOG.error( "Input file with raw tissues not found." );
			System.exit( 10 );
		} catch( IOException e ) {
			e.printStackTrace();
			System.exit( 10 );
		} finally {
			// The reader is closed even when reading fails part way.
			IOUtils.closeQuietly( reader );
		}
	}

	private void parseRawTissue( String line, boolean cancer, boolean getParents )
		throws IOException
	{
		int hpLen = HIERARCHY_PACKAGE.length();

		// Building a TissueCuration can throw IOException, which reaches findCuratedTissues and
		// exits with status 10.
		TissueCuration tc = new TissueCuration();

		String rawTissue = line.trim();
		CuratedTissue ct = tc.getCuratedTissue( rawTissue );

		if( ct == null ) {
			printout( "No curated tissue for: " + rawTissue );
		} else {
			if( cancer ) {
				if( ct.isCancer() ) printout( rawTissue );
			} else {
				int numTissues = ct.getElementNumber();
				for( int x = 0; x < numTissues; x++ ) {
					// print the tissue and, if requested, the interfaces it
					// implements in the hierarchy and their interfaces
					try {
						// Spaces become underscores so the element matches a class name in the
						// hierarchy package.
						String tiss = ct.getElement( x ).replace( ' ', '_' );
						printout( tiss );
						if (getParents) {
							Class tissClass = Class.forName(HIERARCHY_PACKAGE + tiss);
							int numParents = tissClass.getInterfaces().length;
							Class[] parents = tissClass.getInterfaces();
							for ( int y = 0; y < numParents; y++) {
								// An interface prints as "interface " plus its full name, so
								// skipping hpLen + 10 characters leaves the simple name. For
								// example, "interface
								// edu.priridor.crover.tools.tissue.hierarchy.brain" becomes
								// "brain". This only holds for interfaces declared in the
								// hierarchy package.
								printout( parents[y].toString().substring( hpLen + 10) );
								int numPP = parents[y].getInterfaces().length;
								Class[] pp = parents[y].getInterfaces();
								for ( int z = 0; z < numPP; z++) {
							 	 printout( pp[z].toString().substring( hpLen + 10) );
								}	
							}
						}
					} catch( ClassNotFoundException e ) {
						// An element with no hierarchy class has already been printed; only its
						// parents are skipped.
						LOG.debug( "" );
					}
				}
				// A blank line ends each raw tissue's block. Cancer mode and unmatched tissues
				// print no separator.
				printout("");
			}
		}
	}

	/**
	 * Prints out a message to stdout or to the output file
	 * @param output the message to print out
	 */
	public final void printout( String output )
	{
		try {
			if( stdout ) {
				System.out.println( output );
				System.out.flush();
			} else {
				writer.write( output + "\n" );
				writer.flush();
			}
		} catch( IOException e ) {
			// A failed write is reported but not rethrown, so processing continues with the next
			// line.
			System.err.println( "Cannot write to output file" );
		}
	}

	/**
	 * Runs the command line program.
	 * @param args the argument list
	 */
	public static void main( String[] args )
	{
		GetCuratedTissue gct = new GetCuratedTissue();

		String tissueFile = gct.getTissueFile( args );
		String outfile = gct.getOutFile( args );
		boolean cancer = gct.findCancer( args );
		boolean getParents = gct.findParents( args );
		gct.findCuratedTissues( tissueFile, cancer, getParents, outfile );
	}
}
