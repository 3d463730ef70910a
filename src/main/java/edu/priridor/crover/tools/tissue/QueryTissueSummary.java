package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 * 
 * Here are the list of KEY methods:
 * 
 * public static double getPurity(String[] args)
 * public final double getPurity()
 * 
 * public final double getDefaultPurity()
 * 
 * public final void setPurity(double p)
 * 
 * public final int getNumAcsKept()
 * 
 * public final int getNullCount()
 * 
 * public final int hitsFromTumor()
 * public final int hitsFromNonTumor()
 * 
 * public final String mostExpressedIn()
 * 
 * public final String[] expressedIn()
 * 
 * public final boolean onlyExpressedIn(String tissue)
 * public final boolean isExpressedIn(String tissue)
 * 
 * public final int[] timesExpressed()
 * 
 * public final int numExpressedIn(String ti)
 * 
 * public final boolean isCancer()
 * 
 * public final int numPlant()
 * 
 * public final double percentCancer()
 * 
 * public final boolean isExpressedInDevStage(String devStage)
 * public final boolean onlyExpressedInDevStage(String devStage)
 * 
 * public final int totalNumberDevStages()
 * 
 * public final int numExpressedInDevStage(String devStage)
 * 
 * public final int[] devStageTimesExpressed()
 * 
 * public final String[] expressedInDevStage()
 * 
 * public final String mostExpressedInDevStage()
 * 
 */

public class QueryTissueSummary
{

	private static final Log LOG = LogFactory.getLog(QueryTissueSummary.class);

	private CuratedTissue[] tissues;

	private CuratedDevStage[] devStages;

	private int numberEsts;

	private double purity;

	private int nullCount;

	private int nonNullHits;

	private static final double DEFAULT_PURITY_RATE = 0.95;

	private static TissueCuration tc;

	private static DevStageCuration dsc;

	private Collection<TissueDetails> ests;

	/**
	 * Marks numDevStages as not yet computed. Real counts are never negative.
	 */
	private static final int UNDEFINED = -1;

	private int numDevStages = UNDEFINED;

	public final double getDefaultPurity()
	{
		return DEFAULT_PURITY_RATE;
	} // public final double getDefaultPurity()

	public final void setPurity(double p)
	{
		this.purity = p;
	} // public final void setPurity (double p)

	public final double getPurity()
	{
		return this.purity;
	} // public final double getPurity()

	public static double getPurity(String[] args)
	{
		return CLI.getDoubleOption(args, "-purity", DEFAULT_PURITY_RATE);
	} // public static double getPurity(String[] args)

	/**
	 * Summarizes the tissue and developmental stage information of the ESTs of a query.
	 * 
	 * @param qac
	 *          is the query accession code.
	 * @param ti
	 *          is the source of the tissue information
	 * @throws TissueInfoNotAvailableException
	 */
	public QueryTissueSummary(String qac, TissueInfoJDBCImpl ti)
			throws TissueInfoNotAvailableException
	{
		this.numberEsts = ti.getEstCountForQuery(qac);
		this.ests = ti.getAllInfoForQuery(qac);
		this.nonNullHits = ests.size();
		// Counts the ESTs that have no tissue row. ESTs with a null raw tissue are added to this
		// in the loop below.
		this.nullCount = numberEsts - nonNullHits;
		setPurity(getDefaultPurity());
		this.tissues = new CuratedTissue[nonNullHits];
		this.devStages = new CuratedDevStage[nonNullHits];
		// The curations are static and are loaded once for all instances. A load failure becomes
		// an InternalError.
		this.assertCuratedTissueLoaded();
		this.assertCuratedDevStageLoaded();
		int estCounter = 0;
		for (TissueDetails estDetails : this.ests)
		{
			String rawTissue = estDetails.getRawTissue();
			if (rawTissue != null)
			{
				CuratedTissue ct = tc.getCuratedTissue(rawTissue);
				if (ct != null)
				{
					this.tissues[estCounter] = ct;
					estDetails.setCuratedTissue(ct);
				} // if (ct != null)
				else
				{
					LOG.info("no curation data for " + rawTissue);
					this.tissues[estCounter] = new CuratedTissue(rawTissue);
					estDetails.setCuratedTissue(new CuratedTissue(rawTissue));
				}
			} // if (rawTissue != null)
			else
			{
				// A null raw tissue still fills its slot with "unknown", so the tissues and
				// devStages arrays stay fully filled and aligned with the ests order.
				this.tissues[estCounter] = new CuratedTissue("unknown");
				estDetails.setCuratedTissue(new CuratedTissue("unknown"));
				this.nullCount++;
			}
			String rawDevStage = estDetails.getRawDevStage();
			if (rawDevStage != null)
			{
				CuratedDevStage cds = dsc.getCuratedDevStage(rawDevStage);
				if (cds != null)
				{
					this.devStages[estCounter] = cds;
					estDetails.setCuratedDevStage(cds);
				} // if (cds != null)
				else
				{
					LOG.info("no curation data for " + rawDevStage);
					this.devStages[estCounter] = new CuratedDevStage(rawDevStage);
					estDetails.setCuratedDevStage(new CuratedDevStage(rawDevStage));
				}
			} // if (rawDevStage != null)
			else
			{
				this.devStages[estCounter] = new CuratedDevStage("unknown");
				estDetails.setCuratedDevStage(new CuratedDevStage("unknown"));
			} // else
			estCounter++;
		} // for (TissueDetails estDetails : this.ests)
	} // public QueryTissueSummary(String qac, TissueInfoJDBCImpl ti) throws TissueInfoNotAvailableException

