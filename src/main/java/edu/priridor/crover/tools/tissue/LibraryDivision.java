package edu.priridor.crover.tools.tissue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A container for libraries, which are separated into two groups
 */
public class LibraryDivision
{
	private static final Log LOG = LogFactory.getLog( LibraryDivision.class );

	/** the summed library values of group 1 */
	private int count1;

	/** the summed library values of group 2 */
	private int count2;

	/** the number of libraries */
	private int numLibraries;

	/** a class variable that contains the TC set */
	private static TissueCuration tc;

	/** whether libraries were divided */
	private boolean divided = true;

	/**
	 * a map holding the libraries (keys) and their values (the number found)
	 */
	private Map<String,Integer> libraries;

	
	/**
	 * This constructor leaves libraries null. setLibraries must come before any divideLibraries
	 * overload that uses the field.
	 */
	public LibraryDivision( ){}

	/**
	 * the constructor
	 * @param acnos acnos being considered
	 * @param ti the TI object
	 * @throws TissueInfoNotAvailableException if the database is not available
	 */
	public LibraryDivision( String[] acnos, TissueInfo ti )
		throws TissueInfoNotAvailableException
	{
		this( acnos, ti, null );
	}

	/**
	 * the constructor
	 * @param acnos acnos being considered
	 * @param ti the TI object
	 * @param specificTissue consider only this specific tissue
	 * @throws TissueInfoNotAvailableException if the database is not available
	 */
	public LibraryDivision( String[] acnos, TissueInfo ti, String specificTissue )
		throws TissueInfoNotAvailableException
	{
		Hierarchy h = new Hierarchy();
		libraries = new Hashtable<String,Integer>();

		// tc is static and loaded once, then shared by all instances.
		assertCuratedTissueLoaded();

		// go through each of the acnos and load them into libraries
		for( String acno : acnos )
		{
			String rawTissue = ti.getTissue( acno );
			if( rawTissue != null ) {
				CuratedTissue ct = tc.getCuratedTissue( rawTissue );
				if( ct != null && ! ct.isCancer() )
				{
					// With a specific tissue, "all" curations are excluded and some element must
					// be contained in that tissue. A null tissue keeps every non-cancer library.
					if( ( specificTissue != null && ! ct.isAll()
						&& h.contains( ct, specificTissue ) ) || specificTissue == null ) 
					{
						// Counts are kept per distinct raw tissue name. For example, three acnos
						// from the same library give that key the value 3.
						if( libraries.containsKey( rawTissue ) )
						{
							int numFound = libraries.get( rawTissue );
							numFound++;
							libraries.put( rawTissue, numFound );
						}
						else
						{
							libraries.put( rawTissue, 1 );
						}
						
					}
				}
				else
				{
					LOG.debug( "No curated tissue for " + rawTissue );
				}
			}
			else
			{
				LOG.debug( acno + " not found in the database" );
			}
		}

		// count the number of libraries
		numLibraries = libraries.size();
	}


	public final Map<String,Integer> getLibraries()
	{
		// Returns the field itself, so changes made by the caller affect later divisions.
		return libraries;
	}


	public final void setLibraries( Map<String,Integer> libs )
	{
		libraries = libs;
	}

	/**
	 * Divides libraries into the two counts using timestamp as seed.
	 */
	public final void divideLibraries()
	{
		// A time-based seed makes runs unrepeatable; use the seed overloads to reproduce a split.
		divideLibraries( libraries, new Date().getTime() );
	}

	/**
	 * Divides libraries into the two counts.	
	 */
	public final void divideLibraries( long seed )
	{
		divideLibraries( libraries, seed );
	}

	/**
	 * Divides libraries into the two counts using timestamp as seed.
	 */
	public final void divideLibraries( Map<String,Integer> libs )
	{
		divideLibraries( libs, new Date().getTime() );
	}

	/**
	 * Divides libraries into the two counts.
	 */
	public final void divideLibraries( Map<String,Integer> libs, long seed )
	{
		divideLibraries( libs.values(), seed );
	}

