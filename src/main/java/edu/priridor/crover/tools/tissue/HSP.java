package edu.priridor.crover.tools.tissue;

/**
 * A class defining an HSP
 */
public class HSP
{

	/** the string query that returned the hit */
	private final String query;

	/** the subject that had the hit */
	private final String subject;

	/** the length of the alignment */
	private final int alignLength;

	/** the identity percent */
	private final float identity;

	/**
	 * Constructor for the HSP
	 * @param queryId the id of the query seq
	 * @param subjectId the id of the subject seq
	 * @param length the length of the alignment
	 * @param percentId the percent identity
	 */
    public HSP( String queryId, String subjectId, int length, float percentId )
	{
		// Values are stored as given, with no null or range checks. For example, a percent
		// identity of 0-100 and a 0-1 fraction are not told apart.
		query = queryId;
		subject = subjectId;
		alignLength = length;
		identity = percentId;
    }

	/**
	 * Gets the query.
	 * @return the query that generated the result
	 */
	public final String getQuery()
	{
		return query;
	}

	/**
	 * Gets the subject.
	 * @return the subject that was hit by the query
	 */
	public final String getSubject()
	{
		return subject;
	}

	/**
	 * Gets the length of the alignment.
	 * @return the length of the hit 
	 */
	public final int getAlignLength()
	{
		return alignLength;
	}

	/**
	 * Gets the percent identity of the hit
	 * @return the float value of the percentage
	 */
	public final float getIdentity()
	{
		return identity;
	}
}
