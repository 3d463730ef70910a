/*
 * Command-line tool that reads raw developmental stage names, one per line, from the -i file and
 * prints the curated stages for each to stdout, or to the -o file when given. Each line is trimmed
 * and looked up through DevStageCuration. A match is printed one element per line with spaces
 * turned into underscores, then a blank line, and a name with no mapping gets a "No curated
 * developmental stage" message. main runs getDevStageFile, getOutFile and findCuratedDevStages in
 * that order.
 */
package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Gets EST developmental stages after their raw free text has been curated.
 *   The script takes as input a list of raw developmental stage names, one per line, and returns the curated developmental stages for each of them.
 *
 */
public class GetCuratedDevStage {
    private static final Log LOG = LogFactory.getLog(GetCuratedDevStage.class);
    
    private Writer writer;
    /**
     * True when no -o file is given; printout writes to System.out or to writer according to this
     * flag.
     */
    private boolean stdout;
    
	    
    public final String getDevStageFile(String[] args) {
	String filename = CLI.getOption(args, "-i", null);
	// A missing -i option prints the usage and ends the JVM with status 10.
	if (filename == null) {
	    System.err.println("usage: getCuratedDevStage -i <input file> ");
	    System.err.println(" -i option is required.");
	    System.exit(10);
	}
	
	return filename;
    }
    
    
    public final String getOutFile(String[] args){
    	return CLI.getOption(args, "-o", null);
    }
    
    
    public final void findCuratedDevStages(String tissueFile, String outfile){
       
	    BufferedReader reader = null;
	    try {
	    	reader = new BufferedReader(new FileReader(tissueFile));
	    	// stdout is set before the output file is opened so printout has a target from the
	    	// first input line.
	    	stdout = true;
	    	if (outfile != null) {
		    	stdout = false;
		    	writer = new FileWriter(outfile);
	    	} 
	    	
	    	String line;
	    	while((line = reader.readLine()) != null){
	    		parseRawDevStage(line);
	    	}
	    } catch (FileNotFoundException e) {
	    	// A missing input file or any I/O error ends the JVM with status 10.
	    	LOG.error("Input file with raw dev stages not found.");
	    	System.exit(10);
	    } catch (IOException e) {
	    	e.printStackTrace();
	    	System.exit(10);
	    } finally {
	    	IOUtils.closeQuietly(reader);
	    }
    }
    
    private void parseRawDevStage(String line) throws IOException {
    	// A new DevStageCuration is built for each input line, so the curation file named in the
    	// properties is read again for every line.
    	DevStageCuration dsc	= new DevStageCuration();
    	String rawDevStage		= line.trim();
    	CuratedDevStage cds		= dsc.getCuratedDevStage(rawDevStage);
    	if (cds == null) {
    		printout("No curated developmental stage for: " + rawDevStage);
    	} else {
    		int numTissues = cds.getElementNumber();
        
    		for(int x = 0; x < numTissues; x++){
    			// An element of "early embryo", for example, is printed as early_embryo.
    			String devStage = cds.getElement(x).replace(' ','_');
         
    			printout(devStage);
        
    		}
    		printout("");	
    	}
    	
    	
    }
    
    public final void printout(String output) {
    	try {
    		if (stdout) {
    			System.out.println(output);
    	    	System.out.flush();
    		} else {
    			// Each line is flushed at once; a write error is only reported on stderr and
    			// processing goes on.
    			writer.write(output + "\n");
    			writer.flush();
    		}
    	} catch (IOException e) {
    		System.err.println("Cannot write to output file");
    	}
    }
   
    public static void main(String[] args){
    	GetCuratedDevStage gcds = new GetCuratedDevStage();
        String devStageFile = gcds.getDevStageFile(args);
        String outfile 		= gcds.getOutFile(args);
        gcds.findCuratedDevStages(devStageFile, outfile);

    }
    }