	private void assertCuratedTissueLoaded()
	{
		if (tc == null)
		{
			try
			{
				tc = new TissueCuration();

			} // try
			catch (IOException e)
			{
				e.printStackTrace();
				throw new InternalError("Cannot load curated tissues.");
			} // catch (IOException e)
		} // if (tc == null)
	} // private void assertCuratedTissueLoaded()

	private void assertCuratedDevStageLoaded()
	{
		if (dsc == null)
		{
			try
			{
				dsc = new DevStageCuration();
			} // try
			catch (IOException e)
			{
				e.printStackTrace();
				throw new InternalError("Cannot load curated developmental stages.");
			} // catch (IOException e)
		} // if (dsc == null)
	} // private void assertCuratedDevStageLoaded()

	/**
	 * Summarizes the tissue information of an ac, keeping only the ESTs of the given organisms.
	 * 
	 * @param qac
	 *          is the query accession code.
	 * @param ti
	 *          is the source of the tissue information
	 * @param organisms
	 *          is an array of organisms
	 * @throws TissueInfoNotAvailableException
	 */

	public QueryTissueSummary(String qac, TissueInfoJDBCImpl ti, String[] organisms)
			throws TissueInfoNotAvailableException
	{
		this.numberEsts = ti.getEstCountForQuery(qac);
		this.ests = ti.getAllInfoForQuery(qac);
		this.nonNullHits = ests.size();
		this.nullCount = numberEsts - nonNullHits;
		this.tissues = new CuratedTissue[nonNullHits];
		this.devStages = new CuratedDevStage[nonNullHits];
		setPurity(getDefaultPurity());
		this.assertCuratedTissueLoaded();
		this.assertCuratedDevStageLoaded();

		// y counts only the kept ESTs; nonNullHits becomes y after the loop.
		int y = 0;
		for (TissueDetails estDetails : this.ests)
		{
			String estOrganism = estDetails.getOrganism();
			for (String listedOrganism : organisms)
			{
				if (estOrganism != null)
				{
					if (estOrganism.equalsIgnoreCase(listedOrganism))
					{
						String rawTissue = estDetails.getRawTissue();
						if (rawTissue != null)
						{
							CuratedTissue ct = tc.getCuratedTissue(rawTissue);
							if (ct != null)
							{
								this.tissues[y] = ct;
								estDetails.setCuratedTissue(ct);
							} // if(ct != null)
							else
							{
								LOG.info("no curation data for " + rawTissue);
								this.tissues[y] = new CuratedTissue(rawTissue);
								estDetails.setCuratedTissue(new CuratedTissue(rawTissue));
							} // else
						} // if (rawTissue != null)
						String rawDevStage = estDetails.getRawDevStage();
						if (rawDevStage != null)
						{
							CuratedDevStage cds = dsc.getCuratedDevStage(rawDevStage);
							if (cds != null)
							{
								this.devStages[y] = cds;
								estDetails.setCuratedDevStage(cds);
							} // if (cds != null)
							else
							{
								LOG.info("no curation data for " + rawDevStage);
								this.devStages[y] = new CuratedDevStage(rawDevStage);
								estDetails.setCuratedDevStage(new CuratedDevStage(rawDevStage));
							}
						} // if (rawDevStage != null)
						else
						{
							this.devStages[y] = new CuratedDevStage("unknown");
							estDetails.setCuratedDevStage(new CuratedDevStage("unknown"));
						}
						// keep tissues and devStages at the same index
						if (rawTissue != null)
						{
							// y moves only for a matching EST with a raw tissue, so the dev stage
							// written for a match without a tissue is overwritten by the next
							// match.
							y++;
						}
					} // if (estOrganism.equalsIgnoreCase(listedOrganism))
				} // if (estOrganism != null )
				else
				{
					this.nullCount++;
					// an EST without organism is counted as null once, whatever the list holds
					break;
				} // else
			} // for (String listedOrganism : organisms)
		} // for (TissueDetails estDetails : this.ests
		// Only the kept ESTs count from here on.
		this.nonNullHits = y;

	} // public QueryTissueSummary(String qac, TissueInfoJDBCImpl ti, String[] organisms)

