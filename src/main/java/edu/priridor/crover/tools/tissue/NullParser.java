package edu.priridor.crover.tools.tissue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class parses tissue data of null entries, writes the results to a null.parsed file and does several actions:
 * (1)Removes redundant tissues that are substrings of other tissues - for example, neuron and neuron cell, in which
 * case only neuron cell is kept (2)Removes repeats (3)Looks at the Hierarchy and removes tissues that are children of
 * other tissues of the same entry, so that only the parent tissues are kept.
 * 
 */
public class NullParser {

	private static final Log LOG = LogFactory.getLog(NullParser.class);

	/** A flag indicating whether to alter the database during parse operation. */
	private boolean doNotAdd;

	/** The modulo count for managing transactions. */
	private int moduloCount = 1000;

	/** Set whether to modify the database during parsing. */
	public final void setDoNotAdd(boolean doNotAdd) {
		this.doNotAdd = doNotAdd;
	}

	public final void setModulo(int modulo) {
		this.moduloCount = modulo;
	}

	/**
	 * Parse the data file, adding values to the database and writing them to null.parsed.
	 * 
	 * @param reader
	 *            a {@link BufferedReader} from which to read
	 * @param ti
	 *            the {@link TissueInfoNullsJDBCImpl}to which to add data.
	 */
	public final void parse(BufferedReader reader, TissueInfoNullsJDBCImpl ti) {
		StringBuilder linedebug = new StringBuilder();
		PrintWriter writer = null;
		try {
			File dest = new File("null.parsed");
			writer = new PrintWriter(new FileWriter(dest));
			int totalCount = 0;
			TissueCuration tc = new TissueCuration();
			Map<String, String> curatedTissues = tc.getLowerCaseList();
			Map<String, String> cleaned = new Hashtable<String, String>();
			TreeSet<String> allraw = new TreeSet<String>();
			if (!doNotAdd) {
				ti.begin();
			}
			String line;
			while ((line = reader.readLine()) != null) {
				// The transaction is committed and reopened every moduloCount lines, starting
				// before the first line, so a zero modulo would throw ArithmeticException on the
				// first line.
				if (!doNotAdd && totalCount % moduloCount == 0) {
					LOG.info("sequence " + totalCount + " processed");
					ti.end();
					ti.begin();
				}
				totalCount++;
				// A limit of 3 keeps every tab after the second in the third token, which is split
				// again on tabs below. A line with fewer than three fields throws here, and the
				// catch ends the whole parse and reports it to the caller.
				String[] tokens = line.split("\t", 3);
				String ac = tokens[0].trim();
				String organism = tokens[1].trim();

				// These entries are skipped before the counter of raw tissues and the writer see
				// them, but they still count in totalCount.
				if ("synthetic construct".equals(organism)) {
					continue;
				}

				String rawTissue = tokens[2].trim();
				allraw.add(rawTissue);
				TreeSet<String> allCuratedTissues = new TreeSet<String>();

				// Each remaining word is looked up lower-cased, as the curated list is keyed; a
				// word missing from the list is skipped, and an entry with no known word too.
				TreeSet<String> rawTissueWords = removeSubstringTissues(rawTissue.split("\t"));
				for (String rawTissueWord : rawTissueWords)

				{
					String curated = curatedTissues.get(rawTissueWord.trim().toLowerCase());
					LOG.debug("Looking at "
							+ rawTissueWord.trim()
							+ ": found:"
							+ curated);
					if (curated != null) {
						allCuratedTissues.add(curated);
					}
				}// end for
				if (allCuratedTissues.isEmpty()) {
					continue;
				}
				String curatedTissue = cleanCuratedTissues(allCuratedTissues);
				LOG.debug(rawTissue + " -> " + curatedTissue);
				// Logs the previous curated value for the same raw tissue, which is null the first
				// time a raw tissue is seen.
				LOG.debug(cleaned.put(rawTissue, curatedTissue));

				writeTissueInfo(ti, ac, organism, rawTissue, curatedTissue, writer);
			}// end while
			if (!doNotAdd) {
				ti.end();
			}

			for (String key : allraw) {
				LOG.debug("Raw tissue: " + key);
			}
			// These dumps run only after the last transaction is closed, so they reflect every
			// line the loop accepted.
			Set<String> keys = cleaned.keySet();
			for (String key : keys) {
				LOG.debug(key + " " + cleaned.get(key));
			}

			LOG.info("Number of null entries processed: " + totalCount);
		} catch (Exception e) {
			e.printStackTrace();
			LOG.error("lines:\n" + linedebug.toString());
			// the lines read so far are kept, and the caller learns that the parse failed
			if (!doNotAdd) {
				ti.end();
			}
			throw new IllegalStateException("Cannot parse the null entries", e);
		} finally {
			IOUtils.closeQuietly(writer);
		}
	}// end parse

	/**
	 * Drops any entry whose text after its first character is found inside another entry's text
	 * after its first character. For example, "+neuron" and "+neuron cell" give "+neuron cell"
	 * alone. An empty entry makes substring(1) throw.
	 */
	public final TreeSet<String> removeSubstringTissues(String[] t) {

		TreeSet<String> tissues = new TreeSet<String>();
		tissues.addAll(Arrays.asList(t));
		TreeSet<String> cleanedTissues = new TreeSet<String>(tissues);
		for (String x1 : tissues) {
			String x1Cut;
			x1Cut = x1.substring(1, x1.length());
			for (String x2 : tissues) {
				String x2Cut = x2.substring(1, x2.length());
				if (!x1Cut.equals(x2Cut) && x2Cut.contains(x1Cut)) {
					LOG.debug("Removing " + x1);
					cleanedTissues.remove(x1);
				}
			}

		}
		return cleanedTissues;
	}

