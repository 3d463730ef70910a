package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.util.Inspect;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A class encapsulating the methods for accessing the tissue hierarchy
 */
public class Hierarchy
{
	private static final Log LOG = LogFactory.getLog( Hierarchy.class );

	/** the default hierarchy package name */
	public static final String DEFAULT_HIERARCHY_PACKAGE =
		"edu.priridor.crover.tools.tissue.hierarchy.";

	/** the hierarchy package name */
	private String hierarchyPackage;

	/**
	 * Gets the default hierarchy package name.
	 * @return the default hierarchy package name.
	 */
	public final String getDefaultHierarchyPackage()
	{
		return DEFAULT_HIERARCHY_PACKAGE;
	}

	/**
	 * Sets the hierarchy package.
	 * @param hierarchy the package that contains the tissues hierarchy
	 */
	public final void setHierarchyPackage( String hierarchy )
	{
		hierarchyPackage = hierarchy;
	}

	/**
	 * Gets the hierarchy package.
	 * @return the package that contains the tissue hierarchy
	 */
	public final String getHierarchyPackage()
	{
		return hierarchyPackage;
	}

	/**
	 * default constructor
	 */
	public Hierarchy()
	{
		// Class names are appended directly to the package, so any replacement package must end in
		// ".".
		setHierarchyPackage( getDefaultHierarchyPackage() );
	}

	/**
	 * Finds whether any of the tissues in the CuratedTissue object are
	 * contained (implement) in the queryTissue.
	 * @param tissues a CuratedTissue object
	 * @param queryTissue a tissue query string
	 * @return true if any of the tissues in tissues is contained in queryTissue.
	 */
	public final boolean contains( CuratedTissue tissues, String queryTissue )
	{
		// A CuratedTissue with no elements yields false. The query is the whole and each element
		// is the part.
		int numTissues = tissues.getElementNumber();
		for( int x = 0; x < numTissues; x++ ) {
			if( contains( queryTissue, tissues.getElement( x ) ) ) return true;
		}
		return false;
	}

	/**
	 * Finds whether the tissuePart string is contained (implemented) by the
	 * tissueWhole string.
	 */
	public final boolean contains( String tissueWhole, String tissuePart )
	{
		// Names are converted to class-name form. For example, "central ns" becomes "central_NS".
		String tw = tissueWhole.replace( ' ', '_' ).replace( "_ns", "_NS" );
		String tp = tissuePart.replace( ' ', '_' ).replace( "_ns", "_NS" );

		Class  tissueWholeClass;
		Class  tissuePartClass;

		try {
			tissueWholeClass = Class.forName( hierarchyPackage + tw );
			tissuePartClass = Class.forName( hierarchyPackage + tp );

			if( LOG.isDebugEnabled() ) {
				LOG.debug( "looking at " + tissuePart + " in " + tissueWhole );
			}

			// Argument order matters: part first, whole second.
			return Inspect.hasInterface( tissuePartClass, tissueWholeClass );
		} catch( ClassNotFoundException e ) {
			// An unknown name on either side yields false rather than an error.
			return false;
		}
	}

	/**
	 * Tests this class
	 * @param args arguments to the command line
	 */
	public static void main( String[] args )
	{
		Hierarchy hy = new Hierarchy();
		CuratedTissue ct = new CuratedTissue( "+brain, +head" );
		System.out.println( "EST is from " + ct.getElementNumber() + 
			" Curated Tissues:" );
		for( int x = 0; x < ct.getElementNumber(); x++ )
			System.out.println( "\t" + ct.getElement( x ) );
		String queryTissue = "hypothalamus";
		System.out.println(
			"testing whether any of the Curated Tissues are found in " +
			queryTissue );

		if( hy.contains( ct, queryTissue ) ) {
			System.out.println("Curated Tissue found in hypothalamus");
		} else {
			System.out.println("None of the Curated Tissues found in hypothalamus");
		}
	}
}
