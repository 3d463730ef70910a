package edu.priridor.crover.tools.blast;

import edu.priridor.crover.tools.CommandNotInstalled;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/** parses the output from megablast -D 3 to produce hitSummaries */
public class MegablastHSIterator implements HitSummaryIterator {

	/**
	 * @param mbFile the file containing the output from megablast -D
	 * @throws IOException if the file cannot be read
	 * @throws WrongFileFormatException if the file does not look like a megablast
	 * -D output
	 */
	public MegablastHSIterator(File mbFile) throws IOException, WrongFileFormatException {
		// All lines are read, and the reader closed, in the constructor below.
		this(new FileReader(mbFile));
	}
	/**
	 * @param r the reader containing the output from megablast -D
	 * @throws IOException if the file cannot be read
	 * @throws WrongFileFormatException if the file does not look like a megablast
	 * -D output
	 */
	public MegablastHSIterator(Reader r) throws IOException, WrongFileFormatException {
		// The whole file is read and reduced to one summary per query before iteration starts.
		try {
			BufferedReader reader = new BufferedReader(r);
			hash = new Hashtable<String, HitSummary>(10000);

			String line;
			StringTokenizer st;
			
			while ((line = reader.readLine()) != null) {
				// Only lines that begin with '#' are skipped as comments.
				if (line.indexOf('#') == 0) {continue;}
			
				String queryId;
				String defLine;
				String subjId;
				double percentId;
				int hitLength;
				double eValue;
				double score;
				HitSummary hs;

				// query id, subject id, % identity, length, mismatches, gapped, qstart, qend, sstart, send, e, bit score
				st = new StringTokenizer(line, "\t");
				String queryLine = st.nextToken();
				// might be just the accession number or gi|num
				if (queryLine.indexOf('|') != -1)
					queryId = getAC(queryLine);
				else
					queryId = queryLine;
				
				defLine = st.nextToken();
				// might be just the accession number or gi|num
				if (defLine.indexOf('|') != -1)
					subjId = getAC(defLine);
				else
					subjId = defLine;

				percentId = Double.parseDouble(st.nextToken());
				hitLength = Integer.parseInt(st.nextToken());
				// Skips mismatches, gap openings and the four start and end coordinates.
				st.nextToken();
				st.nextToken();
				st.nextToken();
				st.nextToken();
				st.nextToken();
				st.nextToken();
				eValue = Double.parseDouble(st.nextToken());
				score = Double.parseDouble(st.nextToken());

				hs = new HitSummary();
				hs.setQueryId(queryId);
				hs.setSubjId(subjId);
				// The percent column is 0 to 100; storing a fraction keeps it comparable with the
				// XML path.
				hs.setPercentId(percentId / 100.0);
				hs.setEValue(eValue);
				hs.setHitLength(hitLength);
				hs.setScore(score);
				
				addHit(hash, queryId, hs);
			}
			keys = hash.keys();
		} catch (NoSuchElementException e) {
			throw new WrongFileFormatException("megablast -D 3");
		} catch (NumberFormatException e) {
			throw new WrongFileFormatException("megablast -D 3");
		} finally {
			r.close();
		}
	}
	/** replaces the stored hit when the new one has no larger e-value,
	 * no smaller percent identity and a larger score
	 * @param t the stored blast hits so far
	 * @param query the id for a query
	 * @param hit the new hit to consider
	 */
	private static void addHit(Hashtable<String, HitSummary> t, String query, HitSummary hit) {
		// On ties or mixed evidence the stored hit stays, so the first row seen wins unless the
		// new one is at least as good on e-value and identity and strictly better on score.
		HitSummary hs = t.get(query);
		if (hs == null) {
			t.put(query, hit);
		} else {
			if (hs.getEValue() >= hit.getEValue() &&
				hs.getPercentId() <= hit.getPercentId() &&
				hs.getScore() < hit.getScore()) 
			{
				t.remove(query);
				t.put(query, hit);
			}
		}
	}
	/** extracts the accession number from an NCBI blast defline
	 * @param defline the defline
	 * @return the extracted accession number
	 */
	public static String getAC(String defline) {
		StringTokenizer st;
		// The fourth token split on '|', '.' and space is taken; for example "gi|5|gb|AB12.1|"
		// gives "AB12".
		st = new StringTokenizer(defline, "|. ");
	
		try{
			st.nextToken();
			st.nextToken();
			st.nextToken();
			return st.nextToken();
		} catch (Exception e){
			return "unknown";
		}
	}
	/**
	 * Iteration follows hashtable key order, not file order.
	 */
	public boolean hasNext() throws IOException {
		return keys.hasMoreElements();
	}
	public HitSummary next() throws CommandNotInstalled, WrongFileFormatException, IOException {
		return hash.get(keys.nextElement());
	}
	private Enumeration<String> keys;
	private Hashtable<String, HitSummary> hash;
}
