package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads accessions from a provided file and prints those that have no entry
 * in the tistore table
 */
public final class GetNulls
{
	private static final Log LOG = LogFactory.getLog( GetNulls.class );

	/** hiding default constructor */
	private GetNulls(){}

	/**
	 * Returns a String that is the file containing the List of ACs.
	 * @param args the command line arguments passed in the command line
	 * @return the name of the accession file
	 */
	public static String getAccessionFile( String[] args )
	{
		// get the filename
		String filename = CLI.getOption( args, "-i", null );

		// A missing -i ends the program with status 10.
		if( filename == null ) {
			System.err.println( "usage: GetNulls -i <input file> " );
			System.err.println( " -i option is required." );
			System.exit( 10 );
		}

		return filename;
	}

	/**
	 * Runs the command line program.
	 * @param args the argument list
	 */
	public static void main( String[] args )
	{
		try {
			// Get the accesion file name.
			String accFile = getAccessionFile( args );
			BufferedReader reader = new BufferedReader( new FileReader( accFile ) );

			TIWebJDBCImpl ti = TIWebJDBCImpl.getInstance();

			String line;
			while( ( line = reader.readLine() ) != null ) {
				String acc = line.trim();
				// Each accession gets its own begin/end pair around the lookup.
				ti.begin();
				Iterator ac = ti.getAcs( "select ac from tistore where ac=?", acc );
				// No matching tistore row means the accession is printed. Found accessions produce
				// no output.
				if (!ac.hasNext())
				{
					System.out.println( acc );	
				}
				ti.end();
			}
		} catch( FileNotFoundException e ) {
			LOG.error( "File not found." );
			System.exit( 10 );
		} catch( IOException e ) {
			e.printStackTrace();
		} catch( TissueInfoNotAvailableException e ) {
			e.printStackTrace();
		} 
	}
}
