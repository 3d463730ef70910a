package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSet;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A summary of information about a list of AC numbers.  The idea is to give one nice number
 * to work with per list by providing the most commonly agreed classification
 * for the AC numbers.
 */
public class TissueSummary
{
	private static final Log LOG =
		LogFactory.getLog( TissueSummary.class );

	/**
	 * This is the purity applied to every new summary before any call to setPurity.
	 */
	public final double getDefaultPurity()
	{
		return DEFAULT_PURITY_RATE;
	}

	/**
	 * Sets the purity
	 * @param p double
	 */
	public final void setPurity( double p )
	{
		this.purity = p;
	}

	/**
	 * Gets the purity
	 * @return double
	 */
	public final double getPurity()
	{
		return this.purity;
	}

	public static double getPurity( String[] args )
	{
		// The purity comes from the -purity option and falls back to the default rate when the
		// option is absent.
		return CLI.getDoubleOption( args, "-purity", DEFAULT_PURITY_RATE );
	}

	/** Cache for curated tissue data */
	private CuratedTissue[] tissues;

	/** Cache for raw tissue data */
	private String[] rawTissues;

	/** Cache for curated development stage data */
	private CuratedDevStage[] devStages;

	/** Number of AC numbers to be summarized */
	private int numberAcNos;

	/** Desired purity rate of the data */
	private double purity;

	/** Number of AC numbers that were not found in the tissue info database */
	private int nullCount;

	/** Number of AC numbers with tissue information, from tissue info or null info */
	private int nonNullHits;

	/** Number of AC numbers found in null info */
	private int nullInfoHits;

	/** A default purity rate of 95% */
	private static final double DEFAULT_PURITY_RATE = 0.95D;

	// tissue and development stage curation lookups, shared by all summaries
	private static TissueCuration tc;
	private static DevStageCuration dsc;

	/** Number of times expressed in each tissue */
	private int[] timesExpressedIn;

	/** Number of times expressed in each raw tissue */
	private int[] timesRawTissueExpressedIn;

	/** Number of times expressed in each development stage */
	private int[] timesExpressedInDevStage;

	/** Tissues the AC numbers are expressed in */
	private String[] expressedInArray;

	/** Raw tissues the AC numbers are expressed in */
	private String[] expressedInRawTissuesArray;

	/** Development stages the AC numbers are expressed in */
	private String[] expressedInDevStageArray;

	/** Marker for a value not computed yet */
	private static final int UNDEFINED = -1;
	/** Cached number of AC numbers from tumors */
	private int cancer = UNDEFINED;
	
	private int nonTumor = UNDEFINED;
	private int numTissues = UNDEFINED;
	private int numDevStages = UNDEFINED;

	public TissueSummary (
		final String[] acnos,
		final TissueInfo ti
	)
		throws TissueInfoNotAvailableException
	{
		// The cast picks the constructor that takes a nulls table, which is then absent.
		this( acnos, (TissueInfoNullsJDBCImpl) null, ti );
	}

