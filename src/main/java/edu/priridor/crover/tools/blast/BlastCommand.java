/*
 * Runs a local blast program on a query sequence against a named database and saves its standard
 * output to a temp file, which can then be parsed from XML into a BlastResult. blast(int, ...)
 * uses getBlastType to choose the program from the database index files that exist and passes that
 * choice on. blast(String, ...) runs the search with XML output and gives the file to the version
 * 3 Parser. Each run method reads paths from CLI properties, with defaults, and checks
 * installed(). It builds the command line with the e, b and v values from ctx, copies the process
 * output to a file and then waits for the process. runbl2 does the same for two sequences with
 * bl2seq, and the caller frees result files with dispose.
 */
package edu.priridor.crover.tools.blast;

import edu.priridor.crover.cli.CLI;
import edu.priridor.crover.representation.BiologicalSequence;
import edu.priridor.crover.representation.Sequence;
import edu.priridor.crover.tools.CommandNotInstalled;
import edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput;
import edu.priridor.crover.tools.blast.parsers.xml.v3.Hit;
import edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits;
import edu.priridor.crover.tools.blast.parsers.xml.v3.Parser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Keeps two pieces of state across calls: the BlastContext read by every run, and the flag cached
 * by installed().
 */
public class BlastCommand {
    /**
     * Gives the -e, -b and -v values and is read at each run call, so calling setContext between
     * calls changes only later command lines.
     */
    BlastContext ctx;
    
    /**
     * Sent as the -m option; the three-argument BiologicalSequence run uses this value.
     */
    public static final int OUTPUT_PAIRWISE = 0;
    /**
     * Sent as the -m option by run(int, File, String) and, through the four-argument run, by
     * blast(String, ...), whose result is parsed as XML.
     */
    public static final int OUTPUT_XML = 7;
    
    /**
     * Is never reset for the life of this object, so once one check succeeds every later check
     * skips the file test, whatever path or name it is given.
     */
    private boolean installed;
   /**
     * Checks if a given blast command is installed, by looking for
     * the corresponding command in the specified path, as well as
     * checking the file is readable. Once found, later calls return
     * <tt>true</tt> without checking again.
     *
     * @param   cmdPath   the path to the command (a directory).
     * @param   execName   the name of the executable.
     *
     * @return  boolean    <tt>true</tt> if the command has been found, false otherwise
     */
    public boolean installed(String cmdPath, String execName) {
        if(installed)
            return true;

        // get the command names
        File blastprog = new File(cmdPath, execName);
        
        // A missing or unreadable file gives false and leaves the flag unset, so the next call
        // checks the disk again.
        if (!blastprog.exists())
            return false;
        
        if (!blastprog.canRead())
            return false;
    
        // totally OK
        installed = true; // remembered so that later calls to this method
                          // return at once
        return true;
    }
    
    /**
     * Either returns true or throws; it never returns false, and dbname is used only in the
     * exception message.
     */
    public boolean checkSequenceDB(String dbname, String path) throws DatabaseNotFound
    {
        File blastdb = new File(path);
        
        if (!blastdb.exists())
            throw new DatabaseNotFound(dbname, path);
        
        if (!blastdb.canRead())
            throw new DatabaseNotFound(dbname, path);
        
        return true;
    }
    
    public BlastResult blast(final int seqType, final BiologicalSequence seq,
                                     final String database)
        throws DatabaseNotFound
    {
        // DatabaseNotFound from an index file that exists but cannot be read is passed up from
        // here before blast runs.
        String blastType = getBlastType(seqType, database);        
        return blast(blastType, seq, database);
    }
    
