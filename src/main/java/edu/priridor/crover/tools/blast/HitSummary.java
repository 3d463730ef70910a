package edu.priridor.crover.tools.blast;

/**
 * The HitSummary is used to contain the information
 * from the definition line of the top hit
 * to a particular query, as well as the key aspects of
 * the e-value, % id, and length.
 */
public class HitSummary {
	/**
	 * Every field starts at its default, so a query with no hits reports "no hits" as its subject
	 * and definition.
	 */
	public HitSummary(){
		setQueryId( getDefaultQueryId() );
		setQueryLen( getDefaultQueryLen() );
		setSubjId( getDefaultSubjId() );
		setPercentId( getDefaultPercentId() );
		setDefLine( getDefaultDefLine() );
		setEValue( getDefaultEValue() );
		setHitLength( getDefaultHitLength() );
		setScore( getDefaultScore() );
	}
	


	// The definition line for search sequence
	private String queryId;
	private static final String DEFAULT_QUERY_ID = null;
	public void setQueryId( String queryId ){this.queryId = queryId;}
	public String getQueryId(){ return queryId;}
	public String getDefaultQueryId(){return DEFAULT_QUERY_ID;}
    
	// The sequence length of the search sequence;
	private int queryLen;
	private static final int DEFAULT_QUERY_LEN= 0;
	public void setQueryLen( int queryLen ){this.queryLen = queryLen;}
	public int getQueryLen(){ return queryLen;}
	public int getDefaultQueryLen(){ return DEFAULT_QUERY_LEN;}

	// The accession number of the hit
	private String subjId;
	/**
	 * Fields left unset after parsing keep this marker value.
	 */
	private static final String DEFAULT_SUBJ_ID = "no hits";
	public void setSubjId( String subjId ){this.subjId = subjId;}
	public String getSubjId(){ return subjId;}
	public String getDefaultSubjId(){ return DEFAULT_SUBJ_ID;}
	
	// Percent identity between search and hit
	private double percentId;
	private static final double DEFAULT_PERCENT_ID = 0.0;
	public void setPercentId( double percentId ){this.percentId = percentId;}
	public double getPercentId(){ return percentId;}
	public double getDefaultPercentId(){ return DEFAULT_PERCENT_ID;}
	
	// The definition line for the hit
	private String defLine;
	private static final String DEFAULT_DEF_LINE = "no hits";
	public void setDefLine( String defLine ){this.defLine = defLine;}
	public String getDefLine(){ return defLine;}
	public String getDefaultDefLine(){return DEFAULT_DEF_LINE;}
	
	// The expect value for the search result
	private double eValue;
	/**
	 * A large e-value means an empty summary loses any e-value comparison against a real hit.
	 */
	private static final double DEFAULT_E_VALUE = 10000.0;
	public void setEValue( double eValue ){this.eValue = eValue;}
	public double getEValue(){ return eValue;}
	public double getDefaultEValue(){ return DEFAULT_E_VALUE;}
	
	/** The number of residues involved in the best hit */
	private int hitLength;
	private static final int DEFAULT_HIT_LENGTH = 0;
	public void setHitLength(int hitLength){this.hitLength = hitLength;}
	public int getHitLength(){return hitLength;}
	public int getDefaultHitLength(){return DEFAULT_HIT_LENGTH;}
	
	/** The score for the best hit */
	private double score;
	private static final double DEFAULT_SCORE = 0.0;
	public void setScore(double score){this.score = score;}
	public double getScore(){return score;}
	public double getDefaultScore(){return DEFAULT_SCORE;}

}
