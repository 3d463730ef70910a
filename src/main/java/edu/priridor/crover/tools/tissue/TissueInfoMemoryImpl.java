/*
 * Loads three tab-separated tables into hash maps and answers per-accession lookups of tissue,
 * organism and development stage from them. ti_to rows (organism, tissue, integer key) fill a
 * key-to-details map, optionally keeping only selected organisms, and ti_dev rows (integer key,
 * stage) fill a key-to-stage map. Each ti_seq row (accession, ti_to key, ti_dev key) then combines
 * both into a fresh TissueDetails stored under its accession. The static getInstance overloads
 * resolve file paths from CLI properties, open readers and pass them to one reader-based factory
 * that builds a single shared instance on its first call. Write operations are refused with
 * TissueInfoNotAvailableException.
 */
package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class TissueInfoMemoryImpl implements TissueInfo {

    private static final Log LOG = LogFactory.getLog(TissueInfoMemoryImpl.class);

    /**
     * Maps a ti_to key to the organism and tissue of its row; a repeated key keeps the last row
     * read.
     */
    private final Int2ObjectMap<TissueDetails> tokeyDetails ;
    /**
     * Maps a ti_dev key to its stage string; it is only consulted while ti_seq is loaded.
     */
    private final Int2ObjectMap<String> devStages ;
    /**
     * Maps an accession to its own TissueDetails; this is the only map the lookup methods read
     * after loading.
     */
    private final Object2ObjectMap<String,TissueDetails> acTissues ;
    /**
     * Shared instance, set by the first reader-based getInstance call and returned unchanged after
     * that.
     */
    private static TissueInfoMemoryImpl instance ;
    /**
     * Organisms to keep from ti_to; null keeps every organism and also makes an unknown ti_seq key
     * an error.
     */
    private final String[] organisms ;


    public static TissueInfoMemoryImpl getInstance()
        throws IOException, TissueInfoNotAvailableException
    {
        // A null selection loads rows of all organisms.
        return getInstance(null) ;
    }

    public static TissueInfoMemoryImpl getInstance(String[] selectedOrganisms)
        throws IOException, TissueInfoNotAvailableException
    {
        // Each path falls back to a file of the same name in the working directory when its
        // property is unset.
        String tiTO = CLI.getProperty("tissueinfo.path.ti_to","ti_to") ;
        String tiDev = CLI.getProperty("tissueinfo.path.ti_dev","ti_dev") ;
        String tiSeq = CLI.getProperty("tissueinfo.path.ti_seq","ti_seq") ;
        return getInstance(tiTO,tiDev,tiSeq,selectedOrganisms) ;
    }

    public static TissueInfoMemoryImpl getInstance(String tiTO,
						   String tiDev, 
						   String tiSeq) throws 
	IOException, TissueInfoNotAvailableException {
		
			// Passes a null selection, so every organism is kept; the try block closes all three
			// readers after the instance is built.
			try (BufferedReader tiTOreader = new BufferedReader(new FileReader(tiTO)) ;
			     BufferedReader tiDevReader = new BufferedReader(new FileReader(tiDev)) ;
			     BufferedReader tiSeqReader = new BufferedReader(new FileReader(tiSeq))) {
				return getInstance(tiTOreader, tiDevReader, tiSeqReader, null);
			}

	}




    public static TissueInfoMemoryImpl getInstance(String tiTO,String tiDev, String tiSeq, String[] selectedOrganisms)
        throws IOException, TissueInfoNotAvailableException
    {
	System.out.println("Reading memory files... "+tiTO+", "+tiDev+" and "+tiSeq) ;
        // Opening throws FileNotFoundException, an IOException, if any path is missing, before any
        // instance exists.
        try (BufferedReader tiTOreader = new BufferedReader(new FileReader(tiTO)) ;
             BufferedReader tiDevReader = new BufferedReader(new FileReader(tiDev)) ;
             BufferedReader tiSeqReader = new BufferedReader(new FileReader(tiSeq))) {
	System.out.println("done") ;
        return getInstance(tiTOreader,tiDevReader,tiSeqReader,selectedOrganisms) ;
        }
    }


    /**
     * The readers are read to the end but not closed here; the path overloads close theirs. The
     * readers and organisms are ignored once an instance exists.
     */
    public static TissueInfoMemoryImpl getInstance(BufferedReader tiTO,
                                             BufferedReader tiDev,
                                             BufferedReader tiSeq,
                                             String[] organisms)
        throws TissueInfoNotAvailableException
    {
        if (instance == null) instance = new TissueInfoMemoryImpl(tiTO,tiDev,tiSeq,organisms) ;        
        return instance ;
    }


    public TissueInfoMemoryImpl(BufferedReader tiTO, BufferedReader tiDev, BufferedReader tiSeq,String[] selectedOrganisms)
        throws TissueInfoNotAvailableException
    {
	// The accession map's initial capacity comes from tissueinfo.hash.ti_seq, default 1000; a
	// non-numeric value throws NumberFormatException before any file is read.
	this(tiTO, tiDev, tiSeq, selectedOrganisms, 
		Integer.parseInt(CLI.getProperty("tissueinfo.hash.ti_seq","1000"))) ;
    }


    /**
     * Public, so calling it builds an independent instance that the static getInstance methods
     * never see.
     */
    public TissueInfoMemoryImpl(BufferedReader tiTO, BufferedReader tiDev, BufferedReader tiSeq,
			    String[] selectedOrganisms, int expectedESTCount)
	throws TissueInfoNotAvailableException
    {
        this.organisms = selectedOrganisms ;
        this.tokeyDetails = new Int2ObjectOpenHashMap<TissueDetails>() ;
        this.devStages = new Int2ObjectOpenHashMap<String>() ;
        // Only the accession map is presized; the other two maps grow from their default sizes.
        this.acTissues = new Object2ObjectOpenHashMap<String,TissueDetails>(expectedESTCount) ;
        // Order matters: loadTiSeq looks up keys in the maps that the first two loads fill, so it
        // must run last.
        loadTiTo(tiTO) ;
        loadTiDev(tiDev) ;
        loadTiSeq(tiSeq) ;

    }

    
    /**
     * Exact, case-sensitive match against each entry, scanned from the end; an empty array matches
     * nothing, so every row is dropped.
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
                // StringTokenizer treats adjacent tabs as one separator, and a row with too few
                // fields throws NoSuchElementException, which is not caught here.
                StringTokenizer st = new StringTokenizer(line, "\t") ;
                TissueDetails details = new TissueDetails() ;
                details.setOrganism(st.nextToken()) ;                
                // The organism is tested before the tissue and key are read, so a filtered-out row
                // needs only its first field. Example: with the selection {"Homo sapiens"}, the
                // row "Mus musculus\tliver\t7" stores nothing for key 7.
                if (organisms != null && (! selectedOrganism(details.getOrganism(),this.organisms))) continue ;
                details.setRawTissue(st.nextToken()) ;               
                String tiTOkey = st.nextToken() ; 
                // A non-integer key throws NumberFormatException, which is also uncaught; only
                // IOException is wrapped below.
                this.tokeyDetails.put(Integer.parseInt(tiTOkey),details) ;
            }            
        } catch(IOException e){
            throw new TissueInfoNotAvailableException("An IO error occurred when reading ti_to. Details might be" +
                                                      " provided below.\n "+e) ;
        }
    }


    public void loadTiDev(BufferedReader tiDev)
        throws TissueInfoNotAvailableException
    {
        try{
            LOG.debug("Reading ti_dev.") ;
            String line ;
            while ((line = tiDev.readLine()) != null) {
                StringTokenizer st = new StringTokenizer(line, "\t") ;
                String tiDevKey = st.nextToken() ; 
                String tiDevStage = st.nextToken() ;
                // Rows are kept regardless of the organism filter, since ti_dev carries no
                // organism.
                this.devStages.put(Integer.parseInt(tiDevKey), tiDevStage) ;                           
            }            
        } catch(IOException e){
            throw new TissueInfoNotAvailableException("An IO error occurred when reading ti_dev. Details might be" +
                                                      " provided below.\n "+e) ;
        }
    }


    /**
     * Each line is accession, ti_to key, ti_dev key. Each accession gets its own TissueDetails,
     * with the organism and tissue of its ti_to key and its own dev stage.
     */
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
                String tiDevKey = st.nextToken() ;
                // Both keys must parse as integers even when the row is dropped later.
                String rawDevStage = this.devStages.get(Integer.parseInt(tiDevKey)) ;
                TissueDetails toDetails = this.tokeyDetails.get(Integer.parseInt(tiTOkey)) ;
                TissueDetails details = null ;
                // A copy is made instead of storing toDetails, because the dev stage set below
                // differs per accession while the ti_to entry is shared.
                if (toDetails != null) {
                    details = new TissueDetails() ;
                    details.setOrganism(toDetails.getOrganism()) ;
                    details.setRawTissue(toDetails.getRawTissue()) ;
                }
		// An unknown ti_to key is fatal only without an organism filter. With a filter, the key
		// may belong to a filtered organism, so the row is skipped. Example: with key 7 dropped as
		// above, the row "AC1\t7\t3" adds nothing.
		if (details == null && organisms == null) {
			System.err.println("ti_seq references a key (ti_tokey= "+tiTOkey+") not defined in ti_to." ) ;
			throw new TissueInfoNotAvailableException("ti_seq references a key (ti_tokey= "+tiTOkey+
					") not defined in ti_to." ) ;
		}
                if (details != null) {
                    // A ti_dev key absent from ti_dev gives the stage "unknown".
                    if (rawDevStage != null)
                        details.setRawDevStage(rawDevStage) ;
                    else details.setRawDevStage("unknown") ;
                    // A repeated accession replaces its earlier details but still adds to count.
                    acTissues.put(ac,details) ;
                    count += 1 ;
                    // Logs at the 1st, 10001st, 20001st stored row and so on, counting only kept
                    // rows.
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

        // Returns null for accessions that were never loaded or were dropped by the organism
        // filter.
        return acTissues.get(ac) ;
    }



    @Override
    public String getTissue(String ac){

        TissueDetails details = getDetails(ac) ;
        if (details == null) return null ;
        return details.getRawTissue() ;
    }

    

    @Override
    public String[] getTissues(String[] ac){
        // A null array throws NullPointerException; the result keeps input order and holds null
        // for each unknown accession.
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
        // Unlike getTissue and getOrganism, an unknown accession gives "unknown" rather than null,
        // matching the placeholder stored for missing stages.
        if (details == null) return "unknown" ;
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
		
		// The tables are read-only after loading, so each write operation refuses with this
		// exception.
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
            
            // Loads from files in the working directory, keeping only human rows, then prints the
            // tissues of two accessions; StringBuffer.append writes "null" for an accession that
            // is not found.
            TissueInfoMemoryImpl ti = TissueInfoMemoryImpl.getInstance("ti_to","ti_dev","ti_seq",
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
