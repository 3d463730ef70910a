package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.tools.tissue.xml.BlastHits;
import edu.priridor.crover.tools.tissue.xml.Hit;
import edu.priridor.crover.tools.tissue.xml.QuerySequence;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.Marshaller;

/**
 * Converts megablast tabular output into a tiac file and, optionally,
 * a comma-delimited file for SQL*Loader.
 */
public class TIMegablastSql {
	private static final Log LOG = LogFactory.getLog(TIMegablastSql.class);
	
	/**
	 * Highest weighted identity seen per subject. It is filled only with bestESTmatch and read by
	 * cleanHSPs.
	 */
	private Map<String,Float> highestSubjIdentity;
	
	/**
	 * One entry per query/subject run that passed the length threshold, in input order.
	 */
	private Collection<HSP> hsps;
	
	/**
	 * lastQuery stays null until the first row, which is how isHSPComplete knows there is no run
	 * to close yet.
	 */
	private String lastQuery;
	
	private String lastSubject;
	
	/**
	 * Length of the run being accumulated. It is summed with assembleHSPs, otherwise the longest
	 * HSP.
	 */
	private int lastAlignLength;
	
	private float lastIdentity;

	/**
	 * Identity of the run being accumulated. It is length-weighted with assembleHSPs.
	 */
	private float weightedIdentity;

	private String outputFilePrefix;
	
	/**
	 * Main class constructor
	 */
	public TIMegablastSql() {
		highestSubjIdentity = new Hashtable<String, Float>();
		hsps = new Vector<HSP>();
	}

    /**
     * This method parses the command line parameter and assigns the
     * outputfile prefix 
     * @param cmd the command line parameter
     */
    private void getOutFilePrefix(CommandLine cmd) {
        // Without -t the files are timb.tiac and timb.dat.
        String outfile = null;
   
        if (!cmd.hasOption("t")) {
        	outfile = "timb";
        } else {
            outfile = cmd.getOptionValue("t");
        }
        
        outputFilePrefix = outfile;
    }
    
    private String getTiMbOutFile() {
    	return outputFilePrefix + ".tiac";
    }
    
    private String getSqlDatFile() {
    	return outputFilePrefix + ".dat";
    }
    
	public static void main(String[] args) {
		
		TIMegablastSql timb = new TIMegablastSql();
		Options options = timb.setOptions();
		
		// give default values to the options 
		// which do not require a user input
		String database = "dbest";
		double eValue = 1.0e-20;
		double maxError = 0.05d;
		int requiredLength = 150;
		
		try {
			
			CommandLineParser parser = new PosixParser();
			CommandLine cmd = parser.parse(options, args);
			
			if (cmd.hasOption("h")) {
				timb.usage(options);
				System.exit(0);
			}

			timb.getOutFilePrefix(cmd);
			// Without -m, mbFile is null and opening it throws NullPointerException, which is
			// caught below to print the usage.
			String mbFile = cmd.getOptionValue("m");

			if (cmd.hasOption("d")) {
				database = cmd.getOptionValue("d");
			}
			if (cmd.hasOption("e")) {
				eValue = Double.parseDouble(cmd.getOptionValue("e"));
			}
			if (cmd.hasOption("r")) {
				maxError = Double.parseDouble(cmd.getOptionValue("r"));
			}
			if (cmd.hasOption("l")) {
				requiredLength = Integer.parseInt(cmd.getOptionValue("l"));
			}
			
			boolean writeSql = cmd.hasOption("s");
			boolean assembleHSPs = cmd.hasOption("a");
			boolean bestESTmatch = cmd.hasOption("b");
			
			timb.mbToTiac(mbFile, database, writeSql, eValue, maxError, requiredLength,
					assembleHSPs, bestESTmatch);
		} catch (ParseException e) {
			LOG.debug("Problem parsing the command line");
		} catch (NullPointerException n) {
			timb.usage(options);
			System.exit(0);
		}
	}

