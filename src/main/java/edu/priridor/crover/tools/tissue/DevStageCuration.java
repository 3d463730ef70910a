package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
* Gets curated developmental stage curation.
*
* The curated developmental stage curation transforms all the different developmental stage names
* into controlled vocabulary. Once the raw data is loaded into this class via the curated file,
* a raw developmental stage string can be taken as argument and its curated developmental stage
* returned as a CuratedDevStage object.
*/
public class DevStageCuration {
	
	private static final Log LOG = LogFactory.getLog(DevStageCuration.class);
	
	/** hashtable of raw dev stages and their new/curated dev stage */
	private final Map<String, String> hash = new Hashtable<String, String>();
	
	/** Reads in the curated file */
	public DevStageCuration(String filename) 
	throws IOException { 
		this(new FileReader(filename));
	}
	
	public DevStageCuration(Reader curatedDevStageReader) 
	throws IOException {
		read(curatedDevStageReader);
	}
	
	private void read(Reader curatedDevStageReader) 
	throws IOException {
    BufferedReader br = new BufferedReader(curatedDevStageReader);
    
    String line;
    while((line = br.readLine()) != null){
      // Each line must hold at least two tab-separated fields; fewer makes nextToken throw. A
      // later line with the same raw stage replaces the earlier mapping.
      StringTokenizer st = new StringTokenizer(line,"\t");
      String rawDevStage = st.nextToken().trim();
      String curatedDevStage = st.nextToken().trim();
      hash.put(rawDevStage,curatedDevStage);
    }
    br.close();
  }
	
	/** Reads the curated file named in the properties file */
	public DevStageCuration() throws IOException{
	    // When the property is missing only an error is logged, so the object is built with an
	    // empty table and every lookup returns null.
	    String filename = CLI.getProperty("edu.priridor.crover.curated.devStage.file");
	    if(filename == null){
	    	LOG.error("Cannot find curated developmental stage file. Please check the properties file");
	    }
		else {
			read(new FileReader(filename));
		}
	}
	
	/**
	* Gets a CuratedDevStage item from the raw developmental stage string.
	*
	* @param rawDevStage
	*	the raw developmental stage of an EST, which has not been curated yet.
	* @return
	*	a CuratedDevStage object
	*/
	public final CuratedDevStage getCuratedDevStage(String rawDevStage){
		CuratedDevStage cds = null;
        
        if(rawDevStage != null){
		    String devStage = hash.get(rawDevStage);
		    if(devStage != null)cds = new CuratedDevStage(devStage);
        }
        
		return cds;
	}
	
    /** simple test */
	public static void main(String[] args) throws IOException{
		
		String rawDevStage = "Early embryo";
		
		DevStageCuration dsc = new DevStageCuration();
		CuratedDevStage cds = dsc.getCuratedDevStage(rawDevStage);
		
		System.out.println("raw developmental stage: " + rawDevStage);
		int numDevStages = cds.getElementNumber();
		for(int x = 0; x < numDevStages; x++)System.out.print(cds.getElement(x) + " ");
		System.out.println();
		System.out.println("EST is from " + cds.getElementNumber() + " developmental stage(s)");
		if(cds.contains("embryo"))System.out.println("EST is from the embryonic developmental stage");
		if(cds.contains("preadult"))System.out.println("EST is from the preadult developmental stage");
		if(cds.contains("adult"))System.out.println("EST is from the adult developmental stage");
		if(cds.isUnknown())System.out.println("EST is from an unknown developmental stage");
	}
}
