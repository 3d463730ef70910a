package edu.priridor.crover.tools.blast;

import edu.priridor.crover.tools.blast.parsers.XMLVersionNotSupportedException;
import edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput;
import edu.priridor.crover.tools.blast.parsers.xml.v3.Hit;
import edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits;

import java.util.StringTokenizer;

/**
 * <p>
 * This class provides convenience methods for extracting accession
 * numbers from Blast's XML representation of results.
 * This does not perform any SQL query, it only reconstructs what
 * a given blast results file is.
 * </p>
 *
 */

public class ExtractAC {

    /**
     * <p>
     * This convert the <tt>BlastResult</tt> object into an array
     * of <tt>String</tt> representing the accession numbers
     * found in a given <tt>BlastResult</tt> object.
     * </p>
     *
     * @param     br the <tt>BlastResult</tt> to convert.
     * @return     an array of <tt>String</tt> containing the accession numbers.
     * @exception        throws a {@link XMLVersionNotSupportedException} when
     *            the version of the <tt>BlastResult</tt> object isn't known and
     *            thus supported to parse by this method.
     *
     */
    public String[] convert(BlastResult br) throws XMLVersionNotSupportedException {
        int version = br.getVersion();
        switch (version) {
            case 3:
                return convertV3(br);
            default:
                throw new XMLVersionNotSupportedException(this.getClass().getName(),
                        "BlastResult", version);
        }
    }

    /**
     * Assumes a parsed version 3 output with one iteration; a null hit list gives an empty array.
     */
    private String[] convertV3(BlastResult br) {
        BlastOutput bout = (BlastOutput) br.getBlastOutput();
        Iteration_hits iHits = bout.getBlastOutput_iterations().getIteration().getIteration_hits();
        
        int numHits;
        if (iHits==null) {
            numHits = 0;
        } else {
            numHits = iHits.getHitCount();
        }

        Hit[] hits = new Hit[numHits];
        String[] accs = new String[numHits];
        
        for (int x=0; x<numHits; x++) {
            hits[x] = iHits.getHit(x);
        }
        
        for (int x=0; x<numHits; x++) {
            String defLine;
            // check if format of defline is ncbi's long one or not
            if (hits[x].getHit_id().indexOf("|BL_ORD_ID|")==-1) {
                defLine = hits[x].getHit_id();
            } else {
                // long ncbi's format
                defLine = hits[x].getHit_def();
            }
            // parse accession number
            StringTokenizer st = new StringTokenizer(defLine, "|. ");
            try {
                st.nextToken();
                st.nextToken();
                st.nextToken();
                accs[x] = st.nextToken();
            } catch (Exception e) {
                // if parsing of deflines fail, just return "unknown" 
                accs[x] = "unknown";
            }
        }
        return accs;
    }
}
