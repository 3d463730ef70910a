/*
 * Command-line tool that turns BLAST searches into an XML list of hit accessions for each query
 * sequence. The static getters read each option through CLI. When an option is absent they fall
 * back to defaults taken from fresh BlastContext and ExtractAcIdentity objects, and the help text
 * reads its defaults the same way. main builds one BlastHits record of search settings and adds
 * one QuerySequence per query, either by blasting each sequence in the -seqs file or by parsing
 * each part of a -xml results file. ExtractAcIdentity.convert reduces each result to accession
 * strings that become Hit children, and Castor marshals the finished record into the .tiac file.
 */
package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;
import edu.priridor.crover.imports.ReaderType;
import edu.priridor.crover.imports.SequenceReaderFactoryImpl;
import edu.priridor.crover.representation.BiologicalSequence;
import edu.priridor.crover.tools.CommandNotInstalled;
import edu.priridor.crover.tools.blast.BlastCommand;
import edu.priridor.crover.tools.blast.BlastContext;
import edu.priridor.crover.tools.blast.BlastResult;
import edu.priridor.crover.tools.blast.DatabaseNotFound;
import edu.priridor.crover.tools.blast.ExtractAcIdentity;
import edu.priridor.crover.tools.blast.parsers.XMLVersionNotSupportedException;
import edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput;
import edu.priridor.crover.tools.tissue.xml.BlastHits;
import edu.priridor.crover.tools.tissue.xml.Hit;
import edu.priridor.crover.tools.tissue.xml.QuerySequence;
import edu.priridor.crover.util.MultiplePartFileIterator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * TISearch is designed to run ExtractAcIdentity methods on the results
 * of a blast search.
 * <p>
 * TISearch uses the following options:
 * 
 * <ul>
 * 	<li>-seqs: the filename of the file containing the sequence(s) to blast.</li>
 * 	<li>-xml: the filename of the xml file containing the sequence(s) blast results.</li>
 * 	<li>-dna / -protein: the type of sequence being used. Default is protein.</li>
 * 	<li>-db: the database to use. Default is est.</li>
 * 	<li>-e: the expectation value to use for the blast search.</li>
 * 	<li>-b: the number of alignments returned by the blast search.</li>
 * 	<li>-v: the number of descriptions returned by the blast search.</li>
 * 	<li>-minimumLength: the minimum length of HSPs to consider for acceptability in the 
 * 		ExtractAcIdentity objects.</li>
 *  <li>-percentIdentity: the minimum percent HSP identity between query and hit
 *  	sequence, for the hit to be kept in the ExtractAcIdentity objects.</li>
 *  <li>-tiac: The name of the output file to create. The extension to the filename
 *  	will be ".tiac".</li>
 * </ul>
 **/

public final class TISearch {
    private static final Log LOG
    	= LogFactory.getLog(TISearch.class);
    
    /**
     * Database searched when -db is absent; the help text prints this same value.
     */
    private static final String DEFAULT_DATABASE = "est";

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private TISearch() {
    }

    public static String getDatabase(String[] args) {
	return CLI.getOption(args, "-db", DEFAULT_DATABASE);
    }

    public static double getEValue(String[] args) {
	// A BlastContext is built here only to supply the default used when -e is absent; the -b and
	// -v getters below follow the same pattern.
	BlastContext ctx = new BlastContext();
	return CLI.getDoubleOption(args, "-e", ctx.getDefaultEValue());
    }

    public static int getBValue(String[] args) {
	BlastContext ctx = new BlastContext();
	return CLI.getIntOption(args, "-b", ctx.getDefaultBValue());
    }

    public static int getVValue(String[] args) {
	BlastContext ctx = new BlastContext();
	return CLI.getIntOption(args, "-v", ctx.getDefaultVValue());
    }

    /**
     * Returns TYPE_DNA for nucleotide sequences (-dna) and TYPE_PROTEIN for protein sequences.
     */
    public static int getSeqType(String[] args) {
	int type;	
	// Only -dna is tested, so -protein or no flag at all yields TYPE_PROTEIN.
	if (CLI.isKeywordGiven(args, "-dna", false)) {
	    type = BlastCommand.TYPE_DNA;
	} else {
	    type = BlastCommand.TYPE_PROTEIN;
	}
		
	return type;
    }

    public static String getSeqFilename(String[] args) {
	return CLI.getOption(args, "-seqs", null);
    }
    
    public static String getXMLFilename(String[] args) {
    	return CLI.getOption(args, "-xml", null);
    }

    public static String getOutFilename(String[] args) {
	// With no -tiac option the name "tiac" becomes "tiac.tiac". The suffix test looks anywhere in
	// the name, so "out" becomes "out.tiac" but "run.tiac.old" is kept as given.
	String outfile = CLI.getOption(args, "-tiac", "tiac");
	StringBuilder outfileBuffer = new StringBuilder(outfile);
	if (!outfile.contains(".tiac"))
	    outfileBuffer.append(".tiac");
	return outfileBuffer.toString();
    }

