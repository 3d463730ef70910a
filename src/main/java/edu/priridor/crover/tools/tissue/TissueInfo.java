package edu.priridor.crover.tools.tissue;

/**
 * This interface allows retrieving tissue information concerning mRNA
 * sequences.
 *
 */
public interface TissueInfo {

  /**
   * Returns every stored attribute for one accession; getTissue, getDevStage and getOrganism
   * return parts of it.
   */
  TissueDetails getDetails(String ac)  throws TissueInfoNotAvailableException;

    /**
     *  Returns the raw tissue for a given accession number. Raw tissue refers
     *  to the information provided in the database without normalization
     *  effort.
     *
     *  @param  ac
     *  Accession number
     *
     *  @return Raw tissue
     **/
    String getTissue(final String ac) throws TissueInfoNotAvailableException;

    /**
     *  Returns the raw developmental stage for a given accession number. Raw development stage
     *  refers to the information provided in the database without normalization
     *  effort.
     *
     *  @param  ac
     *  Accession number
     *
     *  @return Raw development stage
     **/
    String getDevStage(final String ac) throws TissueInfoNotAvailableException;



    /**
     *  Returns an array containing tissue information that corresponds to
     *  the input accession numbers
     *
     *  @param ac
     *  Array of accession numbers
     *
     */

    String[] getTissues(final String[] ac) throws TissueInfoNotAvailableException;

    String getOrganism(final String ac) throws TissueInfoNotAvailableException;

    /**
    * Adds tissue, organism, and developmental stage information. Tissue, organism, and developmental stage should be
     * the value that appears in the database and no effort should be made to clean the data.
    *  @param ac Accession number used in the BlastHits Object
    *  @param tissue Tissue string
    *  @param organism Organism string
    *  @param devStage Developmental stage string
    *  @throws TissueInfoNotAvailableException
    */

    void addInfo(String ac, String tissue, String organism, String devStage)
            throws TissueInfoNotAvailableException;

    /**
     * destroy, empty, begin and end have no contract here; the cache implementation passes them
     * straight to its source.
     */
    void destroy() throws TissueInfoNotAvailableException;

    void empty() throws TissueInfoNotAvailableException;

    void begin() throws  TissueInfoNotAvailableException;

    void end() throws TissueInfoNotAvailableException;
}