	/**
	 * @param mbFile megablast output file to read
	 * @param database the megablast database
	 * @param writeSql instructs to write out a sqldatfile
	 * @param eValue the expectation value. See megablast
	 * @param maxError the maximum error rate, expressed as a fraction
	 * @param requiredLength the length a hit must attain to be stored
	 * @param assembleHSPs whether more than one hsp from the same query/subject
	 * will be joined up for furher analysis
	 * @param bestESTmatch whether only hits which are the best available match
	 * for a given dbest sequence should get stored.
	 */
	public final void mbToTiac(
			String mbFile,
			String database,
			boolean writeSql,
			double eValue,
			double maxError,
			int requiredLength,
			boolean assembleHSPs,
			boolean bestESTmatch) {
		// Same as the nine-argument form with exit set to true.
		mbToTiac(mbFile,
				database,
				writeSql,
				eValue,
				maxError,
				requiredLength,
				assembleHSPs,
				bestESTmatch,
				true);
	}
	
	/**
	 * @param mbFile megablast output file to read
	 * @param database the megablast database
	 * @param writeSql instructs to write out a sqldatfile
	 * @param eValue the expectation value. See megablast
	 * @param maxError the maximum error rate, expressed as a fraction
	 * @param requiredLength the length a hit must attain to be stored
	 * @param assembleHSPs
	 * @param bestESTmatch
	 * @param exit
	 */
	public final void mbToTiac(
			String mbFile,
			String database,
			boolean writeSql,
			double eValue,
			double maxError,
			int requiredLength,
			boolean assembleHSPs,
			boolean bestESTmatch,
			boolean exit) {
		try {
			BufferedReader buffer = new BufferedReader(new FileReader(mbFile));
			BlastHits bh = new BlastHits();
			bh.setDatabase(database);
			bh.setExpectationValue(eValue);
			bh.setMaxErrorRate(maxError);
			bh.setMinimumLength(requiredLength);
			bh.setSearchDate(DateFormat.getDateInstance().format(new Date()));

			Map<String, List<Hit>> hash = new Hashtable<String, List<Hit>>();
			StringBuilder sqlDat = new StringBuilder();
			
			String line;

			// "#" lines are comments of the tabular output. The first four tab fields are query,
			// subject, percent identity and alignment length.
			while ((line = buffer.readLine()) != null) {
				if (!line.startsWith("#")) {
					StringTokenizer st = new StringTokenizer(line, "\t");
					String query = st.nextToken();
					String subject = st.nextToken();
					float identity = Float.parseFloat(st.nextToken());
					int alignlength = Integer.parseInt(st.nextToken());
					
					// reject match which are less than (100 - error)% identical
					if (identity < 100.0 - (maxError*100)) {
						continue;
					}

					// The accession is stripped of its version before pairs are compared, so rows
					// for different versions of one accession fall into the same run.
					subject = getAC(subject);
					isHSPComplete(
							query,
							subject,
							alignlength,
							identity,
							requiredLength,
							assembleHSPs,
							bestESTmatch);
				}
			}
			buffer.close();
			// a sentinel query/subject pair forces the last buffered HSP to be stored
			isHSPComplete(
					"null", 
					"null", 
					0,
					0.0F, 
					requiredLength,
					assembleHSPs,
					bestESTmatch);
		
			// This must follow the sentinel call, because highestSubjIdentity is complete only
			// once every run has been closed.
			cleanHSPs(hash, bestESTmatch);

			System.out
					.println("There are " + hash.keySet().size() + " elements");
			// Hashtable order, not input order, decides the order of queries in both output files.
			Set keys = hash.keySet();
			Iterator key = keys.iterator();

			while (key.hasNext()) {
				String query = (String) key.next();
				System.out.println("Now looking at " + query);
				QuerySequence seq = new QuerySequence();
				seq.setResidueCodes("MEGABLAST, see AC");
				seq.setAc(query);
				seq.setType("dna");
				bh.addQuerySequence(seq);
				Iterator<Hit> it = hash.get(query).iterator();
				while (it.hasNext()) {
					Hit hit = it.next();
					seq.addHit(hit);
					if (writeSql) {
						// One "query,subjectAC" line per hit.
						sqlDat.append(query);
						sqlDat.append(',');
						sqlDat.append(hit.getAc());
						sqlDat.append('\n');
					}
				}
			}
			try {
				// If marshalling fails, the error is printed and the .dat file is still written.
				Marshaller.marshal(bh, new FileWriter(getTiMbOutFile()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (writeSql) {
				BufferedWriter sqlWriter = new BufferedWriter(new FileWriter(getSqlDatFile()));
				sqlWriter.write(sqlDat.toString());
				sqlWriter.flush();
				sqlWriter.close();
			}
		} catch (FileNotFoundException e) {
			LOG.error("Megablast input file " + mbFile + " not found");
			e.printStackTrace();
		} catch (IOException e) {
			LOG.error("IOException");
			e.printStackTrace();
		}
	}
	
	/**
	 * @param subject
	 * @param identity
	 */
	private void hasSubjHighestIdentity(String subject, float identity) {
		// The first identity for a subject is stored as is; later ones replace it only when
		// strictly higher.
		if (highestSubjIdentity.containsKey(subject)) {
			if (highestSubjIdentity.get(subject) < identity) {
			    LOG.debug("Changing " + identity + " to " + subject);
				highestSubjIdentity.put(subject, identity);
			}
		} else {
		    LOG.debug("Adding " + identity + " to " + subject);
			highestSubjIdentity.put(subject, identity);
		}
	}
	
	/**
	 * @param query
	 * @param subject
	 * @param alignLength
	 * @param requiredLength
	 * @param identity
	 */
	private void storeHSP(String query,
			String subject,
			int alignLength,
			int requiredLength,
			float identity) {

		// Strictly greater: an alignment of exactly requiredLength (150 by default) is dropped.
		if (alignLength > requiredLength) {
			LOG.debug("Adding " + query + "/" + subject + " hit to hsps");
			HSP hsp = new HSP(query, subject, alignLength, identity);
			hsps.add(hsp);
		}

		// The run totals are reset whether or not the HSP was kept, so the next run's weighting
		// starts from zero.
		lastAlignLength = 0;
		lastIdentity = 0.0F;
		weightedIdentity = 0.0F;
	}

	/**
	 * @param hash
	 * @param bestESTs
	 */
	private void cleanHSPs(Map<String, List<Hit>> hash, boolean bestESTs) {
		for (Iterator<HSP> it = hsps.iterator(); it.hasNext();) {
			HSP hsp = it.next();
			if (bestESTs) {
			    LOG.debug("Identity of hsp " + hsp.getIdentity());
			    LOG.debug("Highest identity of subject (" +
			    		hsp.getSubject() + ") " + highestSubjIdentity.get(hsp.getSubject()));
				// Ties with the best identity are all kept. The best identity also counts runs too
				// short to be stored, so such a run can exclude a longer stored one.
				if (hsp.getIdentity() >= highestSubjIdentity.get(hsp.getSubject()))
				{
					Hit hit = new Hit();
					hit.setAc(hsp.getSubject());
					addHit(hash, hsp.getQuery(), hit);
					LOG.debug("Added hit to hashtable " + hsp.getQuery() + " " + hsp.getSubject());
				}
			} else {
				Hit hit = new Hit();
				hit.setAc(hsp.getSubject());
				addHit(hash, hsp.getQuery(), hit);
			}
		}
	}

	/**
	 * Steps through the HSPs found within mb files. When the query/subject
	 * pair changes, the HSP buffered for the previous pair is stored (and,
	 * with bestESTmatch, the highest identity of its subject is recorded).
	 * The alignment length of consecutive HSPs of the same pair is summed;
	 * with assembleHSPs their identity is averaged, weighted by alignment length.
	 * @param query
	 * @param subject
	 * @param alignLength
	 * @param identity
	 * @param requiredLength
	 * @param assembleHSPs
	 * @param bestESTmatch
	 */
	private void isHSPComplete(String query,
			String subject,
			int alignLength,
			float identity,
			int requiredLength,
			boolean assembleHSPs,
			boolean bestESTmatch) {
		// skip this part when the method is called for the first time,
		// i.e. when there is not query separation
		if (lastQuery != null) {
			// Only consecutive rows form a run. A pair that reappears after another pair becomes a
			// separate HSP.
			if (!query.equals(lastQuery) || !(subject.equals(lastSubject))) {
				if (bestESTmatch) {
					hasSubjHighestIdentity(lastSubject, weightedIdentity);
				}
				storeHSP(
						lastQuery,
						lastSubject, 
						lastAlignLength,
						requiredLength,
						weightedIdentity);
			}
		}
		if (assembleHSPs) {
			// For example, 200 at 98 then 100 at 96 gives (19600+9600)/300 = 97.33 over length
			// 300. The sentinel call divides 0 by 0, giving NaN, but that run is never stored.
			weightedIdentity =
				(lastAlignLength*weightedIdentity + alignLength * identity) /
				(lastAlignLength + alignLength);
			lastAlignLength += alignLength;
		} else {
			// each HSP is judged alone: the pair keeps its longest HSP's length
			lastAlignLength = Math.max(lastAlignLength, alignLength);
			weightedIdentity = identity;
		}
		lastIdentity = identity;
		lastQuery = query;
		lastSubject = subject;
	}
	

	/**
	 * @param t
	 * @param query
	 * @param hit
	 */
	private void addHit(Map<String, List<Hit>> t, String query, Hit hit) {
		// The list is created on a query's first hit. Putting it again is harmless.
		List<Hit> v = t.get(query);
		if (v == null) {
			v = new Vector<Hit>();
		}
		v.add(hit);
		t.put(query, v);
	}

	/**
	 * @param defline
	 * @return the accession number without version, or "unknown"
	 */
	public final String getAC(String defline) {
			// A single token is used as is; otherwise the fourth token is taken, e.g.
			// gi|1|gb|X1.2| gives X1. Any failure gives "unknown", so all such subjects share one
			// run key.
			StringTokenizer st = new StringTokenizer(defline, "| ");
			try {
				if (st.countTokens() == 1) {
					return removeVersion(st).nextToken();
				}
				st.nextToken();
				st.nextToken();
				st.nextToken();
				return removeVersion(st).nextToken();
			} catch (Exception e) {
				return "unknown";
			}
	}

	/**
	 * @param st
	 * @return a tokenizer over the next token split on "."
	 */
	private StringTokenizer removeVersion(StringTokenizer st) {
		// Only the part before the first "." is kept by the caller's nextToken.
		String ac = st.nextToken();
		return new StringTokenizer(ac, ".");
	}
	
	/**
	 * @return the command line options
	 */
	private Options setOptions() {
		// create the command line options
		Options options = new Options();
		Option option;
		
		option = new Option("h", "help", false, "print this message");
		options.addOption(option);

		option =
			new Option(
				"m",
				"mb",
				true,
		"megablast output formatted with -D 3");
		option.setArgName("file");
		options.addOption(option);

		option =
			new Option(
				"t",
				"tiac",
				true,
	"prefix of file to be generated by TImegablast from the megablast output");
		option.setArgName("file");
		options.addOption(option);

		option =
			new Option(
				"s",
				"sql",
				false,
				"whether a comma-delimited file usable with SQL*Loader"
								+ " will be generated by TIMegablastSql from the megablast output." +
								" The file will have the same prefix as the tiac file, but will be" +
								" suffixed by .dat (for the bulk load).");
		options.addOption(option);

		option =
			new Option(
				"d",
				"db",
				true,
		"database which was searched by megablast (default: dbest)");
		option.setArgName("String");
		options.addOption(option);

		option =
			new Option(
				"e",
				"evalue",
				true,
		"expectation value used during the search (default 1e-20)");
		option.setArgName("double");
		options.addOption(option);
		
		option =
			new Option(
				"r",
				"error",
				true,
		"maximum percentage error allowed to keep a hit (default 0.05, 5% sequencing error tolerated)");
		option.setArgName("double");
		options.addOption(option);
		
		option =
			new Option(
				"l",
				"required-length",
				true,
		"minimum alignment length required to consider an hsp");
		option.setArgName("int");
		options.addOption(option);
		
		option =
			new Option(
				"a",
				"assembleHSPs",
				false,
	"instructs TImegablast to attempt to assemble hsps into hits." +
	" The total length of HSPs which belong to the same query and subject" +
	" is used to determine if a hit reaches the minimum length." +
	" This option is useful when processing output obtained from unspliced mRNA." +
	" In this case, exons in the query sequence often result in several HSPs individually" +
	" shorter than the required alignment length. This option accumulates their length before" +
	" applying the threshold.Individual HSPs still need to contain less than the allowed error rate.");
		options.addOption(option);

		option =
			new Option(
				"b",
				"best-est",
				false,
	"instructs TImegablast to only associate an EST with a query sequence" +
	" if that query sequence is the best match for that EST." +
	" It is advised that this option should be used in conjunction with -assemble-hsps.");
		options.addOption(option);
		
		return options;
	}
	
	/**
	 * @param options
	 */
	private void usage(Options options) {
		HelpFormatter formatter = new HelpFormatter();
		formatter.printHelp(TIMegablastSql.class.getName(), options, true);
	}
}