    public static double getPercentIdentity(String[] args) {
	// The default comes from a fresh ExtractAcIdentity, the same type that main later configures
	// with the parsed value.
	ExtractAcIdentity exac = new ExtractAcIdentity();
	return CLI.getDoubleOption
	    (args, "-percentIdentity", 
	     exac.getDefaultPercentIdentity());
    }

    public static int getMinimumLength(String[] args) {
	ExtractAcIdentity exac = new ExtractAcIdentity();
	return CLI.getIntOption
	    (args, "-minimumLength", 
	     exac.getDefaultMinLength());
    }

    public static void printHelpFile() {
	BlastContext ctx = new BlastContext();
	ExtractAcIdentity exac = new ExtractAcIdentity();

	System.out.println("Help file\nTISearch arguments");
	System.out.println
	    ("-seqs"
	     + "\t\tinput filename\n" 
	     + "-tiac"
	     + "\t\toutput filename\n"
	     + "\tThis will be used to create the output file. " 
	     + "\".tiac\" will be appended to the filename if not already " 
	     + "present.\n"
	     + " -dna / -protein\n"
	     + "\tDenotes the sequence type. Default = protein\n"
	     + "-db\tdatabase to be searched\n" 
	     + "\tDefault = " + DEFAULT_DATABASE + "\n"
	     + "-e\texpectation value\n" 
	     + "\tDefault = " + ctx.getDefaultEValue() + "\n"
	     + "-b\tnumber alignments returned\n" 
	     + "\tDefault = " + ctx.getDefaultBValue() + "\n"
	     + "-v\tnumber descriptions value\n" 
	     + "\tDefault = " + ctx.getDefaultVValue() + "\n"
	     + "-minimumLength"
	     + "\tminimum length of HSPs to be considered\n"
	     + "\tDefault = " + exac.getDefaultMinLength() + "\n"
	     + "-percentIdentity"
	     + "\tminimum percent HSP identity between query" 
	     + " and hit sequence, for hit to be kept\n" 
	     + "\tDefault = " + exac.getDefaultPercentIdentity() + "\n");
    }

