package edu.priridor.crover.tools.blast;

import edu.priridor.crover.tools.CommandNotInstalled;
import edu.priridor.crover.tools.blast.parsers.XMLVersionNotSupportedException;
import edu.priridor.crover.util.MultiplePartFileIterator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/** Iterates over XML blast output, producing hit summaries */
public class XMLBlastHSIterator implements HitSummaryIterator {

	private final static Log LOG = LogFactory.getLog(XMLBlastHSIterator.class);
	
	private final MultiplePartFileIterator mpfi;
	private final BlastCommand bcmd = new BlastCommand();
	private final ExtractDefLine exdl = new ExtractDefLine();

	/** create a new iterator
	 * @param multipleFile the file contain multiple XML blast outputs 
	 * @throws FileNotFoundException if the file cannot be found
	 */
	public XMLBlastHSIterator(File multipleFile) throws FileNotFoundException {
		this(new FileReader(multipleFile));
	}

	/** create a new iterator
	 * @param r the reader containing multiple XML blast outputs
	 */
	public XMLBlastHSIterator(Reader r) {
		BufferedReader reader = new BufferedReader(r);
		mpfi = new MultiplePartFileIterator(reader);
	}

	public boolean hasNext() throws IOException {
		return mpfi.hasNext();
	}

	/**
	 * Each call parses one part of the multi-part file and summarises only its top hit. Marshal,
	 * version and validation failures are all reported as WrongFileFormatException for "xml".
	 */
	public HitSummary next() throws CommandNotInstalled, WrongFileFormatException, IOException {
		BlastResult br = null;
		try {
			String xml = mpfi.next();
			LOG.debug("Getting next part");
			// Logs the whole XML part, which may be large.
			LOG.debug(xml);
			// build a blast result (getting the version right)
			StringReader reader = new StringReader(xml);
			// Building the result this way sets the version that ExtractDefLine switches on.
			br = bcmd.createBlastResult(reader);
			LOG.debug("Created blast result");
			return exdl.extract(br);
		} catch (MarshalException e) {
			 System.err.println("MarshalException - unexpected blast output format");
			 System.err.println(e.getMessage());
			 e.printStackTrace();
			 throw new WrongFileFormatException("xml");
		} catch (XMLVersionNotSupportedException e) {
			System.err.println("XMLVersionNotSupportedException");
			throw new WrongFileFormatException("xml");
		} catch (ValidationException e) {
			System.err.println("ValidationException");
			throw new WrongFileFormatException("xml");
		}
	}
}