	/**
	 * Builds a summary for the given AC numbers
	 * @param acnos String[]
	 * @param tinull TissueInfoNullsJDBCImpl
	 * @param ti TissueInfo
	 */
	public TissueSummary (
		final String[] acnos,
		final TissueInfoNullsJDBCImpl tinull,
		final TissueInfo ti
	)
		throws TissueInfoNotAvailableException
	{

		// initial set up
		this.nullCount = 0;
		// Every per-AC array is sized to the input, so an empty input gives empty arrays and zero
		// counts.
		this.numberAcNos = acnos.length;
		// The default can be overridden afterwards with setPurity; the value is compared with
		// ratios from 0 to 1.
		this.setPurity( this.getDefaultPurity() );

		// initialize temp holders
		this.tissues = new CuratedTissue[acnos.length];
		this.rawTissues = new String[acnos.length];
		this.devStages = new CuratedDevStage[acnos.length];

		// load curations; no-op if loaded already
		this.assertCuratedTissueLoaded();
		this.assertCuratedDevStageLoaded();

		// start iterating through ACnos
		for( int x = 0; x  < acnos.length; x++ )
		{
			// set up TISSUES first
			// lookup 
			final String rawTissue = ti.getTissue( acnos[x] );
			this.rawTissues[x] = rawTissue;
			if( rawTissue != null )
			{
				// found a tissue
				final CuratedTissue ct = tc.getCuratedTissue( rawTissue );
				if( ct != null )
				{
					tissues[x] = ct;
				}
				else
				{
					// log fact that I'm not sure what this tissue is
					LOG.info( "no curation data for " + rawTissue );
					// An uncurated raw tissue is wrapped as its own curated tissue so later
					// lookups still find it by name.
					tissues[x] = new CuratedTissue( rawTissue );
				}
			}
			else
			{
				// not found in tissue info, look up in the nulls table
				if( tinull != null )
				{
					final String preCT = tinull.getCuratedTissue( acnos[x] );
					if( preCT != null )
					{
						// found in the nulls table
						tissues[x] = new CuratedTissue( preCT );
						// This AC number is counted as a nulls-table hit, and among nonNullHits.
						this.nullInfoHits++;
					}
					else
					{
						// not found ANYWHERE!  Just pass the word along.
						tissues[x] = new CuratedTissue( "unknown" );
						this.nullCount++;
					}
				}
				else
				{
					// no nulls table available.  Pass the word along.
					tissues[x] = new CuratedTissue( "unknown" );
					this.nullCount++;
				}

			}

			// Next set up the development stages
			final String rawDevStage = ti.getDevStage( acnos[x] );
			if( rawDevStage != null )
			{
				// found a dev stage
				final CuratedDevStage cds = dsc.getCuratedDevStage( rawDevStage );
				if( cds != null )
				{
					// got a curation
					devStages[x] = cds;
				}
				else
				{
					// not curated yet
					LOG.info( "no curation data for " + rawDevStage );
					devStages[x] = new CuratedDevStage( rawDevStage );
				}
			}
			else
			{
				// dev stage is null
				devStages[x] = new CuratedDevStage( "unknown" );
			}
		}
		// Every AC number lands in exactly one of three groups: found in tissue info, found only
		// in the nulls table, or counted in nullCount. So the first group is the rest. For
		// example, 10 AC numbers with 2 unknown and 1 from the nulls table give 7 direct hits.
		this.nonNullHits = this.numberAcNos - this.nullCount;
	}

	private void assertCuratedTissueLoaded()
	{
		// The curations are static and loaded once, then shared by every summary. A load failure
		// becomes an unchecked InternalError, so constructors never report it as an IOException.
		if( tc == null )
		{
			try
			{
				tc = new TissueCuration();
			}
			catch( IOException e )
			{
				e.printStackTrace();
				throw new InternalError ( "Cannot load curated tissues." );
			}
		}

	}

	private void assertCuratedDevStageLoaded()
	{
		if( dsc == null )
		{
			try
			{
				dsc = new DevStageCuration();
			}
			catch( IOException e )
			{
				e.printStackTrace();
				throw new InternalError ( "Cannot load curated developmental stages." );

			}
		}
	}

	/**
	 * Builds a summary restricted to the given organisms
	 * @param acnos String[]
	 * @param ti TissueInfo
	 * @throws TissueInfoNotAvailableException
	 * @param organism String[]
	 */
	public TissueSummary (
		final String[] acnos,
		final TissueInfo ti,
		final String[] organism
	)
		throws TissueInfoNotAvailableException
	{
		// No nulls table is used, so AC numbers without an organism in tissue info are only
		// counted in nullCount.
		this( acnos, null, ti, organism );
	}

