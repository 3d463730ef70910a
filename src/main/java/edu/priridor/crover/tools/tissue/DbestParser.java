/*
 * Parses a stream of EST flat-file records, each ending at a line that starts with "//", into
 * tab-separated rows of accession, organism, tissue and developmental stage in dbest.parsed.
 * Fields are matched line by line. The tissue comes from TAG_TISSUE, else /tissue_type, else the
 * /note Organ: value, and a missing /dev_stage is guessed from the tissue text. Rows also go to
 * the TissueInfo through writeTissueInfo unless doNotAdd is set, and after every moduloCount
 * imported rows the TissueInfo is cycled with end() then begin(). With writeNulls set, raw records
 * that have accession and organism but no tissue are copied to nullWriter. parse reads the setter
 * fields, so they take effect only when set before it runs.
 */
package edu.priridor.crover.tools.tissue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.Writer;

import org.apache.commons.io.IOUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DbestParser {

  private static final Log LOG = LogFactory.getLog(DbestParser.class);

  private boolean writeNulls;
  private Writer nullWriter;
  private String nullEntryDocumentDelimiter;
  private boolean doNotAdd;
  /**
   * Number of imported records between TissueInfo end/begin cycles; zero makes the modulo check in
   * parse throw ArithmeticException, which ends parsing through its catch block.
   */
  private int moduloCount = 1000;
  
  public final void setDoNotAdd(boolean doNotAdd) { this.doNotAdd = doNotAdd; }
    
  public final void setWriteNulls(boolean isWriteNulls) {
    writeNulls = isWriteNulls;
  }
  
  public final void setNullWriter(Writer writer) {
    nullWriter = writer;
  }
  public final void setNullEntryDocumentDelimiter(String delimiter) {
    nullEntryDocumentDelimiter = delimiter;
  }
  public final void setModulo(int modulo) { moduloCount = modulo; }
    
  public final void parse(BufferedReader reader, TissueInfo ti) { 

    // Holds the raw lines of the last /note Organ: entry so the catch block can log them if
    // parsing throws.
    StringBuffer linedebug = new StringBuffer();
    PrintWriter writer = null;
    try{
      // The output path is fixed and relative to the working directory; FileWriter truncates any
      // existing file.
      File dest = new File("dbest.parsed");
      writer = new PrintWriter(new FileWriter(dest));

      String line;

      String estAcc = null;
      String organism = null;
      String tissueType = null;
      String organType = null;
      String tagType = null;
      String devStage = null;
      String tissue = null;

      int totalCount=0;
      int count = 0;
      // Set when a record is imported and cleared at each TissueInfo cycle, so the cycle fires
      // once per multiple of moduloCount rather than on every following record while count stays
      // at that multiple.
      boolean changed = false;

      StringBuffer currentEntry = new StringBuffer();
      while((line = reader.readLine()) != null){
        totalCount++;

        boolean isAcc = false;
        boolean isOrg = false;
        boolean isTt = false;
        boolean isNote = false;
        boolean isTagT = false;
        boolean isDevStage = false;
        
        if (writeNulls) {
          appendLine(currentEntry, line);
        }

        // With moduloCount 1000, after the 1000th imported record count is 1000 and changed is
        // true, so end() and begin() run once at the start of the next record.
        if (!doNotAdd && changed && count % moduloCount == 0) {
          LOG.info("sequence " + count +" processed");
          ti.end();
          ti.begin();
          changed = false;
        }
      
        LOG.debug("----");
        
        // The line read by the outer loop only starts the record; fields are matched on each line
        // read here, up to and including the "//" terminator.
        while(line.startsWith("//") == false){
          line = reader.readLine();
          if (writeNulls) {
            appendLine(currentEntry, line);
          }
          int index;
          // ACCESSION must start the line and its value is everything after the 12-character label
          // column; ORGANISM below may appear anywhere in the line but uses the same fixed column.
          if(line.indexOf("ACCESSION") == 0){
            estAcc = line.substring(12);
            LOG.debug("EST Acc: " + estAcc);
            isAcc = true;
          }
          if(line.contains("ORGANISM")){
            organism = line.substring(12);
            LOG.debug("Organism: " + organism);
            isOrg = true;
          }
          if((index = line.indexOf("/tissue_type")) != -1){
            // check whether the closing quote is on the same line
            if (line.indexOf('"', index + 15) != -1) {
              // index+14 skips /tissue_type=" (12 + 2 characters), and the last character, the
              // closing quote, is dropped.
              tissueType = parseTissueType(line, index); 
            } else {
              String nextLine = reader.readLine();
              if (writeNulls) {
                appendLine(currentEntry, line);
              }
              // The value continues on the next line, which is consumed here and never checked for
              // other fields.
              tissueType = parseTissueType(line, nextLine, index); 
            }
            LOG.debug("Tissue type: " + tissueType);
            isTt = true;
          }
          if((index = line.indexOf("/note=\"Organ:")) != -1){
            linedebug = new StringBuffer();
            linedebug.append(line);
            linedebug.append('\n');

            // The value runs from after the "Organ: " prefix to the first ';' anywhere in the
            // line, else to the first quote after the value start; /note="Organ: liver; Vector: x"
            // gives liver.
            int end = line.indexOf(';');

            if(end == -1){ end = line.substring(index+14).indexOf('\"'); if(end != -1) end += (index+14); }
            if(end != -1){
              organType = line.substring(index+14,end);
            }
            else{
              // With no terminator on this line, the rest of it plus a space is kept, and the next
              // line is read and appended up to its ';' or quote, trimmed.
              organType = line.substring(index+14) + " ";
              line = reader.readLine();
              if (writeNulls) {
                appendLine(currentEntry, line);
              }
              linedebug.append(line);
              linedebug.append('\n');

              end = line.indexOf(';');

              if(end == -1){ end = line.indexOf('\"'); }
              // a continuation without a terminator is taken whole
              if(end == -1){ end = line.length(); }
              organType = organType + line.substring(0,end).trim();

            }
            LOG.debug("Organ type: " + organType);
            isNote = true;
          }
          if((index = line.indexOf("TAG_TISSUE=")) != -1){
            tagType = getTagTissue(line, index);
            LOG.debug("Tag tissue: " + tagType);
            isTagT = true;
          }
          if((index = line.indexOf("/dev_stage")) != -1){
            // index+12 skips /dev_stage=" and the final character, the closing quote, is dropped.
            devStage = line.substring(index+12,line.length()-1);
            isDevStage = true;
          }
        
        }

        // With no /dev_stage, the tissue text, chosen in the same precedence as below, is scanned
        // for age words; a tissue of "fetal brain" matches "fet" and the whole string becomes the
        // stage, otherwise the stage is "unknown".
        if (!isDevStage) {
          if (isTagT) {
            tissue = tagType.toLowerCase();
          } else if (isTt) {
            tissue = tissueType.toLowerCase();
          } else if (isNote) {
            tissue = organType.toLowerCase();
          }
          if (tissue != null && (tissue.contains("fet") || tissue.contains("adult") || tissue.contains("foet") ||
                tissue.contains("week") || tissue.contains("month") || 
                tissue.contains("day") || tissue.contains("embryo"))) {
            devStage = tissue;
            isDevStage = true;
          } else {
            devStage = "unknown"; //life cycle unknown, not preadult, not adult
          }
        }

        if(isDevStage){
          LOG.debug("for ac " + estAcc + " (" + organism + ") Developmental stage: " + devStage);
        }

        // TAG_TISSUE wins over /tissue_type, which wins over the Organ note; accession and
        // organism are both required for any row.
        if(isAcc && isOrg && isTagT){
          count++;
          writeTissueInfo(ti, estAcc, tagType, organism, devStage, writer);
          changed = true;
	
        }else if(isAcc && isOrg && isTt){
          writeTissueInfo(ti, estAcc, tissueType, organism, devStage, writer);
          count++;
          changed = true;
        }else if(isAcc && isOrg && isNote){
          writeTissueInfo(ti, estAcc, organType, organism, devStage, writer);
          count++;
          changed = true;
        } else if (isAcc && isOrg && writeNulls && nullWriter != null) {
          nullWriter.write(currentEntry.toString());
          nullWriter.write(nullEntryDocumentDelimiter);
        }
        if (writeNulls) {
          currentEntry = new StringBuffer();
        }
        // Fields are reset per record so values do not leak into the next one; tissueType needs no
        // reset because it is only read when isTt is set for the current record.
        estAcc = null;
        tagType = null;
        organism = null;
        organType = null;
        devStage = null;
        tissue = null;
      }  
      LOG.info("Number of entries processed: " + totalCount);
      LOG.info("Number of TissueInfo records imported: " + count);
      writer.flush();
    }
    catch(Exception e){
      // Any exception, including I/O errors, ends the whole parse, and the totals above are then
      // not logged.
      e.printStackTrace();
      LOG.error("lines:\n" + linedebug.toString());
    }
    finally{
      // The output file is closed on every path, whether or not parsing completed.
      IOUtils.closeQuietly(writer);
    }

  }

  private String parseTissueType(String line, int index) {
    return line.substring(index+14,line.length()-1);
  }

  /**
   * The first line is taken from after the opening quote to its end; the second has its first and
   * last characters removed, is trimmed, and is joined with one space.
   */
  private String parseTissueType(String line, String secondLine, int index) {
    String continuation = secondLine.substring(1, secondLine.length() - 1).trim();
    return line.substring(index+14,line.length()) + " "+ continuation;
  }

  /**
   * TAG_TISSUE= is 11 characters: with no quote the value is the rest of the line, with a quote as
   * last character that quote is dropped, and with a quote elsewhere the value starts two
   * characters later and loses its last character.
   */
  private	String getTagTissue(String line,int index){
    String tagType;
    int ind = line.lastIndexOf('\"');
    if(ind == -1 || ind == line.length() - 1){
      if(ind == line.length() - 1) {
        tagType = line.substring(index+11,line.length()-1);
      } else {
        tagType = line.substring(index+11);
      }
    }
    else{
      tagType = line.substring(index+13,line.length()-1);
    }
    return tagType;
  }

  /**
   * A TissueInfo failure is logged and the row is still written to the output file; with doNotAdd
   * set only the file row is produced.
   */
  private void writeTissueInfo(TissueInfo ti, String estAcc, String tissue, String sourceOrganism, String devStage, PrintWriter writer) {
    try {
      if(!doNotAdd) { ti.addInfo(estAcc, tissue, sourceOrganism, devStage); }
    } catch (TissueInfoNotAvailableException e) {
      LOG.fatal("FATAL: Est: " + estAcc +
      " in organism " 
      + sourceOrganism + 
      " from tag tissue " + tissue + 
      " and developmental stage " + devStage);
      e.printStackTrace();
    }
    
    writer.println(estAcc + "\t" + sourceOrganism + "\t" +
      tissue + "\t" + devStage);
    LOG.debug("Est: " + estAcc + " in organism " 
      + sourceOrganism + 
      " from tag tissue " + tissue + 
      " and developmental stage " + devStage);
  }
  
  private void appendLine(StringBuffer currentEntry, String line) {
    currentEntry.append(line);
    currentEntry.append('\n');
  }
}
