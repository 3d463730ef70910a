/*
 * Answers per-accession tissue and organism lookups from two tab-separated tables held in memory.
 * ti_to rows (organism, tissue, integer key) become TissueDetails stored under their key,
 * optionally only for selected organisms. Each ti_seq row (accession, ti_to key) maps its
 * accession to that key's int. A lookup goes from accession to key to details, so all accessions
 * with one key return the same TissueDetails object. The static getInstance overloads resolve
 * paths from CLI properties and pass readers to one reader-based factory that creates a single
 * shared instance on its first call; write operations throw TissueInfoNotAvailableException.
 */
package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * In-memory version of {@link TissueInfo} interface.
 * <code>
 tissueinfo.path.ti_to=ti_to
 tissueinfo.path.ti_seq=ti_seq
 </code>
*/

public final class TissueInfoMemoryImpl2 implements TissueInfo {

    private static final Log LOG = LogFactory.getLog(TissueInfoMemoryImpl2.class);

    /**
     * Maps a ti_to key to the details of its row; a repeated key keeps the last row.
     */
    private final Int2ObjectMap<TissueDetails> tokeyDetails ;
    /**
     * Maps an accession to its ti_to key; storing the int instead of a TissueDetails per accession
     * lets accessions share one details object.
     */
    private final Object2IntMap<String> ac2Tokey ;
    /**
     * Shared instance, created by the first reader-based getInstance call and returned unchanged
     * after that.
     */
    private static TissueInfoMemoryImpl2 instance ;
    /**
     * null keeps every organism and makes an unknown ti_seq key an error.
     */
    private final String[] organisms ;


    public static TissueInfoMemoryImpl2 getInstance()
        throws IOException, TissueInfoNotAvailableException
    {
        return getInstance(null) ;
    }

    public static TissueInfoMemoryImpl2 getInstance(String[] selectedOrganisms)
        throws IOException, TissueInfoNotAvailableException
    {
        // Paths default to files named ti_to and ti_seq in the working directory; no ti_dev file
        // is used.
        String tiTO = CLI.getProperty("tissueinfo.path.ti_to","ti_to") ;       
        String tiSeq = CLI.getProperty("tissueinfo.path.ti_seq","ti_seq") ;
        return getInstance(tiTO,tiSeq,selectedOrganisms) ;
    }

    public static TissueInfoMemoryImpl2 getInstance(String tiTO,
						   String tiSeq) throws 
	IOException, TissueInfoNotAvailableException {
		
			// A null selection keeps all organisms; the readers close when the block exits, after
			// loading.
			try (BufferedReader tiTOreader = new BufferedReader(new FileReader(tiTO)) ;
			     BufferedReader tiSeqReader = new BufferedReader(new FileReader(tiSeq))) {
				return getInstance(tiTOreader, tiSeqReader, null);
			}

	}




    /**
     * Opening the readers can throw FileNotFoundException before any instance exists; the readers
     * are closed once read.
     */
    public static TissueInfoMemoryImpl2 getInstance(String tiTO, String tiSeq, String[] selectedOrganisms)
        throws IOException, TissueInfoNotAvailableException
    {
	System.out.println("Reading memory files... "+tiTO+" and "+tiSeq) ;
        try (BufferedReader tiTOreader = new BufferedReader(new FileReader(tiTO)) ;
             BufferedReader tiSeqReader = new BufferedReader(new FileReader(tiSeq))) {
	System.out.println("done") ;
        return getInstance(tiTOreader,tiSeqReader,selectedOrganisms) ;
        }
    }


    public static TissueInfoMemoryImpl2 getInstance(BufferedReader tiTO,
                                             BufferedReader tiSeq,
                                             String[] organisms)
        throws TissueInfoNotAvailableException
    {
        // Once an instance exists, the arguments are ignored and these readers are not read.
        if (instance == null) instance = new TissueInfoMemoryImpl2(tiTO,tiSeq,organisms) ;
        return instance ;
    }

    /**
     * Private, so instances come only through getInstance.
     */
    private TissueInfoMemoryImpl2(BufferedReader tiTO, BufferedReader tiSeq,String[] selectedOrganisms)
        throws TissueInfoNotAvailableException
    {
        this.organisms = selectedOrganisms ;
        // The accession map's initial capacity comes from tissueinfo.hash.ti_seq, default 1000; a
        // non-numeric value throws NumberFormatException.
        String tableSize = CLI.getProperty("tissueinfo.hash.ti_seq") ;
        if (tableSize == null) tableSize = "1000" ;
        int n = Integer.parseInt(tableSize) ;
        this.tokeyDetails = new Int2ObjectOpenHashMap<TissueDetails>() ;
        this.ac2Tokey = new Object2IntOpenHashMap<String>(n) ;
        // loadTiTo must run first, because loadTiSeq resolves every key against tokeyDetails.
        loadTiTo(tiTO) ;
        loadTiSeq(tiSeq) ;
    }



    /**
     * Exact, case-sensitive match scanned from the end; an empty array keeps no organism.
     */
    private boolean selectedOrganism(String organism, String[] selectedOrganisms){

        for (int i = selectedOrganisms.length - 1; i >= 0 ; i --){
            if (organism.equals(selectedOrganisms[i])) return true ;
        }
        return false ;
    }