	public final int getNullCount()
	{
		return this.nullCount;
	}

	public final int getNumAcsKept()
	{
		return nonNullHits;
	}

	public final boolean isNonSpecific()
	{
		boolean ns = false;
		int numberAll = 0;
		for (int x = 0; x < nonNullHits; x++)
		{
			if ((tissues[x] != null) && tissues[x].isAll())
			{
				numberAll++;
			} // if ((tissues[x] != null) && tissues[x].isAll())
		} // for (int x = 0; x < nonNullHits; x++)
		if (nonNullHits != 0)
		{
			// An EST is non-specific when the share of "all" tissues reaches the purity, or when
			// more than two distinct tissues are seen. With no hits, it counts as non-specific.
			if (((double) numberAll / nonNullHits >= this.purity) || (expressedIn().length > 2))
				ns = true;
		} // if (nonNullHits != 0)
		else
		{
			ns = true;
		}
		return ns;
	} // public final boolean isNonSpecific

	public final int numPlant()
	{
		int plant = 0;
		for (int x = 0; x < nonNullHits; x++)
		{
			if ((tissues[x] != null) && tissues[x].isPlant())
			{
				plant++;
			}
		}
		return plant;
	} // public final int numPlant()

	public final boolean isCancer()
	{
		boolean ic = false;
		int numberCancer = 0;
		for (int x = 0; x < nonNullHits; x++)
		{
			if ((tissues[x] != null) && tissues[x].isCancer())
			{
				numberCancer++;
			}
		} // for (int x = 0; x < nonNullHits; x++)
		if (nonNullHits != 0)
		{
			if ((double) numberCancer / nonNullHits >= purity)
			{
				ic = true;
			}
		} // if (nonNullHits != 0)
		else
		{
			ic = false;
		} // else
		return ic;
	} // public final boolean isCancer()

	public final int hitsFromTumor()
	{
		int cancer = 0;
		for (int x = 0; x < nonNullHits; x++)
		{
			if ((tissues[x] != null) && tissues[x].isCancer())
			{
				cancer++;
			}
		} // for (int x = 0; x < nonNullHits; x++)
		return cancer;
	} // public final int hitsFromTumor()

	public final int hitsFromNonTumor()
	{
		int nonTumor = 0;
		for (int x = 0; x < nonNullHits; x++)
		{
			if ((tissues[x] != null) && !tissues[x].isCancer())
			{
				nonTumor++;
			}
		} // for (int x = 0; x < nonNullHits; x++)
		return nonTumor;
	} // public final int hitsFromNonTumor()

	public final double percentCancer()
	{
		int cancer = 0;
		double percentCancer;
		for (int x = 0; x < nonNullHits; x++)
		{
			if ((tissues[x] != null) && tissues[x].isCancer())
			{
				cancer++;
			} // if ((tissues[x] != null) && tissues[x].isCancer())
		} // for (int x = 0; x < nonNullHits; x++)
		if (nonNullHits != 0)
		{
			// Gives a value from 0 to 100, not a fraction. For example, 3 cancer hits out of 12
			// gives 25.0.
			percentCancer = (((double) cancer / nonNullHits) * 100);
		} // if (nonNullHits != 0)
		else
		{
			percentCancer = 0;
		}
		return percentCancer;
	}

