package edu.priridor.crover.tools.blast;

import edu.priridor.crover.tools.blast.parsers.XMLVersionNotSupportedException;
import edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput;
import edu.priridor.crover.tools.blast.parsers.xml.v3.Hit;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * A class to pull out accession numbers from BLAST result
 * according to sequence identity. The user may assign percent
 * identity to use.
 */
public class ExtractAcIdentity{

   
   /**
    * the percent identity requested
    */
   private double percentIdentity;

   /**
    * the minimum length for a match
    */
   private int minLength;

   private static final double DEFAULT_PERCENT_IDENTITY=.95;

   public double getDefaultPercentIdentity(){
      return DEFAULT_PERCENT_IDENTITY;
   }
   public void setPercentIdentity(double percentIdentity){
      this.percentIdentity=percentIdentity;
   }
   public double getPercentIdentity(){
      return percentIdentity;
   }

   private static final int DEFAULT_MINIMUM_LENGTH=50;
   public int getDefaultMinLength(){
      return DEFAULT_MINIMUM_LENGTH;
   }
   public void setMinLength(int minLength){
      this.minLength=minLength;
   }
   public int getMinLength(){
      return minLength;
   }
   public ExtractAcIdentity(){
      setPercentIdentity(getDefaultPercentIdentity());
      setMinLength(getDefaultMinLength());
   }

   
   /**
    * Returns one accession per kept hit; any version other than 3 is rejected with
    * XMLVersionNotSupportedException.
    */
   public String[] convert(BlastResult br)
   	throws XMLVersionNotSupportedException, NumberFormatException{

		int version = br.getVersion();

		switch ( version ) {

   			case 3:
     				return convertV3( br );
   			default:
      				throw new XMLVersionNotSupportedException(
                        getClass().getName(),
			   			"BlastResult",
			   			version
			   			);
		    }
   }

   /**
    * A hit is kept when at least one of its HSPs has a midline of at least minLength columns whose
    * identity fraction reaches percentIdentity. A null hit list yields an empty array.
    */
   private String[] convertV3( BlastResult br ) throws NumberFormatException{
		BlastOutput bout = (BlastOutput) br.getBlastOutput();

		edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits iHits =
			bout.getBlastOutput_iterations().getIteration().getIteration_hits();
	
		int numHits;

		if (iHits == null){
			numHits = 0;
		}else{
			numHits = iHits.getHitCount();
		}

		// put all Hit objects into an array
		edu.priridor.crover.tools.blast.parsers.xml.v3.Hit[] hits
            = new edu.priridor.crover.tools.blast.parsers.xml.v3.Hit[numHits];
	
		ArrayList<Hit> kept = new ArrayList<Hit>();
		int numHitsKept = 0;

		// look through all Hits
		for (int x=0; x<numHits; x++){
			hits[x] = iHits.getHit(x);
			//get the Hsps for each Hit
			edu.priridor.crover.tools.blast.parsers.xml.v3.Hit_hsps hitHsps =
				hits[x].getHit_hsps();

			// An HSP list is assumed present for every hit; a missing one fails here.
			int numHsps = hitHsps.getHspCount();

			edu.priridor.crover.tools.blast.parsers.xml.v3.Hsp[] hsps
                = new edu.priridor.crover.tools.blast.parsers.xml.v3.Hsp[numHsps];
	
			// look through all Hsps
			for (int y=0; y<numHsps; y++){
         	    hsps[y] = hitHsps.getHsp(y);
				String midline = hsps[y].getHsp_midline();
				int hitLength = midline.length();
				// Short HSPs are skipped entirely, so a hit with only short HSPs is never kept.
				if( hitLength >= minLength){                    
					char letter;
					int identity=0;
					//count up the number of identical positions
					for( int z=0; z< hitLength; z++){        
						letter = midline.charAt(z);
						// Any midline character other than a space or '+' counts as identical; for
						// example "||+ |" gives 3 of 5, which is 0.6.
						if( (letter != ' ') && (letter != '+') ){
							identity ++;
						}
					}//end for loop through base calls
					// With the default 0.95 and a length of 50, at least 48 identical columns are
					// needed.
					double id = (double) identity / hitLength;
					if( id >= percentIdentity){
						// A hit with several passing HSPs is added only once, so the result keeps
						// the hit order without duplicates.
						if(!kept.contains(hits[x])) {
							kept.add(hits[x]);
							numHitsKept++;
						}
					}
				}//end if long enough
			}//end for loop through Hsps
		}//end for loop through Hits

		Hit[] hitsKept = new Hit[numHitsKept];
	
		for( int x=0; x<numHitsKept; x++){
			hitsKept[x] = kept.get(x);
		}
	
		String[] accs = new String[numHitsKept];

		// extract accession numbers from definitions
		for(int x=0; x<numHitsKept;x++){

			String defLine;
			// Ids carrying "|BL_ORD_ID|" are local ordinal ids, so the accession is read from the
			// definition line instead.
			if(hitsKept[x].getHit_id().indexOf("|BL_ORD_ID|") == -1){
				// perhaps it is a real hit_id and is of form: gi|xxx|ref|xx_xxx|
				// definition line is missing
				defLine =  hitsKept[x].getHit_id();
			}
			else{
				defLine =  hitsKept[x].getHit_def();
			}

			StringTokenizer st;
			// Tokens split on '|', '.' and space; the fourth token is taken, so
			// "gi|123|ref|NM_000001.2|" gives "NM_000001". Too few tokens give "unknown".
			st = new StringTokenizer(defLine, "|. ");
		
			try{
				st.nextToken();
				st.nextToken();
				st.nextToken();
				accs[x] = st.nextToken();
			}
			catch (Exception e){
				//accession number was not found at this location within defline
				accs[x] = "unknown";
			}
		}
		return accs;
   }
}
