package edu.priridor.crover.tools.blast;

import edu.priridor.crover.tools.CommandNotInstalled;

import java.io.IOException;

/** used to describe an Iterator over hit summaries. Allowing
 * iteration over parts of a file containing mutiple blast outputs.
 */
interface HitSummaryIterator {
	
	/** are there more hit summaries?
	 * @return true if another hit summary exists, false otherwise
	 * @throws IOException if there is a problem reading the underlying
	 * file
	 */
	public boolean hasNext() throws IOException;
	/** get the next hit summary
	 * @return the hit summary
	 * @throws CommandNotInstalled if the blast command is not installed
	 * @throws WrongFileFormatException if the file does not look like a blastoutput
	 * @throws IOException if the file cannot be read
	 */
	public HitSummary next() throws CommandNotInstalled, WrongFileFormatException, IOException;
}