	/**
	 * A direct match is tried before the hierarchy, so a tissue counts when it names the query or
	 * sits under it.
	 */
	public final boolean contains(CuratedTissue ct, String queryTissue)
	{
		if (ct.contains(queryTissue))
		{
			return true;
		}
		Hierarchy hy = new Hierarchy();

		return hy.contains(ct, queryTissue);
	}// public final boolean contains(CuratedTissue ct, String queryTissue)

	public final boolean isExpressedIn(String tissue)
	{
		boolean iei = false;
		int count = 0;
		for (int x = 0; x < nonNullHits; x++)
		{
			if (contains(tissues[x], tissue))
			{
				count++;
			} // if (contains(tissues[x], tissue))
		} // for (int x = 0; x < nonNullHits; x++)
		if (count > 0)
		{
			iei = true;
		} // if (count > 0)
		return iei;
	} // public final boolean isExpressedIn(String tissue)

	public final boolean onlyExpressedIn(String tissue)
	{
		boolean oei = false;
		int count = 0;
		for (int x = 0; x < nonNullHits; x++)
		{
			if (contains(tissues[x], tissue))
			{
				count++;
			} // if (contains(tissues[x], tissue))
		} // for (int x = 0; x < nonNullHits; x++)
		int totalNumberTissues = totalNumberTissues();
		if (totalNumberTissues != 0)
		{
			// The divisor counts tissue elements, not ESTs. An EST curated to two tissues adds 2
			// to it, so 3 matches out of 4 elements give 0.75.
			if (((double) count / totalNumberTissues) >= purity)
			{
				oei = true;
			}
		} // if (totalNumberTissues != 0)
		else
		{
			oei = false;
		} // else
		return oei;
	} // public final boolean onlyExpressedIn(String tissue)

	public final int totalNumberTissues()
	{
		int numTissues = 0;
		for (int x = 0; x < nonNullHits; x++)
		{
			// Unlike the counting methods above, this does not skip null slots, so a null entry
			// throws here.
			numTissues += tissues[x].getElementNumber();
		}
		return numTissues;
	} // public final int totalNumberTissues()

	public final String[] expressedIn()
	{
		Set<String> tis = new HashSet<String>();
		for (int x = 0; x < nonNullHits; x++)
		{
			for (int y = 0; y < tissues[x].getElementNumber(); y++)
			{
				tis.add(tissues[x].getElement(y));
			} // for (int y = 0; y < tissues[x].getElementNumber(); y++)
		} // for (int x = 0; x < nonNullHits; x++)
		Iterator it = tis.iterator();
		String[] tissueInfo = new String[tis.size()];
		int x = 0;
		while (it.hasNext())
		{
			// The order follows the HashSet, so indexes match timesExpressed only because that
			// method rebuilds the same set with the same contents.
			tissueInfo[x++] = (String) (it.next());
		} // while (it.hasNext())
		return tissueInfo;
	} // public final String[] expressedIn()

	public final String mostExpressedIn()
	{
		String[] tissueInfo = expressedIn();
		int numberTissues = tissueInfo.length;
		if (numberTissues == 0)
		{
			return "";
		} // if (numberTissues == 0)
		int[] tissueCount = new int[numberTissues];
		for (int x = 0; x < numberTissues; x++)
		{
			tissueCount[x] = 0;
		} // for (int x = 0; x < numberTissues; x++)
		for (int x = 0; x < nonNullHits; x++)
		{
			for (int y = 0; y < tissues[x].getElementNumber(); y++)
			{
				for (int z = 0; z < numberTissues; z++)
				{
					if ((tissueInfo[z] != null) && (tissues[x] != null)
							&& tissueInfo[z].equals(tissues[x].getElement(y)))
					{
						tissueCount[z]++;
					} // if (tissueInfo[z].equals(tissues[x].getElement(y)))
				} // for (int z = 0; z < numberTissues; z++)
			} // for (int y = 0; y < tissues[x].getElementNumber(); y++)
		} // for (int x = 0; x < nonNullHits; x++)
		int highest = 0;
		int tissueType = 0;
		for (int x = 0; x < numberTissues; x++)
		{
			// Strict greater-than keeps the first tissue in iteration order when there is a tie.
			if (tissueCount[x] > highest)
			{
				highest = tissueCount[x];
				tissueType = x;
			} // if (tissueCount[x] > highest)

		} // for (int x = 0; x < numberTissues; x++)
		return tissueInfo[tissueType];
	} // public final String mostExpressedIn()