	/**
	 * Merges the curated tissues of one entry into one comma-separated string. The first character
	 * of each entry is treated as a prefix and ignored when comparing in the hierarchy. The plant
	 * flag wins over the cancer flag when both are set.
	 */
	public final String cleanCuratedTissues(TreeSet<String> tissues) {
		if (tissues.size() == 1) {
			return tissues.first();
		}
		boolean isPlant = false;
		boolean isCancer = false;

		Hierarchy h = new Hierarchy();
		TreeSet<String> differentTissues = new TreeSet<String>();
		for (String tissue : tissues) {
			if (tissue.contains("!plant")) {
				isPlant = true;
				String tempTissue = tissue.replaceFirst("!plant", "");
				tempTissue = tempTissue.trim();
				// After the marker is removed, the last character is also cut, which drops the
				// separator left behind. For example, "+leaf, !plant" gives "+leaf, " and then
				// "+leaf".
				tempTissue = tempTissue.substring(0, tempTissue.length() - 1);
				tissue = tempTissue;
			}
			if (tissue.contains("/cancer")) {
				isCancer = true;
				String tempTissue = tissue.replaceFirst("/cancer", "");
				tempTissue = tempTissue.trim();
				tempTissue = tempTissue.substring(0, tempTissue.length() - 1);
				tissue = tempTissue;
			}
			differentTissues.add(tissue);
		}
		if (differentTissues.size() == 1) {
			return appendModifiers(differentTissues.first(), isPlant, isCancer);
		}

		// "!all" is dropped only when it is not the sole tissue, so a single "!all" is still
		// returned above.
		differentTissues.remove("!all");

		if (differentTissues.size() == 1) {
			return appendModifiers(differentTissues.first(), isPlant, isCancer);
		}
		TreeSet<String> cleanedDifferentTissues = new TreeSet<String>(differentTissues);
		for (String t1 : differentTissues) {
			// the first character is the + or ! prefix
			String t1Cut;
			t1Cut = t1.substring(1, t1.length());
			for (String t2 : differentTissues) {
				String t2Cut = t2.substring(1, t2.length());

				if (!t1Cut.equals(t2Cut)) {
					// Every ordered pair is tested, so a child is removed whenever any other entry
					// is its parent, and a tissue that is both parent and child can vanish.
					if (h.contains(t1Cut, t2Cut)) {
						LOG.debug(t1Cut + " is parent of " + t2Cut);
						cleanedDifferentTissues.remove(t2);// remove the child
					}
				}
			}
		}
		return appendModifiers(createCT(cleanedDifferentTissues), isPlant, isCancer);

	}

	/**
	 * Only one modifier is ever appended, with plant taking precedence.
	 */
	private String appendModifiers(String tissue, boolean isPlant, boolean isCancer) {
		if (isPlant) {
			return tissue + ", !plant";
		} else if (isCancer) {
			return tissue + ", /cancer";
		} else {
			return tissue;
		}
	}

	private String createCT(TreeSet<String> tissues) {
		StringBuilder concatenatedTissues = new StringBuilder();
		for (String tissue : tissues) {
			concatenatedTissues.append(tissue);
			concatenatedTissues.append(", ");
		}
		// The trailing ", " becomes "," after trim, and the last character is then cut. An empty
		// set would make the substring fail.
		String t = concatenatedTissues.toString().trim();
		return t.substring(0, t.length() - 1);// gets rid of the extra comma at the end.
	}

	/**
	 * Write this Tissue Information to the database if requested and to the output file.
	 * 
	 * @param ti
	 *            the NullsJDBCImpl to which to add this Tissue information.
	 * @param estAcc
	 * @param sourceOrganism
	 * @param rawTissue
	 * @param curatedTissue
	 * @param writer
	 */
	private void writeTissueInfo(
			TissueInfoNullsJDBCImpl ti,
			String estAcc,
			String sourceOrganism,
			String rawTissue,
			String curatedTissue,
			PrintWriter writer) {
		try {
			if (!doNotAdd) {
				ti.addInfo(estAcc, sourceOrganism, rawTissue, curatedTissue);
			}
		} catch (TissueInfoNotAvailableException e) {
			System.out.println("FATAL: Est: "
					+ estAcc
					+ " in organism "
					+ sourceOrganism
					+ " from raw tissue "
					+ rawTissue
					+ " and curated tissue " + curatedTissue);
			e.printStackTrace();
		}
		// The file line is written even when the database insert failed or was skipped.
		writer.println(estAcc
				+ " in organism "
				+ sourceOrganism
				+ " from raw tissue "
				+ rawTissue
				+ " and curated tissue " + curatedTissue);

		LOG.debug("Est: "
				+ estAcc
				+ " in organism "
				+ sourceOrganism
				+ " from raw tissue "
				+ rawTissue
				+ " and curated tissue " + curatedTissue);
	}

	/**
	 * debugging purpose only
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		NullParser np = new NullParser();
		TreeSet<String> tissues = new TreeSet<String>();
		tissues.add("+stem cell");
		tissues.add("!all");

		String result = np.cleanCuratedTissues(tissues);

		System.out.println("Curated tissue" + result);
	}
}
