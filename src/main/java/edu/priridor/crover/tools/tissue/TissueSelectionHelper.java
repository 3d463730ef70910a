package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * The TissueSelectionHelper takes an arbitrary tissue name 
 * and generates a collection of TissueSelection objects. 
 * 
 *
 */
public class TissueSelectionHelper {

	private TissueCuration tissueCuration;

	
	/**
	 * Converts a tissue name to Collection of TissueSelections.
	 * If the tissue is a key to a term, it will have the
	 * curatedTissue reference, otherwise the entry will 
	 * only have generic TissueSelection properties.
	 * Other returned terms will contain the matching keywords
	 * in sentence and point to their respective curated tissue
	 * term.
	 * @param rawTissueString the raw tissue to parse
	 */
	public final Collection parseString(final String rawTissueString) {

	    // A TreeSet drops selections whose sentences are equal, so only the first one added with a
	    // given sentence is kept.
	    Collection<TissueSelection> c = new TreeSet<TissueSelection>();
	    
	    // get CuratedTissue and add to return
	    CuratedTissue ct = tissueCuration.getCuratedTissue(rawTissueString);
	    if (ct == null) {
	        // The "@" prefix marks an uncurated tissue built from the raw input.
	        ct = new CuratedTissue("@" + rawTissueString);
	    }
	    
	    TissueSelection ts = new TissueSelection();
	    ts.setCuratedTissue(ct);
	    c.add(ts);
	    
	    
	    // tokenize string
	    StringTokenizer st = new StringTokenizer(rawTissueString);
	    HierarchyKeywords hk = new HierarchyKeywords();
	    
	    while(st.hasMoreTokens()) {
	        // get all parenting keywords that match this token
	        Collection interfaces  = hk.query(st.nextToken());
	        
	        // add them to the returning ts set
	        Iterator it = interfaces.iterator();
	        while (it.hasNext()) {
	            ts = new TissueSelection();
	            // query() is assumed to return CuratedTissue elements. Any other type throws
	            // ClassCastException.
	            ts.setCuratedTissue((CuratedTissue)it.next());
	            c.add(ts);
	        }
	    }
	    
	    return c;
	}
	
	/**
	 * simple test run
	 */
	public static void main(final String[] args) throws IOException {

		TissueSelectionHelper tsh = new TissueSelectionHelper();
		TissueCuration tissueCuration = new TissueCuration();
		tsh.setTissueCuration(tissueCuration);
		 
		String t = CLI.getOption(args, "-q", "brain");

		for (Object o : tsh.parseString(t)) {
		    TissueSelection ts = (TissueSelection) o;
		    System.out.println("curated tissue: " + ts.getCuratedTissue().toString());
		    System.out.println("sentence: " + ts.getSentence());
		}
		
	}
	
	/**
	 * Set the tissue curation instance used.
	 * @param tc the TissueCuration instance to use
	 */
	public final void setTissueCuration(final TissueCuration tc) {
	    this.tissueCuration = tc; 
	}
}