	public final int numExpressedIn(String ti)
	{
		int tinum = -1;
		String[] tissueInfo = this.expressedIn();
		int numberTissues = tissueInfo.length;
		if (numberTissues == 0)
		{

			return 0;
		} // if (numberTissues == 0)
		if (isExpressedIn(ti) == false)
		{
			return 0;
		} // if (isExpressedIn(ti)==false)
		for (int a = 0; a < numberTissues; a++)
		{
			// The match ignores case. A tissue that the hierarchy check above accepts but that is
			// absent from the list counts the ESTs accepted for it.
			if (tissueInfo[a].equalsIgnoreCase(ti))
			{
				tinum = a;
			} // if (tissueInfo[a].equalsIgnoreCase(ti))
		} // for (int a=0; a < numberTissues; a++)
		if (tinum == -1)
		{
			int count = 0;
			for (int x = 0; x < nonNullHits; x++)
			{
				if (contains(tissues[x], ti))
				{
					count++;
				} // if (contains(tissues[x], ti))
			} // for (int x = 0; x < nonNullHits; x++)
			return count;
		} // if (tinum == -1)
		return this.timesExpressed()[tinum];
	} // public final int numExpressedIn(String ti)

	public final int[] timesExpressed()
	{

		int numberTissues = this.expressedIn().length;
		String[] tissueInfo = this.expressedIn();
		int[] tissueCount = new int[numberTissues];

		for (int x = 0; x < numberTissues; x++)
		{
			tissueCount[x] = 0;
		} // for (int x = 0; x < numberTissues; x++)

		for (int x = 0; x < this.nonNullHits; x++)
		{
			for (int y = 0; y < tissues[x].getElementNumber(); y++)
			{
				for (int z = 0; z < numberTissues; z++)
				{
					if ((tissueInfo[z] != null) && (tissues[x] != null)
							&& tissueInfo[z].equals(tissues[x].getElement(y)))
					{
						tissueCount[z]++;
					} // if (tissueInfo[z].equals(tissues[x].getElement(y)))
				} // for (int z = 0; z < numberTissues; z++)
			} // for (int y = 0; y < tissues[x].getElementNumber(); y++)
		} // for (int x = 0; x < this.nonNullHits; x++)
		return tissueCount;
	} // public final int[] timesExpressed()

	public final boolean isExpressedInDevStage(String devStage)
	{
		boolean ieds = false;
		int count = 0;
		for (int x = 0; x < nonNullHits; x++)
		{
			if (devStages[x].contains(devStage))
			{
				count++;
			} // if (devStages[x].contains(devStage))
		} // for (int x = 0; x < nonNullHits; x++)
		if (count > 0)
		{
			ieds = true;
		} // if (count > 0)
		return ieds;
	} // public final boolean isExpressedInDevStage(String devStage)

	public final boolean onlyExpressedInDevStage(String devStage)
	{
		boolean oei = false;
		int count = 0;
		for (int x = 0; x < nonNullHits; x++)
		{
			if (devStages[x].contains(devStage))
			{
				count++;
			} // if (devStages[x].contains(devStage))
		} // for (int x = 0; x < nonNullHits; x++)
		int totalNumberDevStages = totalNumberDevStages();
		if (totalNumberDevStages != 0)
		{
			if (((double) count / totalNumberDevStages) >= purity)
			{
				oei = true;
			}
		} // if (totalNumberDevStages != 0)
		else
		{
			oei = false;
		} // else
		return oei;
	} // public final boolean onlyExpressedInDevStage(String devStage)

	public final int totalNumberDevStages()
	{

		// The result is cached after the first call, so devStages must not change once it has been
		// computed.
		if (numDevStages != UNDEFINED)
		{
			return numDevStages;
		} // if (numDevStages != UNDEFINED)

		numDevStages = 0;
		for (int x = 0; x < nonNullHits; x++)
		{
			numDevStages += devStages[x].getElementNumber();
		} // for (int x = 0; x < nonNullHits; x++)

		return numDevStages;

	} // public final int totalNumberDevStages()

