package edu.priridor.crover.tools.tissue;

/**
 * Container class for tissues.
 */
public class TissueSelection implements Comparable {
	
	private String tissueSentence = "";
	/**
	 * "!all" is the default curated tissue until setCuratedTissue replaces it.
	 */
	private CuratedTissue tiCuratedTissue = new CuratedTissue("!all");
	
	/**
	 * TissueSelection needs to know its sentence, otherwise 
	 * tree behavior is strange.
	 */
	public final void setSentence(String sentence) {
	    tissueSentence = sentence;
	}
	
	/**
	 * TissueSelection needs to know its sentence, otherwise 
	 * tree behavior is strange.
	 */
	public final String getSentence() {
	    return tissueSentence;
	}
	
	/**
	 * sets the tissue details. This method also copies
	 * the original sentence
	 */
	public final void setCuratedTissue(CuratedTissue ct) {
	    tiCuratedTissue = ct;
	    // ct must not be null. Its raw text becomes the sort key, so it also decides equality in a
	    // TreeSet.
	    setSentence(ct.getRawTissueText()); 
	}
	
	/**
	 * @return the tissue details
	 */
	public final CuratedTissue getCuratedTissue() {
	    return tiCuratedTissue;
	}
	
	/**
	 * Comparator for TreeSet.
	 * Compares Sentence as String.
	 */
	public final int compareTo(Object o) {
	    TissueSelection ts = (TissueSelection) o;
	    // Two selections with the same sentence count as duplicates, even when their curated
	    // tissues differ.
	    return tissueSentence.compareTo(ts.getSentence());
	    
	}
}