	/**
	 * Divides libraries into the two counts.	
	 */
	public final void divideLibraries( Collection<Integer> libValues , long seed )
	{
		//Shuffle the libs vector, then count every other starting with 0 and
		//starting with 1
		
		// if there is only one library, it cannot be divided
		if( libValues.size() == 1 ) {
			// Only exactly one value marks the libraries undivided. An empty collection leaves
			// divided true and both counts unchanged.
			divided = false;
			return;
		}

		// The copy keeps the shuffle from reordering the caller's collection.
		ArrayList<Integer> values = new ArrayList<Integer>( libValues );
		Collections.shuffle( values, new Random( seed ) );
		LOG.debug( values.toString() );
		
		Iterator<Integer> it = values.iterator();	
		int x = 0;
		while( it.hasNext() )
		{
			int value = it.next();
			// Shuffled positions 0, 2, 4... go to count1 and 1, 3... to count2. For example, [5,
			// 2, 7] gives count1 12 and count2 2. The counts are never reset, so a second call
			// adds onto the first.
			if ( x % 2 == 0 ) {
				count1 += value;
			} else {
				count2 += value;
			}
			x++;
		}
	}

	/**
	 * Simply assigns some strings to true and the others to false.
	 * 
	 * 
	 * A value of true indicates that the string is in the same group as the
	 * "true" group.
	 * A value of false indicates that the string is in the same group as the
	 * "false" group.
	 * 
	 * This is a very crude way of mixing.
	 * 
	 * @param libs the list of libraries to assign categories to
	 * @return a hashtable with every other of the shuffled keys assigned to
	 * true (area 1) and the rest assigned to false (area 2)
	 */
	public final Map<String,Boolean> assignCategories( List<String> libs )
	{
		return assignCategories( libs, new Random( new Date().getTime() ) );
	}

	/**
	 * @param libs the list of libraries to assign categories to
	 * @param seed the seed for the RNG
	 */
	public final Map<String,Boolean> assignCategories( List<String> libs, long seed )
	{
		return assignCategories( libs, new Random( seed ) );
	}

	/**
	 * @param libs the list of libraries to assign categories to
	 * @param r the RNG
	 */
	public final Map<String,Boolean> assignCategories( List<String> libs, Random r )
	{
		Map<String,Boolean> categories= new Hashtable<String,Boolean>();
		
		ArrayList<String> values = new ArrayList<String>( libs );
		Collections.shuffle( values, r );
		
		Iterator<String> it = values.iterator();	
		while( it.hasNext() )
		{
			// With an odd count the true group gets one more. For example, 3 libraries give 2 true
			// and 1 false. A duplicate name keeps only its last assignment.
			categories.put( it.next(), true );
			if ( it.hasNext() )
			{
				categories.put( it.next(), false );
			}
		}

		return categories;	
	}

	/**
	 * Gets the number of libraries considered
	 * @return the number of libraries
	 */
	public final int getNumLibraries()
	{
		return numLibraries;
	}

	/**
	 * Get the summed count for group 1.
	 * @return the summed count for group 1
	 */
	public final int getLibraryCount1()
	{
		return count1;
	}

	/**
	 * Get the summed count for group 2.
	 * @return the summed count for group 2
	 */
	public final int getLibraryCount2()
	{
		return count2;
	}

	/**
	 * Gets whether the libraries were divided.
	 * @return true if the libraries were divided, false otherwise
	 */
	public final boolean areDivided()
	{
		return divided;
	}

	/**
	 * Asserts that curated tissue is loaded.
	 */
	private void assertCuratedTissueLoaded()
	{
		if ( tc == null )
		{
			try
			{
				tc = new TissueCuration();
			}
			catch( IOException e )
			{
				e.printStackTrace();
				// A failed load becomes an unchecked error, so constructors report only
				// TissueInfoNotAvailableException.
				throw new InternalError( "Cannot load curated tissues." );
			}
		}
	}

	/**
	 * Simple test method.
	 * @param args command line arguments
	 */
	public static void main( String[] args )
	{
		try {
			String[] ests = {
				"AA701081", "AA708353", "AA719100", "AA757813", "AI635354",
				"AI760282", "AV725821", "AV729050", "BF513478", "BF514829",
				"BF846054" };

			TissueInfo ti = TissueInfoJDBCImpl.getInstance();
			LibraryDivision ld = new LibraryDivision( ests, ti, "brain" );

			// A fixed seed makes the printed counts repeat from run to run.
			ld.divideLibraries( 161803399L );
			System.out.println( "divided? " + ld.areDivided() );
			System.out.println( "num libs " + ld.getNumLibraries() );
			System.out.println( "lib count 1 " + ld.getLibraryCount1() );
			System.out.println( "lib count 2 " + ld.getLibraryCount2() );
		} catch( TissueInfoNotAvailableException e ) {
			System.err.println( "Cannot connect to database" );
		}
	}
}