	public final String[] expressedInDevStage()
	{
		Set<String> dev = new HashSet<String>();
		for (int x = 0; x < this.nonNullHits; x++)
		{
			for (int y = 0; y < devStages[x].getElementNumber(); y++)
			{
				dev.add(devStages[x].getElement(y));
			} // for (int y = 0; y < devStages[x].getElementNumber(); y++)
		} // for (int x = 0; x < this.nonNullHits; x++)
		Iterator it = dev.iterator();
		String[] devStageInfo = new String[dev.size()];
		int x = 0;
		while (it.hasNext())
		{
			devStageInfo[x++] = (String) (it.next());
		} // while (it.hasNext())
		return devStageInfo;
	} // public final String[] expressedInDevStage()

	public final int[] devStageTimesExpressed()
	{

		String[] devStageInfo = expressedInDevStage();
		int numberDevStages = devStageInfo.length;
		int[] devStageCount = new int[numberDevStages];

		for (int x = 0; x < numberDevStages; x++)
		{
			devStageCount[x] = 0;
		} // for (int x = 0; x < numberDevStages; x++)

		for (int x = 0; x < this.nonNullHits; x++)
		{
			for (int y = 0; y < devStages[x].getElementNumber(); y++)
			{
				for (int z = 0; z < numberDevStages; z++)
				{
					if ((devStageInfo[z] != null) && (devStages[x] != null)
							&& devStageInfo[z].equals(devStages[x].getElement(y)))
					{
						devStageCount[z]++;
					} // if (devStageInfo[z].equals(devStages[x].getElement(y)))
				} // for (int z = 0; z < numberDevStages; z++)
			} // for (int y = 0; y < devStages[x].getElementNumber(); y++)
		} // for (int x = 0; x < this.nonNullHits; x++)
		return devStageCount;
	} // public final int[] devStageTimesExpressed()

	public final String mostExpressedInDevStage()
	{
		String[] devStageInfo = this.expressedInDevStage();
		int numberDevStages = devStageInfo.length;
		if (numberDevStages == 0)
		{
			return "";
		} // if (numberDevStages == 0)
		int[] devStageCount = new int[numberDevStages];
		for (int x = 0; x < numberDevStages; x++)
		{
			devStageCount[x] = 0;
		} // for (int x = 0; x < numberDevStages; x++)
		for (int x = 0; x < this.nonNullHits; x++)
		{
			for (int y = 0; y < devStages[x].getElementNumber(); y++)
			{
				for (int z = 0; z < numberDevStages; z++)
				{
					if ((devStageInfo[z] != null) && (devStages[x] != null)
							&& devStageInfo[z].equals(devStages[x].getElement(y)))
					{
						devStageCount[z]++;
					} // if (devStageInfo[z].equals(devStages[x].getElement(y)))
				} // for (int z = 0; z < numberDevStages; z++)
			} // for (int y = 0; y < devStages[x].getElementNumber(); y++)
		} // for (int x = 0; x < this.nonNullHits; x++)
		int highest = 0;
		int devStageType = 0;
		for (int x = 0; x < numberDevStages; x++)
		{
			if (devStageCount[x] > highest)
			{
				highest = devStageCount[x];
				devStageType = x;
			} // if (devStageCount[x] > highest)

		} // for (int x = 0; x < numberDevStages; x++)
		return devStageInfo[devStageType];
	} // public final String mostExpressedInDevStage()

	public final int numExpressedInDevStage(String devStage)
	{
		int devStageNum = 0;
		String[] devInfo = expressedInDevStage();
		int numberDevStages = devInfo.length;
		if (numberDevStages == 0)
		{

			return 0;
		} // if (numberDevStages == 0)
		if (isExpressedInDevStage(devStage) == false)
		{
			return 0;
		} // if (isExpressedInDevStage(devStage)==false)
		for (int a = 0; a < numberDevStages; a++)
		{
			if (devInfo[a].equalsIgnoreCase(devStage))
			{
				devStageNum = a;
			} // if (devInfo[a].equalsIgnoreCase(devStage))
		} // for (int a=0; a < numberDevStages; a++)
		return this.devStageTimesExpressed()[devStageNum];
	} // public final int numExpressedInDevStage(String devStage)

	/**
	 * The arrays are not resized, so the added EST is missing from the tissue statistics.
	 */
	public final void addToEsts(TissueDetails details)
	{
		ests.add(details);
	}

	public final Collection<TissueDetails> getEstDetails()
	{
		return ests;
	}

} // public class QueryTissueSummary