    public static void main(String[] args) {
	// Help is handled before any other option is read and exits with status 0.
	if (CLI.isKeywordGiven(args, "-help")) {
	    printHelpFile();
	    System.exit(0);
	}
    
	String seqFile = getSeqFilename(args);
	String database = getDatabase(args);
	String outFile = getOutFilename(args);
	String xmlFile = getXMLFilename(args);
	
	// Exits with status 10 when neither input is named. When both are given, the -seqs branch
	// below is the one taken.
	if (xmlFile == null && seqFile == null) { // print usage line
	    System.err.println("usage: TISearch -seqs <sequence file> or TISearch -xml <xml file>");
	    System.err.println(" -seqs or -xml option is required. " +
	    		"-seqs option takes precedence over -xml option");
	    System.exit(10);
	}
 
	int seqType = getSeqType(args);
	
	try {
	    double eValue = getEValue(args);
	    double percentIdentity = getPercentIdentity(args);
	    // Stored as the complement of the identity threshold: a -percentIdentity of 0.9 gives a
	    // maximum error rate of about 0.1.
	    double maxErrorRate = 1.0 - percentIdentity;
	    int minimumLength = getMinimumLength(args);
	    int bValue = getBValue(args);
	    int vValue = getVValue(args);
	        
	    BlastHits bh = new BlastHits();
	    bh.setDatabase(database);
	    bh.setExpectationValue(eValue);
	    // The search date is today's date in the default locale's date format.
	    bh.setSearchDate(DateFormat.getDateInstance().format(new Date()));
	    bh.setMaxErrorRate(maxErrorRate);
	    bh.setMinimumLength(minimumLength);
	    bh.setBValue(bValue);
	    bh.setVValue(vValue);
	    
	    if (seqFile != null) { // force use of the sequence file if present
	    	LOG.info("The following database is being searched " + database);
		    SequenceReaderFactoryImpl sr =
		    		new SequenceReaderFactoryImpl();
	        
	        String filenameForType;
		    // A name without a dot gives guessReaderType nothing to judge by, so the type is
		    // guessed from the name "a.fasta" instead and such files are read as FASTA; the data
		    // itself is still read from seqFile.
		    if (!seqFile.contains(".")) {
			filenameForType = "a.fasta";
		    } else {
			filenameForType = seqFile;
		    }
	        
		    ReaderType guessedType = 
		    		sr.guessReaderType(filenameForType);
		    FileInputStream fis = 
		    		new FileInputStream(new File(seqFile));
		    BiologicalSequence [] seqs = 
				sr.readSequences(fis, guessedType);
		    int numSeqs = seqs.length;
		    
		    // Each query is blasted with a newly built BlastContext, BlastCommand and
		    // ExtractAcIdentity, all set from the same parsed options.
		    for (int x=0; x < numSeqs; x++) {
		    	BlastContext ctx = new BlastContext();
		    	ctx.setEValue(eValue);
		    	ctx.setBValue(bValue);
		    	ctx.setVValue(vValue);
		    	
			    BlastCommand bcmd = new BlastCommand(ctx);
			    BlastResult br
			    	= bcmd.blast(seqType, seqs[x], database);
	
			    ExtractAcIdentity exac = new ExtractAcIdentity();
			    exac.setMinLength(minimumLength);
			    exac.setPercentIdentity(percentIdentity);
	
			    // Each string in the returned array becomes one Hit under this query, in array
			    // order; an empty array leaves the query with no hits.
			    String[] tiac = exac.convert(br);
				QuerySequence seq = new QuerySequence();
			    // In this branch the accession is the sequence's short name and the real residues
			    // are recorded, unlike in the XML branch.
			    seq.setAc(seqs[x].getShortName());
			    seq.setResidueCodes(seqs[x].getResidueCodes());
			    if (seqType == BlastCommand.TYPE_DNA) {
			    	seq.setType("dna");
			    } else {
			    	seq.setType("protein");
			    }
			    bh.addQuerySequence(seq);
	
			    int hitnum = tiac.length;
			    for (int i = 0; i < hitnum; i++) {
				    Hit hit = new Hit();
				    hit.setAc(tiac[i]);
				    seq.addHit(hit);
			    }
		    }
	    }
	    else {
	    	LOG.debug("Using XML file");
	    	File xml = new File(xmlFile);
	    	// Each part the iterator yields is handled as one separate BLAST XML result and one
	    	// query.
	    	MultiplePartFileIterator mpfi = new MultiplePartFileIterator(xml);
	    	while(mpfi.hasNext()){
	    		BlastContext ctx = new BlastContext();
			    ctx.setEValue(eValue);
			    ctx.setBValue(bValue);
			    ctx.setVValue(vValue);
	    		StringReader blastResult = new StringReader(mpfi.next());
	    		BlastCommand bcmd = new BlastCommand(ctx);
	    		BlastResult br = bcmd.createBlastResult(blastResult);
	    		ExtractAcIdentity exac = new ExtractAcIdentity();
	    		exac.setMinLength(minimumLength);
			    exac.setPercentIdentity(percentIdentity);
	    		String[] tiac = exac.convert(br);
				QuerySequence seq = new QuerySequence();
				// The cast expects the parsed result to use the v3 XML output model.
				BlastOutput bout = (BlastOutput) br.getBlastOutput();
	    		String ac = bout.getBlastOutput_queryDef();
	    		// The accession is taken from the query definition line. The last space-separated
	    		// token containing "prs_transcript" loses its first 15 characters, so
	    		// "prs_transcript_A123" gives "A123"; if no token matches, the accession stays
	    		// null.
	    		StringTokenizer st = new StringTokenizer(ac, " ");
	    		String acShort = null;
	    		while (st.hasMoreTokens()){
	    			String str = st.nextToken();
	    			if (str.contains("prs_transcript")){
	    				acShort = str.substring(15);
	    			}
	    		}
	    		seq.setAc(acShort);
	    		LOG.debug("Looking at query: " + acShort);
	    		// XML results carry no query residues, so a fixed message fills that field.
	    		seq.setResidueCodes("from XML file: no sequence information");
			    // The type still comes from the -dna flag, not from anything in the XML.
			    if (seqType == BlastCommand.TYPE_DNA) {
			    	seq.setType("dna");
			    } else {
			    	seq.setType("protein");
			    }
			    bh.addQuerySequence(seq);
	
			    int hitnum = tiac.length;
			    for (int i = 0; i < hitnum; i++) {
				    Hit hit = new Hit();
				    hit.setAc(tiac[i]);
				    seq.addHit(hit);
			    }
	    	}
	    }
	    
	    // Failures while writing are printed and otherwise ignored, so main returns normally even
	    // if the .tiac file is incomplete.
	    try {
		try (FileWriter writer = new FileWriter(outFile)) {
		    Marshaller.marshal(bh, writer);
		}
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	} catch (FileNotFoundException e) {
	    e.printStackTrace();
	    LOG.error("Sequence input file " + seqFile + " not found");	    
	} catch (XMLVersionNotSupportedException e) {
	    e.printStackTrace();
	} catch (CommandNotInstalled e) {
	    e.printStackTrace();
	} catch (DatabaseNotFound e) {
	    e.printStackTrace();
	} catch (MarshalException e) {
	    e.printStackTrace();
	} catch (ValidationException e) {
	    e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}
    }
}