	public TissueSummary (
		final String[] acnos,
		final TissueInfoNullsJDBCImpl tinull,
		final TissueInfo ti,
		final String[] organism
	)
		throws TissueInfoNotAvailableException
	{
		// initial set up
		this.nullCount = 0;
		this.numberAcNos = acnos.length;
		int y = 0;
		int numDevStagesFound = 0;
		final CuratedTissue[] ctArray = new CuratedTissue[acnos.length];
		final CuratedDevStage[] cdsArray = new CuratedDevStage[acnos.length];
		final String[] rtArray = new String[acnos.length];
		this.setPurity( getDefaultPurity() );

		// load curations; no-op if loaded already
		this.assertCuratedTissueLoaded();
		this.assertCuratedDevStageLoaded();
		// An AC number is kept once for every entry in organism that matches, so a duplicated
		// organism name keeps it twice.
		for( final String acno : acnos )
		{
			final String estOrganism = ti.getOrganism( acno );
			for( final String listedOrganism : organism )
			{
				if( estOrganism != null )
				{
					if( estOrganism.equalsIgnoreCase( listedOrganism ) )
					{
						// try for tissue curation
						final String rawTissue = ti.getTissue( acno );
						// y advances only when a curated tissue is stored. A null raw tissue
						// written here is overwritten by the next kept entry.
						rtArray[y] = rawTissue;
						if( rawTissue != null )
						{
							// found a tissue
							final CuratedTissue ct = tc.getCuratedTissue( rawTissue );
							if( ct != null )
							{
								ctArray[y] = ct;
								// y counts kept entries and sets the final length of tissues and
								// rawTissues.
								y++;
							}
							else
							{
								// log fact that I'm not sure what this tissue is
								LOG.info( "no curation data for " + rawTissue );
								ctArray[y] = new CuratedTissue( rawTissue );
								y++;
							}
						}

						// Next set up the development stages, one for each kept tissue so the two
						// arrays stay aligned
						final String rawDevStage = rawTissue == null ? null : ti.getDevStage( acno );
						if( rawDevStage != null )
						{
							// found a dev stage
							final CuratedDevStage cds = dsc.getCuratedDevStage( rawDevStage );
							if( cds != null )
							{
								// got a curation
								cdsArray[numDevStagesFound] = cds;
								numDevStagesFound++;
							}
							else
							{
								// not curated yet
								LOG.info( "no curation data for " + rawDevStage );
								// In this constructor an uncurated dev stage is stored as
								// "!unknown". The other constructor keeps the raw string instead.
								cdsArray[numDevStagesFound] = new CuratedDevStage( "!unknown" );
								numDevStagesFound++;
							}
						}
						else if( rawTissue != null )
						{
							cdsArray[numDevStagesFound] = new CuratedDevStage( "unknown" );
							numDevStagesFound++;
						}
					}
				}
				else
				{
					if( tinull != null )
					{
						// a hit that is not in the nulls table either has no organism there
						final String nullOrganism = tinull.getOrganism( acno );
						if( nullOrganism == null || nullOrganism.equalsIgnoreCase( listedOrganism ) )
						{
							final String preCT = tinull.getCuratedTissue( acno );
							if( preCT != null )
							{
								// found in the nulls table
								ctArray[y] = new CuratedTissue( preCT );
								y++;
								this.nullInfoHits++;
								// the nulls table holds no dev stage
								cdsArray[numDevStagesFound] = new CuratedDevStage( "unknown" );
								numDevStagesFound++;
							}
							else
							{
								// not found ANYWHERE!  Just pass the word along.
								this.nullCount++;
							}
						}

					}
					else
					{
						// no nulls table available.  Pass the word along.
						this.nullCount++;
					}

				}
			}
		}
		// copy the kept entries into the arrays
		this.numberAcNos = y;
		this.tissues = new CuratedTissue[this.numberAcNos];
		if( this.numberAcNos != 0 )
		{
			System.arraycopy( ctArray, 0, tissues, 0, this.numberAcNos );
		}
		if( this.numDevStages != 0 )
		{
			this.devStages = new CuratedDevStage[numDevStagesFound];
			System.arraycopy( cdsArray, 0, this.devStages, 0, numDevStagesFound );
		}
		this.rawTissues = new String[this.numberAcNos];
		if( this.numberAcNos != 0 )
		{
			System.arraycopy( rtArray, 0, this.rawTissues, 0, this.numberAcNos );
		}
		// Every kept entry counts as a hit here, so percentCancer divides by the kept count.
		this.nonNullHits = this.numberAcNos;
	}

	final public int getNullCount()
	{
		return this.nullCount;
	}

	final public int getNumAcsKept()
	{
		return this.numberAcNos;
	}

	final public int getNumAcsFromNulls()
	{
		return this.nullInfoHits;
	}

