/*
 * Reads an XML file into a BlastOutput object tree through Castor's Unmarshaller. Both Castor
 * failure kinds are turned into UnsupportedFormat, while a missing file reaches the caller
 * unchanged. main is a command-line check that parses one file and prints the database it names.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3;

import edu.priridor.crover.tools.blast.parsers.UnsupportedFormat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;

import org.apache.commons.io.IOUtils;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

public class Parser {

    /**
     * Opens the file and lets Castor build a BlastOutput from it. FileNotFoundException is not
     * caught here and reaches the caller. ValidationException and MarshalException are printed to
     * standard output, then rethrown as UnsupportedFormat carrying this class's name.
     */
    public BlastOutput parse(File file) throws FileNotFoundException, UnsupportedFormat {
        Reader reader = null;
        try {
            reader = new FileReader(file);
            return (BlastOutput) Unmarshaller.unmarshal(BlastOutput.class, reader);
        } catch (ValidationException e) {
            System.out.println(e);
            throw new UnsupportedFormat(this.getClass().getName());
        } catch (MarshalException e) {
            System.out.println(e);
            throw new UnsupportedFormat(this.getClass().getName());
        } finally {
            // Runs on success and on every exception. closeQuietly accepts the still-null reader
            // when FileReader itself threw, and it swallows close errors so they cannot replace
            // the result or the thrown exception.
            IOUtils.closeQuietly(reader);
        }

    }

    public static void main(String[] args) {
        Parser parser = new Parser();

        try {
            // With no argument, args[0] throws ArrayIndexOutOfBoundsException, which the catch
            // below prints like any parse failure.
            BlastOutput bout = parser.parse(new File(args[0]));
            System.out.println("file " + args[0] + " has been parsed successfully.");
            System.out.println("Blast searched DB: " + bout.getBlastOutput_db());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
