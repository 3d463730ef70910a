package edu.priridor.crover.tools.blast;

import edu.priridor.crover.tools.blast.parsers.XMLVersionNotSupportedException;
import edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput;
import edu.priridor.crover.tools.blast.parsers.xml.v3.Hit;
import edu.priridor.crover.tools.blast.parsers.xml.v3.Hit_hsps;
import edu.priridor.crover.tools.blast.parsers.xml.v3.Hsp;
import edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits;

import java.util.StringTokenizer;

/**
 * ExtractDefLine receives a BlastResult object and will 
 * return a HitSummary object that contains the definition 
 * line from the top hit only.
 * 
 */

public class ExtractDefLine{
	
	
	/**
	 * BLAST result in XML format is put into a HitSummary object which contains
     * only the best HSP and the corresponding explicit values
     * @param br a BlastResult
     * @return a HitSummary
     * @throws XMLVersionNotSupportedException
     * @throws NumberFormatException
	 */
	public HitSummary extract(BlastResult br) 
   	throws XMLVersionNotSupportedException, NumberFormatException{
	
		// A version other than 3 throws before any summary is returned.
		HitSummary hs;
  		int version = br.getVersion();
		switch ( version ) {
   			case 3:
		        hs = extractV3( br );
			break;
			default: 

      			throw new XMLVersionNotSupportedException(
                        getClass().getName(),
						"BlastResult",
						version
			);
		}
		return hs;
	}

    /**
     * extract the definition line etc from the version 3 Blast output
     * @param br a BlastResult
     * @return a HitSummary
     * @throws NumberFormatException
     */
	private HitSummary extractV3(BlastResult br) 
	throws NumberFormatException{
	
		HitSummary hs = new HitSummary();
		BlastOutput bout = (BlastOutput)br.getBlastOutput();

		// query ID
		String queryId = bout.getBlastOutput_queryDef();
		hs.setQueryId(queryId);

		// query length
		int queryLen =bout.getBlastOutput_queryLen();
		hs.setQueryLen(queryLen);

		Iteration_hits iHits = bout.getBlastOutput_iterations().getIteration().getIteration_hits();
	
		if (iHits == null || iHits.getHitCount() == 0){
			return hs;
		}
	
		// look at the top hit only
		for (int x=0; x<1; x++){
			// get the Hit
	    		Hit hit = iHits.getHit(x);

			// get the defLine
        	String defLine = hit.getHit_def();
			hs.setDefLine(defLine);

			String accLine;
			
			// Local ordinal ids carry no accession, so the definition line is parsed instead.
			if(hit.getHit_id().indexOf("|BL_ORD_ID|") == -1){
				// perhaps it is a real hit_id and is of form: gi|xxx|ref|xx_xxx|
				// definition line is missing
				accLine =  hit.getHit_id();
			}
			else{
				accLine =  hit.getHit_def();
			}
        	
			// extract accession number from definition
			String acc = null;
			StringTokenizer st;
			// The fourth token split on '|', '.' and space is the accession; with fewer tokens it
			// becomes "unknown".
			st = new StringTokenizer(accLine, "|. ");
		
			try{
				st.nextToken();
				st.nextToken();
				st.nextToken();
				acc = st.nextToken();
			}
			catch (Exception e){
				//accession number was not found at this location within defline
				acc = "unknown";
			}
			hs.setSubjId(acc);
		
			//get the Hsps
    		Hit_hsps hitHsps = hit.getHit_hsps();

			// look through just the best Hsp
	    	for (int y=0; y<1; y++){
        		Hsp hsp = hitHsps.getHsp(y);
				hs.setEValue(hsp.getHsp_evalue());
				String midline = hsp.getHsp_midline();
				// Hit length is the midline length, the alignment width including gaps.
				hs.setHitLength(midline.length());
				char letter;
				int identity=0;
				for (int z=0; z<midline.length(); z++){
					//count up the number of identical positions
					letter = midline.charAt(z);
					if( (letter != ' ') && (letter != '+') ){
						identity ++;
					}
				}
				// Stored as a fraction from 0 to 1, matching the megablast reader, which divides
				// by 100.
				hs.setPercentId( (double)identity/midline.length() );
			}
		}	
		return hs;
	}
}