	/**
	 * Determine if the gene is generally considered to be in all tissues or
	 * too non-specifically distributed to be considered discriminatory
	 * @return boolean true or false depending on purity ratio of the data
	 */
	final public boolean isNonSpecific()
	{
		boolean ins = false;
		int numberAll = 0;
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			if( this.tissues[x] != null )
			{
				if( this.tissues[x].isAll() )
				{
					numberAll++;
				}
			}
		}
		if( this.numberAcNos != 0 )
		{
			// mostly "all" tissues, or spread over more than two tissues
			if( ( ( double ) numberAll / this.numberAcNos ) >= this.purity || this.expressedIn().length > 2 )
			{
				ins = true;
			}
		}
		else
		{
			// An empty summary is reported as non-specific, since it gives no evidence for any one
			// tissue.
			ins = true;
		}
		return ins;
	}

	/**
	 * Determine the number of plant-expressed AC numbers in the summary
	 * @return int Number of plant-expressed AC numbers
	 */
	final public int numPlant()
	{
		int plant = 0;
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			if( this.tissues[x] != null )
			{
				if( this.tissues[x].isPlant() )
				{
					plant++;
				}
			}
		}
		return plant;
	}

	/**
	 * Determine if the gene is primarily expressed in cancers
	 * @return boolean true or false depending on purity ratio of the data
	 */
	final public boolean isCancer()
	{
		boolean ic = false;
		int numberCancer = 0;
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			if( this.tissues[x] != null )
			{
				if( this.tissues[x].isCancer() )
				{
					numberCancer++;
				}
			}
		}
		if( this.numberAcNos != 0 )
		{
			// The comparison is inclusive, so a cancer share equal to purity counts as cancer. An
			// empty summary is never cancer.
			if( ( ( double ) numberCancer / this.numberAcNos ) >= this.purity )
			{
				ic = true;
			}
		}
		else
		{
			ic = false;
		}
		return ic;
	}

	/**
	 * get the number of AC numbers from tumors
	 * 
	 * @return int Number of AC numbers hybridized in tumors
	 */
	final public int hitsFromTumor()
	{
		// UNDEFINED marks a count not yet computed. The tissues never change after construction,
		// so the first result is kept for good.
		if( this.cancer != this.UNDEFINED )
		{
			return this.cancer;
		}
		this.cancer = 0;
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			if( this.tissues[x] != null )
			{
				if( this.tissues[x].isCancer() )
				{
					this.cancer++;
				}
			}
		}
		return this.cancer;
	}


	// number of AC numbers not from tumors, cached
	final public synchronized int hitsFromNonTumor()
	{
		if (this.nonTumor != this.UNDEFINED){
			return this.nonTumor;
		}
		this.nonTumor = 0;
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			if( this.tissues[x] != null )
			{
				if( !this.tissues[x].isCancer() )
				{
					this.nonTumor++;
				}
			}
		} 
		return this.nonTumor;
        }	
	


	/**
	 * get the percentage of AC numbers from cancers
	 * 
	 * @return double percentage of AC numbers with cancer EST info
	 */
	final public double percentCancer()
	{
		int cancerCount = 0;
		double percentCancer;
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			if( this.tissues[x] != null )
			{
				if( this.tissues[x].isCancer() )
				{
					cancerCount++;
				}
			}
		}
		if( ( this.numberAcNos != 0 ) && ( this.nonNullHits != 0 ) )
		{
			// The divisor is nonNullHits, the entries with tissue information, not numberAcNos. For
			// example, 3 cancer entries against 7 hits with a tissue give 42.86.
			percentCancer = ( ( double ) cancerCount / this.nonNullHits ) * 100.0D;
		}
		else
		{
			percentCancer = 0.00D;
		}
		return percentCancer;
	}

	/**
	 * Determine whether or not a CuratedTissue contains a particular tissue
	 * @param ct
	 * @param queryTissue
	 * @return true if the tissue is contained directly or through the hierarchy
	 */
	final public boolean contains(
		final CuratedTissue ct,
		final String queryTissue
	)
	{
		// first look into the immediate contents of the data
		if( ct.contains( queryTissue ) )
		{
			return true;
		}
		else
		{
			// couldn't find up immediate data, now check the hiearchy
			final Hierarchy hy = new Hierarchy();
			return hy.contains( ct, queryTissue );
		}
	}

	/**
	 * Determine if the gene is expressed in a particular tissue
	 * @param tissue String containing the tissue being queried
	 * @return boolean true if the string matches and tissue and false if it
	 * doesn't
	 */
	final public boolean isExpressedIn( final String tissue )
	{
		boolean iei = false;
		int count = 0;
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			// A match may come directly or through the hierarchy, so a broader query tissue can
			// match narrower entries.
			if( this.contains( this.tissues[x], tissue ) )
			{
				count++;
			}
		}
		if( count > 0 )
		{
			iei = true;
		}
		return iei;
	}

	/**
	 * Determine if the gene is generally considered to be in only a certain
	 * tissues or too non-specifically distributed to be considered discriminatory
	 * @param tissue String containing the tissue that the gene is expected to
	 * be expressed in
	 * @return boolean true or false depending on purity ratio of the data
	 */
	final public boolean onlyExpressedIn( final String tissue )
	{
		boolean oei = false;
		int count = 0;
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			if( this.contains( this.tissues[x], tissue ) )
			{
				count++;
			}
		}
		final int totalNumberTissues = this.totalNumberTissues();
		if( totalNumberTissues != 0 )
		{
			// The divisor is the total element count over all curated tissues, not the number of
			// AC numbers. For example, 3 matching AC numbers over 4 elements give 0.75, which
			// fails at purity 0.95.
			if( ( ( double ) count / totalNumberTissues ) >= this.purity )
			{
				oei = true;
			}
		}
		else
		{
			oei = false;
		}
		return oei;
	}

	/**
	 * Determine the total number of tissues (not raw tissues, but mapped)
	 * @return int Total number of tissues mapped
	 */
	final public int totalNumberTissues()
	{
		// A little caching here as well
		if( this.numTissues != this.UNDEFINED )
		{
			// A cached total; -1 means not computed yet.
			return this.numTissues;
		}
		else
		{
			this.numTissues = 0;
			for( int x = 0; x < this.numberAcNos; x++ )
			{
				// Every entry up to numberAcNos must be non-null here. The first constructor
				// always fills each slot, using "unknown" when nothing is found.
				this.numTissues += this.tissues[x].getElementNumber();
			}
			return this.numTissues;
		}
	}

	/**
	 * Determine all the tissues that the query AC numbers are expressed in
	 * @return String[] all expressed in tissues
	 */
	// just cache everything for now
	final public synchronized String[] expressedIn()
	{
		// cascade everything into a set to make sure no duplicates
		if( this.expressedInArray != null )
		{
			return this.expressedInArray;
		}
		final ObjectSet<String> tis = new ObjectOpenHashSet<String>();
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			final int elementNumber = this.tissues[x].getElementNumber();
			for( int y = 0; y < elementNumber; y++ )
			{
				tis.add( this.tissues[x].getElement( y ) );
			}
		}
		// The order of the array comes from the hash set and is arbitrary. timesExpressed and
		// mostExpressedIn index counts by position in this same cached array, so the cache must
		// not be rebuilt once it is handed out.
		this.expressedInArray = tis.toArray( new String[tis.size()] );
		return this.expressedInArray;
	}

	/**
	 * Determine all the raw tissues that the query AC numbers are expressed in
	 * @return String[] all expressed in raw tissues
	 */
	// just cache everything for now
	final public synchronized String[] expressedInRawTissues()
	{
		// cascade everything into a set to make sure no duplicates
		if( this.expressedInRawTissuesArray != null )
		{
			return this.expressedInRawTissuesArray;
		}
		final ObjectSet<String> tis = new ObjectOpenHashSet<String>();
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			// AC numbers with no raw tissue are skipped, so nulls never enter the set.
			if( this.rawTissues[x] != null )
			{
				tis.add( this.rawTissues[x] );
			}
		}
		this.expressedInRawTissuesArray = tis.toArray( new String[tis.size()] );
		return this.expressedInRawTissuesArray;
	}

	/**
	 * Determine if your AC nos are expressed in a particular raw tissue
	 * @param queryTissue String of the test tissue
	 * @return boolean true if found, false if not
	 */
	final public boolean isExpressedInRawTissue( final String queryTissue )
	{
		boolean expressed = false;
		int count = 0;
		for( final String rawTissue : this.expressedInRawTissues() )
		{
			// The match is exact and case-sensitive against the distinct raw tissues.
			if( queryTissue.equals( rawTissue ) )
			{
				count++;
			}
		}
		if( count > 0 )
		{
			expressed = true;
		}
		return expressed;
	}

	/**
	 * Determine the tissue most of the AC numbers are expressed in
	 * @return String the tissue with the most number of AC numbers included
	 */
	final public String mostExpressedIn()
	{
		final String[] tissueInfo = this.expressedIn();
		final int numberTissues = tissueInfo.length;
		if( numberTissues == 0 )
		{
			return "";
		}
		final int[] tissueCount = new int[numberTissues];
		int x, y, z;
		for( x = 0; x < numberTissues; x++ )
		{
			tissueCount[x] = 0;
		}
		for( x = 0; x < this.numberAcNos; x++ )
		{
			for( y = 0; y < this.tissues[x].getElementNumber(); y++ )
			{
				for( z = 0; z < numberTissues; z++ )
				{
					if( tissueInfo[z] != null && this.tissues[x] != null )
					{
						if( tissueInfo[z].equals( this.tissues[x].getElement( y ) ) )
						{
							tissueCount[z]++;
						}
					}
				}
			}
		}
		int highest = 0;
		int tissueType = 0;
		for( x = 0; x < numberTissues; x++ )
		{
			// Only a strictly higher count replaces the current best. Ties keep the earliest
			// tissue in set order, and if every count is zero the first tissue is returned.
			if( tissueCount[x] > highest )
			{
				highest = tissueCount[x];
				tissueType = x;
			}
		}
		return tissueInfo[tissueType];
	}

	/**
	 * Determine the number of times your query 'ti' is in this
	 * summarized set.
	 * @param ti String containing your test tissue
	 * @return int Times expressed in XXX
	 */
	final public int numExpressedIn( final String ti )
	{
		int tinum = -1;
		final String[] tissueInfo = this.expressedIn();
		final int numberTissues = tissueInfo.length;
		if( numberTissues == 0 )
		{
			return 0;
		}
		if( !this.isExpressedIn( ti ) )
		{
			return 0;
		}
		for( int a = 0; a < numberTissues; a++ )
		{
			// The match is case-insensitive and the last matching position wins. A tissue that
			// the presence check above accepts through the hierarchy but that is absent from the
			// list counts the AC numbers accepted for it.
			if( tissueInfo[a].equalsIgnoreCase( ti ) )
			{
				tinum = a;
			}
		}
		if( tinum == -1 )
		{
			int count = 0;
			for( int x = 0; x < this.numberAcNos; x++ )
			{
				if( this.contains( this.tissues[x], ti ) )
				{
					count++;
				}
			}
			return count;
		}
		return this.timesExpressed()[tinum];

	}

	/**
	 * Determine the number of times your query 'ti' is in this
	 * summarized set for a raw tissue.
	 * @param ti String containing your test tissue
	 * @return int Times expressed in XXX
	 */
	final public int numExpressedInRawTissue( final String ti )
	{
		int tinum = 0;
		final String[] tissueInfo = this.expressedInRawTissues();
		final int numberTissues = tissueInfo.length;
		if( numberTissues == 0 )
		{
			return 0;
		}
		if( !this.isExpressedInRawTissue( ti ) )
		{
			return 0;
		}
		for( int a = 0; a < numberTissues; a++ )
		{
			if( tissueInfo[a].equalsIgnoreCase( ti ) )
			{
				tinum = a;
			}
		}
		return this.timesRawTissueExpressed()[tinum];

	}

	/**
	 * Determine the number of times each tissue of the TissueInfo
	 * is expressed in this summary.
	 * @return int[] Number of times expressed in each tissue
	 */
	// now this is cached
	final public synchronized int[] timesExpressed()
	{
		if( this.timesExpressedIn != null )
		{
			return this.timesExpressedIn;
		}
		// Counts line up by index with expressedIn(), which is cached, so a given tissue always
		// has the same position.
		final String[] tissueInfo = this.expressedIn();
		final int numberTissues = tissueInfo.length;
		this.timesExpressedIn = new int[numberTissues];
		int x, y, z;
		for( x = 0; x < numberTissues; x++ )
		{
			this.timesExpressedIn[x] = 0;
		}
		for( x = 0; x < this.numberAcNos; x++ )
		{
			for( y = 0; y < this.tissues[x].getElementNumber(); y++ )
			{
				for( z = 0; z < numberTissues; z++ )
				{
					if( tissueInfo[z] != null && this.tissues[x] != null )
					{
						if( tissueInfo[z].equals( this.tissues[x].getElement( y ) ) )
						{
							this.timesExpressedIn[z] = this.timesExpressedIn[z] + 1;
						}
					}
				}
			}
		}
		return this.timesExpressedIn;
	}

	/**
	 * Determine the number of times each raw tissue
	 * is expressed in this summary.
	 * @return int[] Number of times expressed in each raw tissue
	 */
	// now this is cached
	final public synchronized int[] timesRawTissueExpressed()
	{
		if( this.timesRawTissueExpressedIn != null )
		{
			return this.timesRawTissueExpressedIn;
		}
		final String[] tissueInfo = this.expressedInRawTissues();
		final int numberTissues = tissueInfo.length;
		this.timesRawTissueExpressedIn = new int[numberTissues];
		int x, z;
		for( x = 0; x < numberTissues; x++ )
		{
			this.timesRawTissueExpressedIn[x] = 0;
		}
		for( x = 0; x < this.numberAcNos; x++ )
		{
			for( z = 0; z < numberTissues; z++ )
			{
				if( tissueInfo[z] != null && this.rawTissues[x] != null )
				{
					if( tissueInfo[z].equals( this.rawTissues[x] ) )
					{
						this.timesRawTissueExpressedIn[z] = this.timesRawTissueExpressedIn[z] + 1;
					}
				}
			}
		}
		return this.timesRawTissueExpressedIn;
	}

	/**
	 * Given a tissue that's represented in my gene summary, determine
	 * how many of it is cancer or non-cancer
	 * @param tissue String name of the tissue
	 * @param cancerStatus boolean true to count cancer, false to count non-cancer
	 * @return int number of matching tissue elements
	 */
	final public int numCancerInTissue( final String tissue, final boolean cancerStatus )
	{
		int num = 0;
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			// Cancer status belongs to the whole curated tissue. Each element is then matched
			// without regard to case, unlike the exact matching in timesExpressed.
			if( this.tissues[x].isCancer() == cancerStatus )
			{
				for( int y = 0; y < this.tissues[x].getElementNumber(); y++ )
				{
					if( this.tissues[x] != null )
					{
						if( this.tissues[x].getElement( y ).equalsIgnoreCase( tissue ) )
						{
							num++;
						}
					}
				}
			}
		}
		return num;
	}

	//development stage methods
	final public boolean isExpressedInDevStage( final String devStage )
	{
		boolean ieds = false;
		int count = 0;
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			if( this.devStages[x].contains( devStage ) )
			{
				count++;
			}
		}
		if( count > 0 )
		{
			ieds = true;
		}
		return ieds;
	}

	final public boolean onlyExpressedInDevStage( final String devStage )
	{
		boolean oei = false;
		int count = 0;
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			if( this.devStages[x].contains( devStage ) )
			{
				count++;
			}
		}
		final int totalNumberDevStages = this.totalNumberDevStages();
		if( totalNumberDevStages != 0 )
		{
			// As with tissues, the divisor is the total number of dev stage elements, not the
			// number of AC numbers.
			if( ( ( double ) count / totalNumberDevStages ) >= this.purity )
			{
				oei = true;
			}
		}
		else
		{
			oei = false;
		}
		return oei;
	}

	final public int totalNumberDevStages()
	{
		// A cached total over all dev stage elements; -1 means not computed yet.
		if( this.numDevStages != this.UNDEFINED )
		{
			return this.numDevStages;
		}
		this.numDevStages = 0;
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			this.numDevStages += this.devStages[x].getElementNumber();
		}
		return this.numDevStages;
	}

	final public String[] expressedInDevStage()
	{
		if( this.expressedInDevStageArray != null )
		{
			return this.expressedInDevStageArray;
		}
		final ObjectSet<String> ds = new ObjectOpenHashSet<String>();
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			final int elementNumber = this.devStages[x].getElementNumber();
			for( int y = 0; y < elementNumber; y++ )
			{
				// Duplicates collapse in the set, and the order of the array follows the set.
				ds.add( this.devStages[x].getElement( y ) );
			}
		}
		// The cached array sets the index order used by devStageTimesExpressed.
		this.expressedInDevStageArray = ds.toArray( new String[ds.size()] );
		return this.expressedInDevStageArray;
	}

	final public int[] devStageTimesExpressed()
	{
		if( this.timesExpressedInDevStage != null )
		{
			return this.timesExpressedInDevStage;
		}
		final String[] devInfo = this.expressedInDevStage();
		final int numberDevStages = devInfo.length;
		this.timesExpressedInDevStage = new int[numberDevStages];
		int x = 0;
		int y = 0;
		int z = 0;
		for( x = 0; x < numberDevStages; x++ )
		{
			this.timesExpressedInDevStage[x] = 0;
		}
		for( x = 0; x < this.numberAcNos; x++ )
		{
			for( y = 0; y < this.devStages[x].getElementNumber(); y++ )
			{
				for( z = 0; z < numberDevStages; z++ )
				{
					if( devInfo[z] != null && this.devStages[x] != null )
					{
						if( devInfo[z].equals( this.devStages[x].getElement( y ) ) )
						{
							this.timesExpressedInDevStage[z] = this.timesExpressedInDevStage[z] + 1;
						}
					}
				}
			}
		}
		return this.timesExpressedInDevStage;
	}

	final public int numExpressedInDevStage( final String devStage )
	{
		int devStageNum = 0;
		final String[] devInfo = this.expressedInDevStage();
		final int numberDevStages = devInfo.length;
		if( numberDevStages == 0 )
		{
			return 0;
		}
		if( !this.isExpressedInDevStage( devStage ) )
		{
			return 0;
		}
		for( int a = 0; a < numberDevStages; a++ )
		{
			if( devInfo[a].equalsIgnoreCase( devStage ) )
			{
				devStageNum = a;
			}
		}
		return this.devStageTimesExpressed()[devStageNum];
	}

	final public String mostExpressedInDevStage()
	{
		final String[] devStageInfo = this.expressedInDevStage();
		final int numberDevStages = devStageInfo.length;
		if( numberDevStages == 0 )
		{
			return "";
		}
		final int[] devStageCount = new int[numberDevStages];
		int x, y, z;
		for( x = 0; x < numberDevStages; x++ )
		{
			devStageCount[x] = 0;
		}
		for( x = 0; x < this.numberAcNos; x++ )
		{
			for( y = 0; y < this.devStages[x].getElementNumber(); y++ )
			{
				for( z = 0; z < numberDevStages; z++ )
				{
					if( devStageInfo[z] != null && this.devStages[x] != null )
					{
						if( devStageInfo[z].equals( this.devStages[x].getElement( y ) ) )
						{
							devStageCount[z]++;
						}
					}
				}
			}
		}
		int highest = 0;
		int devStageType = 0;
		for( x = 0; x < numberDevStages; x++ )
		{
			if( devStageCount[x] > highest )
			{
				highest = devStageCount[x];
				devStageType = x;
			}
		}
		return devStageInfo[devStageType];
	}

	// counts AC numbers matching the tissue, once per matching dev stage
	final public int numExpressedInDevStageAndTissue( final String[] devStage, final String tissue )
	{
		int numExp = 0;
		for( int x = 0; x < this.numberAcNos; x++ )
		{
			for( final String aDevStage : devStage )
			{
				// An AC number is counted once for each listed dev stage it matches, so repeated
				// or overlapping stages count it more than once.
				if( this.devStages[x].contains( aDevStage ) && this.tissues[x].contains( tissue ) )
				{
					numExp++;
				}
			}
		}
		return numExp;
	}

	// for testing
	public static void main( final String[] args )
	{
		try
		{
			final String[] acnos =
			{
				"T17043", "Z38881", "Z44823", "F05960", "F03789",
				"R18423", "H06329", "R96020", "AA701081", "AA708353",
				"AA719100", "AA757813", "AI635354", "AI760282", "AV725821",
				"AV729050", "BF513478", "BF514829", "BF846054"
			};
			final TissueInfo ti = TissueInfoJDBCImpl.getInstance();
			TissueSummary ts = new TissueSummary( acnos, ti );
			// The command-line purity replaces the default set in the constructor.
			ts.setPurity( getPurity( args ) );
			System.out.println( "Purity rate: " + ts.getPurity() );
			if( ts.isNonSpecific() )
			{
				System.out.println( "Tissue summary indicates your gene has non-specific expression" );
			}
			else
			{
				System.out.println( "Specific" );
			}
			final String[] tests =
			{
				"hypothalamus", "brain", "pineal gland", "hippocampus"
			};
			System.out.println( "The tissues your gene is expressed in are: " );
			for( int x = 0; x < ts.expressedIn().length; x++ )
			{
				System.out.println( "\t" + ts.expressedIn()[x] );
			}
			for( final String test : tests )
			{
				System.out.println( "Testing " + test );
				if( ts.isExpressedIn( test ) == true )
				{
					System.out.println( "Your gene is expressed in " + test );
				}
				if( ts.onlyExpressedIn( test ) == true )
				{
					System.out.println( "Your gene is expressed only in " + test );
				}
				System.out.println( "Your gene is expressed " + ts.numExpressedIn( test ) + " times in " + test );
			}
			System.out.println( "The tissue your gene is most expressed in is: " + ts.mostExpressedIn() );
			System.out.println( "-----------" );
			final String[] test1 =
			{
				"AA701081", "AA708353", "AA719100", "AA757813"
			};
			ts = new TissueSummary( test1, ti );
			// A purity of 0.05 makes almost any share pass the ratio tests.
			ts.setPurity( 0.05 );
			System.out.println( "Non specific? " + ts.isNonSpecific() );
			System.out.println( "Expressed in hypothalamus? " + ts.isExpressedIn( "hypothalamus" ) );
			System.out.println( "Expressed in hippocampus? " + ts.isExpressedIn( "hippocampus" ) );
			System.out.println( "Expressed in pineal gland? " + ts.isExpressedIn( "pineal gland" ) );
			System.out.println( "Only expressed in brain? " + ts.onlyExpressedIn( "brain" ) );
			System.out.println( "Most expressed in? " + ts.mostExpressedIn() );
		}
		catch( TissueInfoNotAvailableException e )
		{
			e.printStackTrace();
		}

	}
}