    /**
     * Returns null instead of throwing when any exception occurs inside, so callers must check for
     * null.
     */
    public BlastResult blast(final String blastType, final BiologicalSequence querySequence,
                                     final String database)
    { 
        try
        {
            BlastResult br = new BlastResult();
            // If the property is not set, output is read as XML format version 3.
            String xmlversion = CLI.getProperty("blast.xml.version");
            if(xmlversion ==null) xmlversion = "3"; //default.
            int version;
            try
            {
                version = Integer.parseInt(xmlversion);
            }
            catch (NumberFormatException e)
            {
                // This is caught by the outer catch below, so the caller gets null and not this
                // exception.
                throw new CommandNotInstalled("blast", "Property blast.xml.version="+xmlversion+" cannot be parsed into an integer.");
            }
            // Blast runs before the version is checked, so for any version other than 3 the search
            // still runs but the result keeps the default version 0 and no output.
            File res = run(blastType, querySequence, database, OUTPUT_XML);
            if(version ==3) {
                Parser parser = new Parser();
                BlastOutput bout = parser.parse(res);
                br.setVersion(version);
                br.setBlastOutput(bout);
            }
            
            return br;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e);
        }
        return null;
    }
    
    /**
     * Tests dbPath/database with the nucleotide suffixes first and, only if neither exists, with
     * the protein suffixes; which file is found decides whether the database counts as DNA or
     * protein.
     */
    public String getBlastType(final int seqType, final String database) throws DatabaseNotFound
    {
        final String protein_suffix1 = ".psq";
        final String protein_suffix2 = ".pal";
        final String dna_suffix1 = ".nsq";
        final String dna_suffix2 = ".nal";
        
        // get the Path
        String dbPath = CLI.getProperty("blast.database.path");
        if (dbPath == null)
            dbPath = "/data/db/blast";
        
        // For example, dbPath "/data/db/blast" and database "db1" lead to tests of
        // /data/db/blast/db1.nsq, then db1.nal, then db1.psq and db1.pal.
        String fullDbPath = dbPath + "/" + database;
        boolean dna_db = false;
        boolean db_exists = false;
        
        // is this a DNA database?
        File dbFile = new File(fullDbPath+dna_suffix1);
        if (dbFile.exists()) {
            dna_db = true;
            // checkSequenceDB throws DatabaseNotFound if the file exists but cannot be read.
            db_exists = checkSequenceDB(database, fullDbPath+dna_suffix1);
        } else {
            dbFile = new File(fullDbPath+dna_suffix2);
            if (dbFile.exists()) {
                dna_db = true;
                db_exists = checkSequenceDB(database, fullDbPath+dna_suffix2);
            }
        }
        
        if (!dna_db) {
            // check if this is a protein DB
            dbFile = new File(fullDbPath+protein_suffix1);
            if (dbFile.exists()) {
                db_exists = checkSequenceDB(database, fullDbPath+protein_suffix1);
            }
            // The two protein suffixes are checked one after the other, so when both files exist,
            // db_exists comes from the .pal check.
            dbFile = new File(fullDbPath+protein_suffix2);
            if (dbFile.exists()) {
                db_exists = checkSequenceDB(database, fullDbPath+protein_suffix2);
            }
        } 
        
        // When no index file is found, only a message is printed; dna_db is still false, so a
        // protein-database program (blastx or blastp) is returned anyway.
        if (!db_exists) {
            System.err.println("Cannot find specified database!");
        }
        
        // let's select the right blast to run
        String blastType;
        // Any seqType other than TYPE_DNA counts as a protein query; for example, TYPE_DNA with
        // only db1.psq present gives blastx.
        if (seqType == BlastCommand.TYPE_DNA) {
            if (dna_db)
                blastType = "blastn"; // dna vs dna database
            else
                blastType = "blastx"; // dna vs protein database
        } else { // protein query
            if (dna_db)
                blastType = "tblastn"; // protein vs dna database
            else
                blastType = "blastp"; // protein vs protein database
        }
        
        return blastType;
    }
    /**
     * The caller owns the returned result file and should free it with dispose.
     */
    public File run(final String blastType, final BiologicalSequence querySequence,
                    final String database) throws CommandNotInstalled
    {
        // This overload yields pairwise text, not XML, unlike run(int, File, String).
        return run(blastType, querySequence, database, OUTPUT_PAIRWISE);
    }
    
    /**
     * Takes a FASTA file that already exists, passes it as -i and leaves it in place.
     */
    public File run(final int seqType, final File seqFile, final String database) throws CommandNotInstalled, DatabaseNotFound
    {
        String blastType = getBlastType(seqType, database);
        return run(blastType, seqFile, database, OUTPUT_XML);
    }
    
    /**
     * Runtime.exec(String) splits the command on whitespace, so every path and property value must
     * have no spaces if it is to stay one argument.
     */
    public File run(final String blastType, final File seqFile,
                    final String database, final int mValue) throws CommandNotInstalled
    {

        // get the Path
        String cmd_path = CLI.getProperty("blast.executable.path");
        String dbPath = CLI.getProperty("blast.database.path");
        String exec_name = CLI.getProperty("blast.executable.name");
        String acceleration = CLI.getProperty("blast.acceleration");
        
        // Each property that is not set falls back to a fixed default.
        if (cmd_path == null)
            cmd_path = "/usr/local/softs/blast";
        if (dbPath == null)
            dbPath = "/data/db/blast";
        if (exec_name == null)
            exec_name = "blastall";
        if (acceleration == null)
            acceleration = "1";
        
        // This check comes before the try, so a missing executable sends CommandNotInstalled to
        // the caller instead of giving null.
        if (!installed(cmd_path, exec_name))
            throw new CommandNotInstalled("blast");
        
        String fullDbPath = dbPath + "/" + database;
        File result = null;
        
        // This is read outside the try, so a null ctx throws NullPointerException to the caller.
        double eValue = ctx.getEValue();
        int bValue = ctx.getBValue();
        int vValue = ctx.getVValue();
        
        try {
            // The file stays after return; the caller frees it with dispose.
            result = File.createTempFile("result", ".bout");
            try {
                // The logged command leaves out the -i argument that the real command has.
                System.out.println("command: " + cmd_path + "/"
                    + exec_name + " " + "-p " + blastType + " " + "-d " + fullDbPath
                                       +" " + "-e " + eValue + " " + "-m " + mValue
                                       +" -a " + acceleration + " " + "-b " + bValue + " -v " + vValue + "\n");
                System.out.flush();
                
                Process process = Runtime.getRuntime().exec(cmd_path + "/" + exec_name
                    + " " + "-p " + blastType + " " + "-d " + fullDbPath + " "
                                     + "-i " + seqFile.getPath() + " " + "-e " + eValue
                                     +" " + "-m " + mValue +" -a " + acceleration + " "
                                     + "-b " + bValue +" -v " + vValue);
                
                // Standard output is copied to the file in full before waitFor, because waiting
                // first could block if blast fills the pipe buffer.
                InputStream is = process.getInputStream();
                copy(is, result);
                
                System.out.print("waiting for blast to complete...");
                System.out.flush();
                // The exit status is not checked, so a failed run still returns the file with
                // whatever output it wrote.
                process.waitFor();
                System.out.println(" done");
                System.out.flush();
            
                
            } catch (InterruptedException e) {
                e.printStackTrace();
                System.out.println(" InterruptedException caught: " + e);
                System.out.flush();
                // An interruption ends the whole JVM with status 20 instead of returning to the
                // caller.
                System.exit(20);
            }
            return result;
        } catch (Exception e) {
            // Any other exception, such as an IOException from creating the temp file or from
            // exec, is printed, and null is returned.
            e.printStackTrace();
            System.out.println(e);
        }
        return null;
    }
    
    /**
     * Parses XML already held in memory, without running blast, and unlike blast() it throws
     * failures to the caller; a version other than 3 gives a result with version 0 and null
     * output.
     */
    public BlastResult createBlastResult(StringReader sr)
        throws CommandNotInstalled,
               MarshalException, ValidationException
    {
        BlastResult br = new BlastResult();
        String xmlversion = CLI.getProperty("blast.xml.version");
        if(xmlversion ==null) xmlversion = "3"; //default.
        int version;
        try
        {
            version = Integer.parseInt(xmlversion);
        }
        catch (NumberFormatException e)
        {
            throw new CommandNotInstalled("blast", "Property blast.xml.version="+xmlversion+" cannot be parsed into an integer.");
        }
                
        if(version ==3) {
            // Castor maps the XML straight onto the BlastOutput class, without using Parser.
            BlastOutput bout = (BlastOutput) Unmarshaller.unmarshal(BlastOutput.class, sr);
            br.setVersion(version);
            br.setBlastOutput(bout);
        }
        return br;
    }
    
    /**
     * Writes the query to a temp FASTA file with one record, runs blast on it as the File overload
     * does, then deletes that input file in finally and keeps the result file.
     */
    public File run(final String blastType, final BiologicalSequence querySequence,
                    final String database, final int mValue) throws CommandNotInstalled
    {      
        // get the Path
        String cmd_path = CLI.getProperty("blast.executable.path");
        String dbPath = CLI.getProperty("blast.database.path");
        String exec_name = CLI.getProperty("blast.executable.name");
        String acceleration = CLI.getProperty("blast.acceleration");
        
        if (cmd_path == null)
            cmd_path = "/usr/local/softs/blast";
        if (dbPath == null)
            dbPath = "/data/db/blast";
        if (exec_name == null)
            exec_name = "blastall";
        if (acceleration == null)
            acceleration = "1";
        
        if (!installed(cmd_path, exec_name))
            throw new CommandNotInstalled("blast");
        
        String fullDbPath = dbPath + "/" + database;
        File tmp = null;
        File result = null;
        
        double eValue = ctx.getEValue();
        int bValue = ctx.getBValue();
        int vValue = ctx.getVValue();
        
        try {
            // create a temp file.
            tmp = File.createTempFile("blast", ".fasta");
            result = File.createTempFile("result", ".bout");

            // Closing the writer makes the file complete before blast reads it.
            Writer writer = new FileWriter(tmp);
            // The header is '>' followed by the short name, and the residue codes go on the next
            // line.
            writer.write(">"+querySequence.getShortName()+"\n");
            writer.write(querySequence.getResidueCodes()+"\n");
            System.out.println(querySequence.getResidueCodes());
            // Closing the writer before exec makes sure the file is complete when blast reads it.
            writer.close();

            // run blast
            try {
                System.out.println("command: " + cmd_path + "/"
                    + exec_name + " " + "-p " + blastType + " " + "-d " + fullDbPath
                                       +" " + "-e " + eValue + " " + "-m " + mValue
                                       +" -a " + acceleration + " " + "-b " + bValue + " -v " + vValue);
                System.out.flush();
                
                Process process = Runtime.getRuntime().exec(cmd_path + "/" + exec_name
                    + " " + "-p " + blastType + " " + "-d " + fullDbPath + " "
                                     + "-i " + tmp.getPath() + " " + "-e " + eValue
                                     +" " + "-m " + mValue +" -a " + acceleration + " "
                                     + "-b " + bValue +" -v " + vValue);
                
                InputStream is = process.getInputStream();
                copy(is, result);
                
                System.out.print("waiting for blast to complete...");
                System.out.flush();
                // The exit status is not checked here either; stdout has already been fully copied
                // by this point.
                process.waitFor();
                System.out.println(" done");
                System.out.flush();
            
                
            } catch (InterruptedException e) {
                e.printStackTrace();
                System.out.println(" InterruptedException caught: " + e);
                System.out.flush();
                System.exit(20);
            }
            // The finally block runs after the return value is fixed, so the FASTA input is
            // deleted only once blast has finished.
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e);
        } finally {
            // tmp stays null if createTempFile failed, so there is nothing to delete in that case.
            if (tmp != null)
                tmp.delete();
        }
        return null;
    }
    
    /**
     * Reads all the data in an <tt>InputStream</tt>, until
     * end-of-stream is reached.
     *
     * @param   is   the <tt>InputStream</tt> to read from.
     */
    public void read(InputStream is) {
        // Echoes each line to standard output with a "read: " prefix and keeps nothing.
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            
            String line;
            while ((line = br.readLine()) != null) {
                System.out.println("read: " + line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }       
    
    /**
     * Reads all the data in an <tt>InputStream</tt>, until
     * end-of-stream is reached, and copying it
     * in a given existing <tt>File</tt>.
     *
     * @param   is   the <tt>InputStream</tt> to read from.
     * @param   dest the <tt>File</tt> to read into.
     */
    public void copy(InputStream is, File dest) {
        // Overwrites dest and writes each line with println, so line endings become the platform
        // separator whatever the input used.
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            
            PrintWriter writer = new PrintWriter(new FileWriter(dest));
            
            String line;
            while ((line = br.readLine()) != null) {
                writer.println(line);
            }
            // Without this flush, buffered lines could be missing from dest when the caller opens
            // it.
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }       
    
    /**
     * Copy the content of one <tt>File</tt> into another.
     *
     * @param   from the <tt>File</tt> to read.
     * @param   dest the <tt>File</tt> to read into.
     */
    public void copy(File from, File dest) {
        // Works line by line like the stream version, and dest is truncated first.
        try {
            BufferedReader br = new BufferedReader(new FileReader(from));
            
            PrintWriter writer = new PrintWriter(new FileWriter(dest));
            
            String line;
            while ((line = br.readLine()) != null) {
                writer.println(line);
            }
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }       
    
    /** 
     * Disposes an output file created by one of the <tt>run</tt> methods.
     *
     * @param   output      the result file
     */
    public void dispose(File output) {
        // The boolean from delete is ignored, and a null output throws NullPointerException.
        output.delete();
    }
    /**
     * Returns the context for this blast command.
     * 
     * @return blast command context
     */
    public BlastContext getContext() {
        return ctx;
    }

    /**
     * Set the context for this blast.
     * 
     * @param ctx blast context
     */
    public void setContext(BlastContext ctx) {
        // Only later run calls see the new context; results already produced are unchanged.
        this.ctx = ctx;
    }
    
    /**
     * The default context gives e 1e-20, and b and v 1000000.
     */
    public BlastCommand() {
        this(new BlastContext());
    }
    
    public BlastCommand(BlastContext ctx) {
        // null is stored as it is; later run calls then throw NullPointerException when they read
        // the values.
        setContext(ctx);
    }
    
    /**
     * Compares two sequences directly: each one is written to its own FASTA temp file, passed as
     * -i and -j, and both files are deleted in finally. Only the output file is returned, and ctx
     * and the database path are not used.
     */
    public File runbl2(String blastType, BiologicalSequence querySequence, 
                       BiologicalSequence subjSequence) throws CommandNotInstalled{
    	// get the Path
        String cmd_path = CLI.getProperty("bl2seq.executable.path");
        String exec_name = CLI.getProperty("bl2seq.executable.name");
        if (cmd_path == null)
            cmd_path = "/home/icb/softs/blast_yellow";
        if (exec_name == null)
            exec_name = "bl2seq";

        // Uses the same installed flag as the blast runs, so after an earlier successful check
        // this returns true without looking for bl2seq.
        if (!installed(cmd_path, exec_name))
            throw new CommandNotInstalled("bl2seq");

        File query_tmp = null;
        File subj_tmp= null;
        File result = null;

        try {
            // create the temp files.
            query_tmp = File.createTempFile("bl2seq_query", ".fasta");
            subj_tmp = File.createTempFile("bl2seq_subj", ".fasta");
            result = File.createTempFile("bl2seq_result", ".bout");

            Writer writer = new FileWriter(query_tmp);
            writer.write(">"+querySequence.getShortName()+"\n");
            writer.write(querySequence.getResidueCodes()+"\n");
            System.out.println(querySequence.getResidueCodes());
            writer.close();
            
            writer = new FileWriter(subj_tmp);
            writer.write(">"+subjSequence.getShortName()+"\n");
            writer.write(subjSequence.getResidueCodes()+"\n");
            System.out.println(subjSequence.getResidueCodes());
            writer.close();
            // run bl2seq
            try {
                System.out.println("command: " + cmd_path + "/"
                    + exec_name + " " + "-p " + blastType + " " + 
                    "-i " + query_tmp.getPath()+ " " + 
                    "-j " + subj_tmp.getPath() + " " + "-D 1");
                System.out.flush();
                
                // -D 1 is always passed; there is no -m option here, unlike the blast runs.
                Process process = Runtime.getRuntime().exec(cmd_path + "/" + exec_name
                    + " " + "-p " + blastType + " " + "-i " + query_tmp.getPath()
                                     +" " + "-j " + subj_tmp.getPath() + " " + "-D 1");
                
                InputStream is = process.getInputStream();
                copy(is, result);
                
                System.out.print("waiting for bl2seq to complete...");
                System.out.flush();
                process.waitFor();
                System.out.println(" done");
                System.out.flush();
            } catch (InterruptedException e) {
                e.printStackTrace();
                System.out.println(" InterruptedException caught: " + e);
                System.out.flush();
                System.exit(20);
            }
            // Returns before the finally block deletes the two inputs, after bl2seq has exited.
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e);
        } finally {
            if (query_tmp != null)
                query_tmp.delete();
            if (subj_tmp != null)
                subj_tmp.delete();
        }
        return null;
    
    }
    
    /**
     * Only TYPE_DNA is tested in getBlastType, so TYPE_PROTEIN and any other value select a
     * protein query.
     */
    public static final int TYPE_PROTEIN = 1;
    public static final int TYPE_DNA = 0;
    
    /**
     * Demo that runs blastp on a fixed protein and prints each hit id and definition line twice:
     * once straight from the hits and once from a copied array.
     */
    public static void main(String[] args) {
        BlastCommand r = new BlastCommand();
        String blastType = "blastp";       
        
        BiologicalSequence querySequence = new Sequence(">P80353|2SS4_CAPMA Sweet protein mabinlin-4 - Capparis masaikai (Mabinlang)", "EPLCRRQFQQHQHLRACQRYLRRRAQRGEQRGPALRLCCNQLRQVNKPCVCPVLRQAAHQ\nQLYQGQIEGPRQVRRLFRAARNLPNICKIPAVGRCQFTRW");
        String database = "swissprot";
        
        try {
            // br is null if the search fails, so getVersion then throws NullPointerException,
            // which the catch below prints.
            BlastResult br = r.blast(blastType, querySequence, database);
            if (br.getVersion()==3) {
                BlastOutput bout = (BlastOutput) br.getBlastOutput();
                // Reads hits only from the single Iteration element.
                Iteration_hits iHits = bout.getBlastOutput_iterations().getIteration().getIteration_hits();
                System.out.println(iHits.getHitCount());
                for (int x=0; x<iHits.getHitCount(); x++) {
                    System.out.println("hit id: "+iHits.getHit(x).getHit_id()+"\thit def: "+iHits.getHit(x).getHit_def());
                }
                
                Hit[] hits = new Hit[iHits.getHitCount()];
                
                for (int x=0; x<iHits.getHitCount(); x++) {
                    hits[x] = iHits.getHit(x);
                }
                
                System.out.println("Blast searched DB: "+bout.getBlastOutput_db());
                System.out.println("Blast reported #hits: "+iHits.getHitCount());
                for (int x=0; x<iHits.getHitCount(); x++) {
                    System.out.println("hit id: "+hits[x].getHit_id()+"\thit def: "+hits[x].getHit_def());
                }
            } else {
                System.err.println("Blast xml file version not supported by this analysis.(version="+br.getVersion()+")");
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