    public void loadTiTo(BufferedReader tiTO)
        throws TissueInfoNotAvailableException
    {

        try{
            LOG.debug("Reading ti_to.") ;
            String line ;
            while ((line = tiTO.readLine()) != null) {
                // Adjacent tabs count as one separator. A short row throws NoSuchElementException
                // and a non-integer key throws NumberFormatException; neither is caught here.
                StringTokenizer st = new StringTokenizer(line, "\t") ;
                String organism = st.nextToken() ;
                // Filtered rows are skipped after reading only the organism, so their key never
                // enters tokeyDetails.
                if (organisms != null && (! selectedOrganism(organism,this.organisms))) continue ;
                TissueDetails details = new TissueDetails() ;
                details.setOrganism(organism) ;                
                details.setRawTissue(st.nextToken()) ;
                String tiTOkey = st.nextToken() ;
                this.tokeyDetails.put(Integer.parseInt(tiTOkey),details) ;               
            }
        } catch(IOException e){
            throw new TissueInfoNotAvailableException("An IO error occurred when reading ti_to. Details might be" +
                                                      " provided below.\n "+e) ;
        }
    }


   
   

    public void loadTiSeq(BufferedReader tiSeq)
        throws TissueInfoNotAvailableException
    {
        int count = 0 ;
        try{
            LOG.debug("Reading ti_seq.") ;
            String line ;
            while ((line = tiSeq.readLine()) != null) {
                StringTokenizer st = new StringTokenizer(line, "\t") ;
                String ac = st.nextToken() ;
                String tiTOkey = st.nextToken() ;
                int intTiToKey = Integer.parseInt(tiTOkey) ;
                TissueDetails details = this.tokeyDetails.get(intTiToKey) ;
		// A missing key is fatal only without a filter; with a filter the row is dropped, since
		// its key may belong to a filtered organism. Example: with {"Homo sapiens"}, the ti_to row
		// "Mus musculus\tliver\t7" is skipped, so the ti_seq row "AC1\t7" stores nothing.
		if (details == null && organisms == null) {
			System.err.println("ti_seq references a key (ti_tokey= "+tiTOkey+") not defined in ti_to." ) ;
			throw new TissueInfoNotAvailableException("ti_seq references a key (ti_tokey= "+tiTOkey+
					") not defined in ti_to." ) ;
		}
                if (details != null) {
                    // A repeated accession keeps its last key.
                    this.ac2Tokey.put(ac, intTiToKey) ;
                    count += 1 ;
                    // Logs at stored rows 1, 10001, 20001 and so on.
                    if ((count - 1) % 10000 == 0) LOG.debug("Reading ti_seq # "+count) ;
                }
            }
        } catch(IOException e){
            throw new TissueInfoNotAvailableException("An IO error occurred when reading ti_seq. Details might be" +
                                                      " provided below.\n "+e) ;
        }

    }


    @Override
    public TissueDetails getDetails(String ac){

        // A null result is treated as no entry, so the method returns null.
        Integer toKey = this.ac2Tokey.get(ac) ;
        if (toKey != null) return this.tokeyDetails.get(toKey) ;
        else return null ;
    }



    @Override
    public String getTissue(String ac){

        TissueDetails details = getDetails(ac) ;
        if (details == null) return null ;
        return details.getRawTissue() ;
    }



    @Override
    public String[] getTissues(String[] ac) throws TissueInfoNotAvailableException {
        int num = ac.length ;
        String[] result = new String[num] ;
        for (int i = 0; i < num ; i++){
            result[i] = getTissue(ac[i]) ;
        }
        return result ;

    }


    @Override
    public String getDevStage(String ac){

        TissueDetails details = getDetails(ac) ;
        // No ti_dev file is read and no dev stage is set in this class; an unknown accession gives
        // null here.
        if (details == null) return null ;
        else return details.getRawDevStage() ;
    }


    @Override
    public String getOrganism(String ac){

        TissueDetails details = getDetails(ac) ;
        if (details == null) return null ;
        return details.getOrganism() ;
    }
    

    @Override
    public void addInfo(String ac, String tissue, String organism, String devStage)
	throws TissueInfoNotAvailableException{
		
		// The data is fixed after loading, so each write operation refuses.
		throw new TissueInfoNotAvailableException("TissueInfoMemoryImpl does not support addInfo()."+
							" Use the JDBC implementation instead.") ;
	} 


	@Override
	public void destroy() throws TissueInfoNotAvailableException{



		throw new TissueInfoNotAvailableException("TissueInfoMemoryImpl does not support destroy()."+
							" Use the JDBC implementation instead.") ;
	

	}


	@Override
	public void empty() throws TissueInfoNotAvailableException{

		throw new TissueInfoNotAvailableException("TissueInfoMemoryImpl does not support empty()."+
							" Use the JDBC implementation instead.") ;

	}


	@Override
	public void begin(){} // not relevant
	@Override
	public void end(){} // not relevant


    public static void main (String[] args){

        try{

            // Loads human rows from files in the working directory and prints the tissues of two
            // accessions, with "null" for one that is not found.
            TissueInfoMemoryImpl2 ti = TissueInfoMemoryImpl2.getInstance("ti_to","ti_seq",
                                                                 new String[] {"Homo sapiens"}) ;

            StringBuffer tissues = new StringBuffer() ;
            String[] ts = ti.getTissues(new String[] {"AA000008","AA021633"}) ;
            for (String t : ts){
                tissues.append(t); tissues.append(' ');
            }
            System.out.println("AA000008, AA021633 : "+tissues) ;
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
