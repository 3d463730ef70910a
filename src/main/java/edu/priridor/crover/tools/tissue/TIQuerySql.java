/*
 * Parses each tiac file as XML into query sequences and their hits, looks up tissue and
 * developmental stage information for every query through TissueInfo, and writes one table row per
 * query in InsightfulMiner or Mineset format, plus optional report files. main passes the
 * arguments to runTIQuery, which calls setParameters, the two name cleaners, setUpResultsTable and
 * initializeTissueInfo in that order, then processTiacFile once per input file. The option flags
 * and tissue or stage lists filled by setParameters decide both which columns setUpResultsTable
 * creates and which values processTiacFile appends, so the two methods must stay in step. A single
 * ArrayTable in the field at is reused for every input file and emptied at the start of each.
 */
package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.cli.CLI;
import edu.priridor.crover.cli.WrongArgumentTypeException;
import edu.priridor.crover.tables.ArrayTable;
import edu.priridor.crover.tables.ColumnTypeException;
import edu.priridor.crover.tables.InvalidColumnException;
import edu.priridor.crover.tables.TypeMismatchException;
import edu.priridor.crover.tables.writers.InsightfulMinerTableWriter;
import edu.priridor.crover.tables.writers.MinesetTableWriter;
import edu.priridor.crover.tables.writers.UnsupportedColumnTypeException;
import edu.priridor.crover.tools.tissue.plugins.OptionHandler;
import edu.priridor.crover.tools.tissue.xml.BlastHits;
import edu.priridor.crover.tools.tissue.xml.Hit;
import edu.priridor.crover.tools.tissue.xml.QuerySequence;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.Writer;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Queries TissueInfo for the hits of each query sequence in one or more tiac
 * files and writes the results as a table.
 */
public final class TIQuerySql {
  ////////////////////////////////////
  //////////Constants//////////////
  ///////////////////////////////////
  private static final Log LOG = LogFactory.getLog(TIQuerySql.class);
  /**
   * Set the default output format to be Insightful Miner data format
   */
  private static final String DEFAULT_DATA_FORMAT = "InsightfulMiner";
  ///////////////////////////////////////////////////
  //////Arguments from command line///////////////////////
  ///////////////////////////////////////////////////
  //input files
  private final List<String> tiacFiles = new ArrayList<String>();
  /**
   * Name of the column filled with ts.mostExpressedIn(); the column also exists when -cancer is
   * given, because setParameters then turns mei on.
   */
  public static final String COLUMN_MOST_EXPRESSED_IN = "most expressed in";
  public static final String COLUMN_HIT_TUMOR = "hit# tumor";
  public static final String COLUMN_HIT_NON_TUMOR = "hit# non tumor";
  private static final String COLUMN_ACCESSION_NUMBER = "accession number";
  /**
   * Index of the accession column, stored by setUpResultsTable so each row append skips a name
   * lookup; acHitNumberIndex below works the same way for the hit count.
   */
  private int acColumnIndex;
  private static final String COLUMN_HIT_NUMBER = "hit#";
  private int acHitNumberIndex;
  private static final String COLUMN_NULLS_HIT_NUMBER = "nullInfoHits#";

  /**
   * These stay -1 unless setUpResultsTable creates their columns, and each is only used under the
   * option that creates it (-organism, -useNulls, -nullCount).
   */
  private int columnHitAfterFilteringIndex = -1;
  private int columnNullInfoHitsIndex = -1;
  private int nullCountColumnIndex = -1;


  /**
   * Result table built once by setUpResultsTable and reused, after at.clean(), for every tiac
   * file.
   */
  private ArrayTable at;

  /**
   * One constant per family of per-tissue or per-stage columns, each caching the index of "prefix
   * (identifier)" columns so the per-query loop in processTiacFile avoids repeated name lookups.
   */
  private enum ColumnIndexCache {
    EXPRESSEDIN("expressed in"),
    EXPRESSEDINSTAGE("expressed in stage"),
    SPECIFICTO("specific to"),
    SPECIFICTOSTAGE("specific to stage"),
    TIMESEXPRESSEDIN("times expressed in"),
    TIMESEXPRESSEDINSTAGE("times expressed in stage");

    private final String prefix;
    /**
     * Maps an identifier to its column index; the default return value NOT_FOUND marks identifiers
     * not looked up yet.
     */
    private final Object2IntMap<String> cache;
    private static final int NOT_FOUND = -1;

    ColumnIndexCache(String prefix) {
      this.prefix = prefix;
      this.cache = new Object2IntOpenHashMap<String>();
      this.cache.defaultReturnValue(NOT_FOUND);
    }

    /**
     * Returns the cached index, or builds the column name, asks the table for it and caches the
     * answer; if the table has no such column, InvalidColumnException propagates and nothing is
     * cached.
     */
    int getIndex(ArrayTable table, String identifier)
        throws InvalidColumnException {
      int index = this.cache.getInt(identifier);
      if (index == NOT_FOUND) {
        // The name must match the one built in setUpResultsTable, e.g. EXPRESSEDIN with "bone
        // marrow" gives "expressed in (bone marrow)".
        final String columnName = this.prefix + " (" + identifier + ')';
        index = table.getColumnIndex(columnName);
        // Enum constants live for the whole run, so an index cached here is reused for every later
        // tiac file and relies on the column keeping its position in at.
        cache.put(identifier, index);
      }
      return index;
    }

  }

  //filter by accession number
  private final List<String> specificAcc = new ArrayList<String>();
  /**
   * True when -acc or -accs was given; then only query sequences whose accession is in specificAcc
   * are processed.
   */
  private boolean addAcc;

  //Boolean declarations
  private boolean cancerOption;
  private boolean np;  //number of plant hits
  private boolean ats;  //all tissues summary as a string parameter
  private boolean rep;  //reporting parameter
  private boolean nc;   //null count parameter
  private boolean filterByOrganism;
  /**
   * Organism names from -organism; replaced by the two-part form read in setParameters when
   * filtering is on.
   */
  private String[] organism;
  private boolean cancerRep;


  //purity
  private double purity;

  //Boolean options for tissue info findings
  private boolean ist; //isSpecificTo
  private boolean its; //isTissueSpecific
  private boolean iei; //isExpressedIn
  private boolean mei; //most expressed in
  private boolean nei; //numExpressedIn
  //
  private boolean ndev; //developmental stage options
  private boolean edev;
  private boolean sdev;

  //tissue related lists
  private final List<String> neiTissues = new ArrayList<String>();
  private final List<String> istTissues = new ArrayList<String>();
  private final List<String> ieiTissues = new ArrayList<String>();

  //development stage related lists
  private final List<String> edevStages = new ArrayList<String>();
  private final List<String> sdevStages = new ArrayList<String>();
  private final List<String> ndevStages = new ArrayList<String>();
  /**
   * Set by -devSummary; adds a comma-joined list of the stages each query is expressed in.
   */
  private boolean devStageSummary;

  /**
   * Set by -audic-claverie-test and handed to the cancer plugin's postProcessData.
   */
  private boolean useAudicClaverieTest;
  /**
   * Set by -useNulls; adds the nullInfoHits# column and makes initializeTissueInfo create tinull.
   */
  private boolean useNulls;

  //output files
  private int numTiacs;
  /**
   * Base of every output file name; default "TIQuery", extended with the tiac name when several
   * files are processed.
   */
  private String outFilePrefix;
  private String cacheFile;
  /**
   * Holds one of the two format names only, so the exact equals check in processTiacFile is enough
   * to pick a writer.
   */
  private String dataFormat = DEFAULT_DATA_FORMAT;

  //library division
  private boolean divideLibraries;
  private String libraryTissue;
  /**
   * Seed handed to LibraryDivision.divideLibraries for every query; defaults to the current time
   * in milliseconds.
   */
  private long divisionSeed;
  private boolean printLibraries;
  /**
   * When no library tissue is given, libraries are divided on the tissue the query is most
   * expressed in.
   */
  private boolean splitOnMEI;

  /**
   * Must be true, together with a -ser file name, for ti to be serialized after each tiac file.
   */
  private boolean isCacheFileGiven;

  //TissueInfo object
  private TissueInfoJDBCImpl ti;
  /**
   * Created only under -useNulls; with -cancer alone it is still passed to TissueSummary while
   * null.
   */
  private TissueInfoNullsJDBCImpl tinull;

  // Optional extensions etc
  private OptionHandler cancerOptionHandler;


  ////////////////////////////////
  /////////getTiac file/////////////
  ///////////////////////////////
  /**
   * Returns the filename which has the tiac data, or errors out if not found.
   * @param args the cli args
   * @return the filename which has the tiac data
   */
  private String getTiacFile(final String[] args) {
    // A missing -tiac value ends the program with status 10, the status used for every argument
    // error here.
    final String filename = CLI.getOption(args, "-tiac", null);
    if (filename == null) {
      System.err
          .println("Please input a tiac filename after the -tiac option.");
      System.exit(10);
    }
    return filename;
  }

  ////////////////////////////////
  //////Only private constructor/////
  ////////////////////////////////
  private TIQuerySql() {
  }

  ///////////////////////////////////////
  /////////////getTiacs file/////////////
  /////////////////////////////////////
  /**
   * Returns the filename which has the tiac filenames, one per line, or errors
   * out if not found.
   * @param args the cli parameters
   * @return the filename which has the tiac filenames, one per line or program
   *         exists if it is not found
   */
  private String getTiacsFile(final String[] args) {
    // Same handling as getTiacFile, for the file that lists tiac files.
    final String filename = CLI.getOption(args, "-tiacs", null);
    if (filename == null) {
      System.err
          .println("Please input a tiac list filename after the -tiacs option.");
      System.exit(10);
    }
    return filename;
  }

  ///////////////////////////////////////////////
  /////////////printHelpFile //////////////////
  /////////////////////////////////////////////
  private static void printHelpFile() {
    // Only prints text; the options actually read are the ones in setParameters.
    System.out.println(
        "Help file\n"
        + "TIQuerySql arguments");

    System.out.println("-format\t\tSpecify output format. Valid options are Mineset or InsightfulMiner.\n\t "
            + "Default data format is InsightfulMiner");

    System.out.println("-tiac\t\tinput filename (file generated by tisearch)");
    System.out.println("-tiacs\t\ta file containing one tiac file per line. "
        + "Each tiac file will be processed in turn.");

    System.out.println("-out\t\toutput filename prefix\n"
        + "\tThis will be used to create the output files with suffixes .schema and .data\n"
        + "\t\tdefault = TIQuery");

    System.out
        .println("-purity\t(double) amount of 'correctness' in sequence\n"
        + "\tdefault = 0.95");

    System.out.println("-isSpecificTo\ttissue\n"
        + "\ttests whether the gene is expressed predominantly in the given tissue type");

    System.out
        .println("-isSpecificToFile\tfile of tissues\n"
        + "\ttests whether the query sequence is expressed predominantly in the tissues specified in the tissue file");

    System.out
        .println("-isTissueSpecific\n"
        + "\ttests whether the gene is tissue specific in its expression. \n"
        + "\tIf the gene is expressed in more than two tissues, \n"
        + "\tit is defined as not being tissue specific");

    System.out
        .println("-cancer\n"
        + "\tOutputs additional columns calculated to assess if the transcript is differentially expressed in tumor and non tumor tissues.\n"
        + "When this option is active, the following columns are calculated:\n"
        + "\t- hit# tumor\tThe number of hits in EST from tumor tissues\n"
        + "\t- hit# non tumor\tThe number of hits in EST from non tumor tissues\n"
        + "\t- P-value cancer\tThe P-value that the transcript is differentially expressed between tumor and non tumor tissues \n\t"
        + "(see Audic S, Claverie J.-M., Genome Research 1997 for the details of the calculation of the P-value between two experiments "
        + "and contact us for details about how we determine what constitutes one experiment for this calculation.)\n" +
        "\t- P-value tissue\tOnly transcripts mostly expressed in this tissue participate to the calculation of P-value cancer for this record.");

    System.out
        .println("-isExpressedIn\ttissue\n"
        + "\ttests whether the gene is expressed in the given tissue type");

    System.out.println("-isExpressedInFile\tfile of tissues\n"
        + "\ttests whether the query sequence is expressed in the tissue types specified in the tissue file");

    System.out
        .println("-mostExpressedIn\n"
        + "\tgives the tissue type that the gene is predominantly expressed in");

    System.out
        .println("-numPlant\n"
        + "\tgives the number of hits for that gene that come from plant tissue");

    System.out
        .println("-tissueSummary\n"
        + "\tgives a list of all the tissues that the gene is shown to be expressed in");

    System.out
        .println("-report\n"
        + "\toutputs a file with the output filename prefix, and a .report suffix which contains organism and tissue specificity information for every hit for each gene");

    System.out
        .println("-nullCount\n"
        + "\treports how many of the hits for each gene do not have organism and tissue specificity information");

    System.out
        .println("-numExpressedIn\ttissue gives the number of times that tissue is present in the hits found.");

    System.out
        .println("-numExpressedInFile\tfile of tissues\n"
        + "\tgives the number of times that tissue is present in the hits found specified in the tissue file.");

    System.out
        .println("-devStage\tthe developmental stage that will be tested for expression of the query.");

    System.out.println("-devFile\t file of developmental stages\n"
        + "\ttests whether the query is expressed in the given developmental stages.");

    System.out.println("-devSummary\tif this option is given, will calculate the developmental stage(s) in which the query is expressed.");

    System.out
        .println("-accs\tfile of accession numbers. Only does a TIQuery on the accession numbers specified in the file.");

    System.out.println("-acc\taccession number\n" +
        "\tOnly does a TIQuery on the specified accession number. You can have as many '-acc' options as you wish.");


    System.out.println("-organism\tLatin name for organism, e.g. Homo sapiens\n"
        + "\tOnly looks at those ESTs from the given organism. You can define as many organisms as you wish.");

    System.out.println("-cache use a cache when connecting to the TissueInfo store (database). A cache can potentially speed up the query of redundant tissue information. Use of a cache is recommended with the -report option.");

    System.out.println("-memory Uses the flat file representation of TissueInfo and holds it in memory. Two files are required: ti_to and ti_seq. The pathnames of these files must be provided through the tissueinfo.path.ti_[to/seq] properties in crover.prp");

    System.out.println("-of\tTurns on \"Organism Fast\" mode. Only activated in conjunction with -organism and -memory. Limits the amount of TissueInfo data held in memory. Data is only kept if it originates from the organisms specified through -organism." +
        " When -of is invoked, hits from organisms not specified by -organism are labelled as null in the result files (report,\n\tdata, cancer)");

    System.out.println("-ser\tfilename into which to put the cache");

    System.out.println("-cancerReport\n" +
        "\toutputs a result file where each line includes the query sequence accession number, the EST accession number, and a '+' or a '-' to indicate whether the EST comes from a tumor library or not, respectively");

    System.out.println("-useNulls\n"
        + "\tUses the tissue information derived from those sequences which do not have a tag tissue in dbEST.\n"
        + "\t This information is not as certain as the dbEST-derived information. This option cannot yet be used " +
        "with the memory or cache options.");

    System.out.println("-divideLibraries\n"
        + "\tDivides up into two groups the normal libraries that ESTs matching a query sequence come from.");

    System.out.println("-libraryDivisionTissue\ttissue"
        + "\n\tThe specific tissue that the libraries should come from. If this is used the -divideLibraries option is assumed.");

    System.out.println("-libraryDivisionSeed\tseed"
        + "\n\tThe seed used when shuffling libraries. If this is used the -divideLibraries option is assumed.");

    System.out.println("-printLibraries\n"
        + "\tPrints the number of ESTs for each different library.");

    System.out.println("-splitOnMEI\n"
        + "\tDivides the libraries on the tissue the query sequence is most expressed in.");

    System.out.println("Note: when using tissues names of two words or greater "
        + "with the -isSpecificTo, -isExpressedIn or -numExpressedIn  options, "
        + "please separate the words by underscores.");
  }

  /////////////////////////////////
  ////////////main//////////////////
  ////////////////////////////////

  public static void main(final String[] args) {
    final TIQuerySql tiq = new TIQuerySql();
    // -help is checked before anything else, so it wins over all other options and exits with
    // status 0 without parsing them.
    if (CLI.isKeywordGiven(args, "-help")) {
      printHelpFile();
      System.exit(0);
    }
    tiq.runTIQuery(args);
  }

  ///////////////////////////////////
  ///////////runTIQuery///////////////
  /////////////////////////////////
  private void runTIQuery(final String[] args) {
    //parse cmd line options
    try {
      // The order matters: names must be cleaned before setUpResultsTable builds column names from
      // them, and the table must exist before any tiac file is processed.
      setParameters(args);
      LOG.info("Processing " + numTiacs + " tiac files");

      LOG.debug("Output data format is " + dataFormat);

      // Underscores become spaces, so "bone_marrow" on the command line yields the column
      // "expressed in (bone marrow)", and ColumnIndexCache later builds the same name from the
      // same cleaned list.
      cleanTissueNames();
      cleanDevStageNames();

      //all column types added to table
      setUpResultsTable();

      // Database access is set up once for all files; if it fails, the catch below ends the run
      // before any file is read.
      initializeTissueInfo();

      //for each tiac file, processTiacFile
      for (int tiacFileNumber = 0; tiacFileNumber < numTiacs;
           tiacFileNumber++) {
        String tiacFilename = "";
        try {
          tiacFilename = tiacFiles.get(tiacFileNumber);
          // A missing tiac file only prints a message and the loop moves on to the next file; any
          // other exception leaves the loop through the outer catches and skips the remaining
          // files.
          processTiacFile(tiacFilename);
        }
        catch (FileNotFoundException e) {
          System.err.println("Cannot open input file(s). (" + tiacFilename +
                             ")\n" +
                             "Please check that you have given the correct file name\n");
        }

      }

    }
    catch (TissueInfoNotAvailableException e) {
      // TissueInfo could not be reached at start-up or while querying; the run ends here.
      System.err.println("Cannot access database");
      e.printStackTrace();
    }
    catch (MarshalException e) {
      // These catches only print the stack trace; the run ends and no further tiac files are
      // processed.
      e.printStackTrace();
    }
    catch (ValidationException e) {
      e.printStackTrace();
    }
    catch (InvalidColumnException e) {
      e.printStackTrace();
    }
    catch (ColumnTypeException e) {
      e.printStackTrace();
    }
    catch (TypeMismatchException e) {
      e.printStackTrace();
    }
    catch (UnsupportedColumnTypeException e) {
      e.printStackTrace();
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }


  ///////////////////////////////////
  //////////setParameters //////////////
  //////////////////////////////////
  private void setParameters(final String[] args) throws IOException {
    BufferedReader br;
    String s1;
    String f;

    //Must have at least one tiac file or list of tiac files option
    final boolean singleTiac = CLI.isKeywordGiven(args, "-tiac");
    final boolean multipleTiac = CLI.isKeywordGiven(args, "-tiacs");
    if (!(singleTiac || multipleTiac)) {
      System.err.println(
          "usage: TIQuerySql -tiac <sequence file> or -tiacs < " +
          "file with list of tiac filenames> ");
      System.err.println(" -tiac option or -tiacs option is required.");
      System.exit(10);
    }
    //if just one tiac file
    if (singleTiac) {
      tiacFiles.add(getTiacFile(args));
    }
    else {
      //multiple files
      final BufferedReader tiacBr = new BufferedReader(new FileReader(
          getTiacsFile(args)));
      String tiacLine;
      // Each line is one tiac path; lines starting with '#' are skipped and the others are
      // trimmed.
      while ((tiacLine = tiacBr.readLine()) != null) {
        //Ignore commented tiacLines
        if (!tiacLine.startsWith("#")) {
          tiacFiles.add(tiacLine.trim());
        }
      }
    }
    // numTiacs above 1 makes processTiacFile add the tiac name to each output file name.
    numTiacs = tiacFiles.size();

    //Filter query sequences by accession number
    final boolean accs = CLI.isKeywordGiven(args, "-accs");
    if (accs) {
      final String accsFile = CLI.getOption(args, "-accs", null);
      br = new BufferedReader(new FileReader(accsFile));
      String line;
      // Lines are kept as read, untrimmed, and must equal a query accession exactly, since
      // processTiacFile tests them with List.contains.
      while ((line = br.readLine()) != null) {
        specificAcc.add(line);
      }
    }
    final boolean acc = CLI.isKeywordGiven(args, "-acc");
    if (acc) {
      final String[] addedAcc = CLI.getOptions(args, "-acc");
      // -acc may be repeated; its values are appended to any read from the -accs file.
      specificAcc.addAll(Arrays.asList(addedAcc));
    }
    if (acc || accs) {
      addAcc = true;
      LOG.debug("List has " + specificAcc.size() + " elements");
    }

    //reading in tissues to test for specificity in the following tissue files
    if (CLI.isKeywordGiven(args, "-isSpecificToFile")) {
      f = CLI.getOption(args, "-isSpecificToFile", null);
      try {
        br = new BufferedReader(new FileReader(f));
        LOG.debug("Reading tissue file");
        System.out.println("Reading tissue file");
        while ((s1 = br.readLine()) != null) {
          // The contains check keeps the list free of duplicates, so setUpResultsTable never adds
          // the same column twice.
          if (!istTissues.contains(s1)) {
            istTissues.add(s1);
          }
        }
        ist = true;
      }
      catch (FileNotFoundException e) {
        System.out.println(
            "Cannot find file specified as argument to -isSpecificToFile. Option will be ignored.");
        ist = false;
      }
    }

    String[] currArray;

    //isSpecificTo single tissue
    if (CLI.isKeywordGiven(args, "-isSpecificTo")) {
      // Values may come both from -isSpecificToFile and from repeated -isSpecificTo options; the
      // duplicate check merges them.
      ist = true;
      currArray = CLI.getOptions(args, "-isSpecificTo");
      for (final String currElement : currArray) {
        if (!istTissues.contains(currElement)) {
          istTissues.add(currElement);
        }
      }
    }

    //set isExpressedIn file
    if (CLI.isKeywordGiven(args, "-isExpressedInFile")) {
      f = CLI.getOption(args, "-isExpressedInFile", null);
      try {
        br = new BufferedReader(new FileReader(f));
        LOG.debug("Reading tissue file");
        System.out.println("Reading tissue file");
        while ((s1 = br.readLine()) != null) {
          if (!ieiTissues.contains(s1)) {
            ieiTissues.add(s1);
          }

        }
        iei = true;
      }

      catch (FileNotFoundException e) {
        System.out.println(
            "Cannot find file specified as argument to -isExpressedInFile. " +
            "Option will be ignored.");
        iei = false;
      }

    }

    //isExpressedIn single tissue
    if (CLI.isKeywordGiven(args, "-isExpressedIn")) {
      // Works like the -isSpecificTo block, filling ieiTissues for the "expressed in" columns.
      iei = true;
      currArray = CLI.getOptions(args, "-isExpressedIn");
      for (final String currElement : currArray) {
        if (!ieiTissues.contains(currElement)) {
          ieiTissues.add(currElement);
        }
      }
    }

    //numExpressedIn file
    if (CLI.isKeywordGiven(args, "-numExpressedInFile")) {
      f = CLI.getOption(args, "-numExpressedInFile", null);
      try {
        br = new BufferedReader(new FileReader(f));
        LOG.debug("Reading tissue file");
        System.out.println("Reading tissue file");
        while ((s1 = br.readLine()) != null) {
          System.out.println(s1);
          if (!neiTissues.contains(s1)) {
            neiTissues.add(s1);
          }

        }
        nei = true;
      }
      catch (FileNotFoundException e) {
        System.out.println(
            "Cannot find file specified as argument to -numExpressedInFile. " +
            "Option will be ignored.");
        nei = false;
      }

    }
    //numExpressedIn single tissue
    if (CLI.isKeywordGiven(args, "-numExpressedIn")) {
      // Fills neiTissues for the "times expressed in" integer columns.
      nei = true;
      currArray = CLI.getOptions(args, "-numExpressedIn");
      for (final String currElement : currArray) {
        if (!neiTissues.contains(currElement)) {
          neiTissues.add(currElement);
        }
      }
    }

    //expressedInDevFile
    if (CLI.isKeywordGiven(args, "-expDevFile")) {
      f = CLI.getOption(args, "-expDevFile", null);
      try {
        br = new BufferedReader(new FileReader(f));
        LOG.debug("Reading dev stage file");
        System.out.println("Reading dev stage file");
        while ((s1 = br.readLine()) != null) {

          if (!edevStages.contains(s1)) {
            edevStages.add(s1);
          }
        }
        edev = true;
      }

      catch (FileNotFoundException e) {
        System.out.println(
            "Cannot find file specified as argument to -devFile. " +
            "Option will be ignored.");
        edev = false;
      }

    }

    //expressed in dev stage
    if (CLI.isKeywordGiven(args, "-expDevStage")) {
      // Stage lists follow the same pattern as tissues: a file option first, then repeatable
      // single values, merged without duplicates.
      edev = true;
      currArray = CLI.getOptions(args, "-expDevStage");
      for (final String currElement : currArray) {
        if (!edevStages.contains(currElement)) {
          edevStages.add(currElement);
        }
      }
    }

    //specific to dev stage file
    if (CLI.isKeywordGiven(args, "-specDevFile")) {
      f = CLI.getOption(args, "-specDevFile", null);
      try {
        br = new BufferedReader(new FileReader(f));
        LOG.debug("Reading dev stage file");
        System.out.println("Reading dev stage file");
        while ((s1 = br.readLine()) != null) {
          if (!sdevStages.contains(s1)) {
            sdevStages.add(s1);
          }
        }
        sdev = true;
      }

      catch (FileNotFoundException e) {
        System.out.println(
            "Cannot find file specified as argument to -devFile. " +
            "Option will be ignored.");
        sdev = false;
      }

    }

    //specific to dev stage
    if (CLI.isKeywordGiven(args, "-specDevStage")) {
      sdev = true;
      currArray = CLI.getOptions(args, "-specDevStage");
      for (final String currElement : currArray) {
        if (!sdevStages.contains(currElement)) {
          sdevStages.add(currElement);
        }
      }
    }

    //numDevFile
    if (CLI.isKeywordGiven(args, "-numDevFile")) {
      f = CLI.getOption(args, "-numDevFile", null);
      try {
        br = new BufferedReader(new FileReader(f));
        LOG.debug("Reading dev stage file");
        System.out.println("Reading dev stage file");
        while ((s1 = br.readLine()) != null) {
          if (!ndevStages.contains(s1)) {
            ndevStages.add(s1);
          }
        }
        ndev = true;
      }

      catch (FileNotFoundException e) {
        System.out.println(
            "Cannot find file specified as argument to -devFile. " +
            "Option will be ignored.");
        ndev = false;
      }

    }

    //numDevStage
    if (CLI.isKeywordGiven(args, "-numDevStage")) {
      ndev = true;
      currArray = CLI.getOptions(args, "-numDevStage");
      for (final String currElement : currArray) {
        if (!ndevStages.contains(currElement)) {
          ndevStages.add(currElement);
        }
      }
    }

    //boolean for tissue specific
    its = CLI.isKeywordGiven(args, "-isTissueSpecific");

    //boolean for most expressed in
    mei = CLI.isKeywordGiven(args, "-mostExpressedIn");
    // Extra features
    cancerOption = CLI.isKeywordGiven(args, "-cancer");

    // The cancer option forces the "most expressed in" column, so -cancer always yields it.
    if (cancerOption) {
      mei = true;
    }

    //boolean for numPlant
    np = CLI.isKeywordGiven(args, "-numPlant");

    //boolean for all tissues summary string
    ats = CLI.isKeywordGiven(args, "-tissueSummary");

    //boolean with report option
    rep = CLI.isKeywordGiven(args, "-report");

    //boolean for null count option
    nc = CLI.isKeywordGiven(args, "-nullCount");

    devStageSummary = CLI.isKeywordGiven(args, "-devSummary");

    //boolean for filtering by organism
    filterByOrganism = CLI.isKeywordGiven(args, "-organism");

    cancerRep = CLI.isKeywordGiven(args, "-cancerReport");

    //purity and name of output file
    purity = CLI.getDoubleOption(args, "-purity", 0.95);
    outFilePrefix = CLI.getOption(args, "-out", "TIQuery");

    //filename for serialized cache file
    cacheFile = CLI.getOption(args, "-ser", null);

    // First read as plain values; overwritten below when -organism is present.
    organism = CLI.getOptions(args, "-organism", null);

    useAudicClaverieTest = CLI.isKeywordGiven(args, "-audic-claverie-test");

    useNulls = CLI.isKeywordGiven(args, "-useNulls");

    if (filterByOrganism) {
      try {
        // Each -organism value is read as a two-part option; if that throws
        // WrongArgumentTypeException, filtering is turned off and organism keeps the earlier
        // value.
        organism = CLI.getTwoPartOptions(args, "-organism");
      }
      catch (WrongArgumentTypeException e) {
        System.out.println(
            "Accession numbers will not be filtered by organism.");
        filterByOrganism = false;
      }
    }

    divideLibraries = CLI.isKeywordGiven(args, "-divideLibraries");
    libraryTissue = CLI.getOption(args, "-libraryDivisionTissue", null);
    boolean hasSeed = CLI.isKeywordGiven(args, "-libraryDivisionSeed");
    // Without -libraryDivisionSeed the seed is the current time, so two runs can divide libraries
    // differently; giving a seed makes the division repeatable.
    divisionSeed = CLI.getLongOption(args, "-libraryDivisionSeed", new Date().getTime());
    printLibraries = CLI.isKeywordGiven(args, "-printLibraries");

    // Naming a division tissue or a seed implies -divideLibraries.
    if (libraryTissue != null || hasSeed) {
      divideLibraries = true;
    }

    splitOnMEI = CLI.isKeywordGiven(args, "-splitOnMEI");

    // Matching is case-insensitive and the stored value is normalized to one of the two names; an
    // unknown value prints a message and keeps InsightfulMiner.
    final String dataFormatChoice = CLI.getOption(args, "-format", null);
    if (dataFormatChoice != null) {
      if (DEFAULT_DATA_FORMAT.equalsIgnoreCase(dataFormatChoice)) {
        this.dataFormat = DEFAULT_DATA_FORMAT;
      }
      else if ("Mineset".equalsIgnoreCase(
          dataFormatChoice)) {
        this.dataFormat = "Mineset";
      }
      else {
        System.out.println("Data format not recognized. The default data format (" +
            DEFAULT_DATA_FORMAT + ") is used instead.");
      }
    }
  }


  ///////////////////////////////////////////
  /////////////cleanTissueNames /////////////
  ///////////////////////////////////////////
  //clean the tissue names
  private void cleanTissueNames() {
    //clean isExpressedIn tissue names
    for (int a = 0; a < ieiTissues.size(); a++) {
      // Replaces every underscore with a space in place, so "adipose_tissue" becomes "adipose
      // tissue" before any column is named.
      String arrayElement = ieiTissues.get(a);
      arrayElement = arrayElement.replace('_', ' ');
      ieiTissues.set(a, arrayElement);
    }
    //clean isSpecificTo tissue names
    for (int a = 0; a < istTissues.size(); a++) {
      String arrayElement = istTissues.get(a);
      arrayElement = arrayElement.replace('_', ' ');
      istTissues.set(a, arrayElement);
    }
    //clean numExpressedIn tissue names
    for (int a = 0; a < neiTissues.size(); a++) {
      String arrayElement = neiTissues.get(a);
      arrayElement = arrayElement.replace('_', ' ');
      neiTissues.set(a, arrayElement);
    }
  }
  //clean dev stage names
  private void cleanDevStageNames() {
    // Same underscore-to-space rewrite for the three developmental stage lists.
    for (int a = 0; a < edevStages.size(); a++) {
      String arrayElement = edevStages.get(a);
      arrayElement = arrayElement.replace('_', ' ');
      edevStages.set(a, arrayElement);
    }
    for (int a = 0; a < sdevStages.size(); a++) {
      String arrayElement = sdevStages.get(a);
      arrayElement = arrayElement.replace('_', ' ');
      sdevStages.set(a, arrayElement);
    }
    for (int a = 0; a < ndevStages.size(); a++) {
      String arrayElement = ndevStages.get(a);
      arrayElement = arrayElement.replace('_', ' ');
      ndevStages.set(a, arrayElement);
    }
  }
  /////////////////////////////////////////////////////////
  //////////////////////setUpResultsTable/////////////////
  ////////////////////////////////////////////////////////
  private void setUpResultsTable() throws InvalidColumnException {
    //New table
    at = new ArrayTable();

    //set initial size
    at.setInitialSize(40000);

    //set chunk
    at.setChunk(10000);

    //accession numbers
    at.addColumn(COLUMN_ACCESSION_NUMBER, String.class);
    // The accession and hit# columns always exist; the rest are added in the order below only when
    // their option is on.
    acColumnIndex = at.getColumnIndex(COLUMN_ACCESSION_NUMBER);

    at.addColumn(COLUMN_HIT_NUMBER, int.class);
    acHitNumberIndex = at.getColumnIndex(COLUMN_HIT_NUMBER);

   // Holds how many hit accessions remain after organism filtering, taken from
   // QueryTissueSummary.getNumAcsKept.
   if (filterByOrganism) {
     at.addColumn("hit# after filtering", int.class);
     this.columnHitAfterFilteringIndex = at.getColumnIndex("hit# after filtering");
   }

   if (useNulls) {
     at.addColumn(COLUMN_NULLS_HIT_NUMBER, int.class);
     columnNullInfoHitsIndex = at.getColumnIndex(COLUMN_NULLS_HIT_NUMBER);
   }
    //add columns to array table

    //isSpecific
    if (ist) {
      // One boolean column per tissue, named "specific to (tissue)", matching
      // ColumnIndexCache.SPECIFICTO.
      for (final String tissue : istTissues) {
        final String columnName = "specific to" + " (" + tissue + ')';
        at.addColumn(columnName, boolean.class);
      }
    }

    if (its) {
      at.addColumn("tissue specific?", boolean.class);
    }

    // The plugin is loaded before its columns are added; it must exist before processTiacFile
    // calls appendData and postProcessData on it.
    if (cancerOption) {
      initializeCancerPlugin();
      cancerOptionHandler.addColumns(at);
    }

    //isExpressedIn
    if (iei) {
      for (final String tissue : ieiTissues) {
        final String columnName =
            "expressed in" + " (" + tissue + ')';
        at.addColumn(columnName, boolean.class);
      }
    }

    // Its index is stored here because processTiacFile appends to it through the field.
    if (nc) {
      at.addColumn("null count", int.class);
      nullCountColumnIndex = at.getColumnIndex("null count");
    }
    if (mei) {
      at.addColumn(COLUMN_MOST_EXPRESSED_IN, String.class);
    }
    if (nei) {
      for (final String tissue : neiTissues) {
        final String columnName =
            "times expressed in" + " (" + tissue + ')';
        at.addColumn(columnName, int.class);
      }
    }
    if (np) {
      at.addColumn("plant hits", int.class);
    }

    if (ats) {
      at.addColumn("tissue summary", String.class);
    }

    // One column per stage for each of the three stage options, built with the prefixes
    // ColumnIndexCache uses.
    if (edev) {
      for (final String devStage : edevStages) {
        final String columnName =
            "expressed in stage" + " (" + devStage + ')';
        at.addColumn(columnName, boolean.class);
      }
    }

    if (sdev) {
      for (final String devStage : sdevStages) {
        final String columnName =
            "specific to stage" + " (" + devStage + ')';
        at.addColumn(columnName, boolean.class);
      }
    }

    if (ndev) {
      for (final String devStage : ndevStages) {
        final String columnName =
            "times expressed in stage" + " (" + devStage + ')';
        at.addColumn(columnName, int.class);
      }
    }

    if (devStageSummary) {
      at.addColumn("dev stage summary", String.class);
    }

    // Two fixed columns for the division counts; the per-library columns of -printLibraries are
    // added later, while rows are filled.
    if (divideLibraries) {
      at.addColumn("Library1#", int.class);
      at.addColumn("Library2#", int.class);
    }


  }

  /**
   * Gets the shared TissueInfo instance and, only under -useNulls, the instance over the null
   * table.
   */
  private void initializeTissueInfo() throws TissueInfoNotAvailableException {

    System.out.print("Initializing TissueInfo...");
    System.out.flush();

    ti = TissueInfoJDBCImpl.getInstance();
    if (useNulls) {
      tinull = TissueInfoNullsJDBCImpl.getInstance();
      System.out.println("Using ti_null table information also");
    }

    System.out.print("done)");
    System.out.println("done");
    System.out.flush();
  }


  ///////////////////////////////////////
  //////////////process Tiac File/////////
  /////////////////////////////////////
  private void processTiacFile(final String tiacFilename) throws IOException,
      TissueInfoNotAvailableException, MarshalException,
      ValidationException, InvalidColumnException, ColumnTypeException,
      TypeMismatchException, UnsupportedColumnTypeException {

    // Empties rows left from the previous tiac file so each output holds only this file's queries.
    at.clean();

    //Read tiac file
    final File file = new File(tiacFilename);
    final Reader fr = new FileReader(file);
    System.out.println("Time started: " + DateFormat.getTimeInstance().
                       format(new Date()));
    System.out.flush();

    System.out.print("Reading " + tiacFilename + " ...");
    System.out.flush();

    //unmarshalling stage
    final Unmarshaller unmarshaller = new Unmarshaller(BlastHits.class);
    // Validation is off, so the XML is bound to BlastHits without Castor checking it.
    unmarshaller.setValidation(false);

    final BlastHits bh = (BlastHits) unmarshaller.unmarshal(fr);

    System.out.println("done");
    System.out.flush();

    //get query sequences
    final QuerySequence[] qs = bh.getQuerySequence();
    final int numQuerySequences = qs.length;

    System.out.println("Found " + numQuerySequences + " query sequences");
    //if there is more than one tiacFilename, we have to create a unique name for each one

    String outFile;

    // With several tiac files, each output name adds the file name up to its last dot, if any. For
    // example, -out TIQuery and run1.xml give TIQuery_run1.schema and TIQuery_run1.data. With a
    // single file, the prefix alone is used.
    if (numTiacs > 1) {

      final String tiacFull = file.getName();
      final int endIndex = tiacFull.lastIndexOf('.');
      final String tiacPrefix = endIndex == -1 ? tiacFull : tiacFull.substring(0, endIndex);

      outFile = outFilePrefix + "_" + tiacPrefix;
    }
    else {
      outFile = outFilePrefix;
    }

    //writing report
    Writer writer = null;
    // Report and cancer report files are opened per tiac file under the same base name as the
    // table files.
    if (rep) {
      writer = new FileWriter(outFile + ".report");
    }

    Writer cancerWriter = null;
    if (cancerRep) {
      cancerWriter = new FileWriter(outFile + ".cancer");
    }


    // speedup column data entries
    final int tissueSummaryColumnIndex =
        at.getColumnIndexOrDefault("tissue summary");
    // These lookups run once per file; a column not created for the current options gets
    // getColumnIndexOrDefault's fallback, which is only used under the option that creates that
    // column.
    final int tissueSpecificColumnIndex =
        at.getColumnIndexOrDefault("tissue specific?");
    final int devStageSummaryColumnIndex =
        at.getColumnIndexOrDefault("dev stage summary");
    final int library1ColumnIndex = at.getColumnIndexOrDefault("Library1#");
    final int library2ColumnIndex = at.getColumnIndexOrDefault("Library2#");
    final int mostExpressedInColumnIndex =
        at.getColumnIndexOrDefault(COLUMN_MOST_EXPRESSED_IN);

    //for each query sequence
    for (int x = 0; x < numQuerySequences; x++) {
      // Prints progress at x = 0, 1000, 2000 and so on.
      if (x % 1000 == 0) {
        System.out.println(
            "Processing sequence " + x + " at time: " +
            DateFormat.getTimeInstance().format(
                new Date()));
      }

      // Without -acc or -accs every query is processed; otherwise only queries whose accession is
      // in specificAcc, checked by a linear scan.
      if ((addAcc && specificAcc.contains(qs[x].getAc())) || !addAcc) {

        LOG.debug("Processing sequence number: " + x + "(" + qs[x].getAc() +
                         ")");

        //get the number of hits
        final int hitcount = qs[x].getHitCount();

        //initialize array of hits
        final Hit[] hits = new Hit[hitcount];

        //get hits
        for (int z = 0; z < hitcount; z++) {
          // Hits are copied into an array so their accessions can be collected for TissueSummary
          // and LibraryDivision.
          hits[z] = qs[x].getHit(z);
        }

        //get the accession numbers for those hits
        final String[] acs = new String[hitcount];
        for (int y = 0; y < hitcount; y++) {
          acs[y] = hits[y].getAc();
        }

        final QueryTissueSummary ts;


        // The tissue summary is built from the query's own accession, limited to the given
        // organisms when -organism filtering is on.
        if (filterByOrganism) {
          //create the tissue summary with ac numbers only from a specific organism
          ts = new QueryTissueSummary(qs[x].getAc(), ti, organism);

        }
        else {
          System.err.println("Getting tissue summary");
          ts = new QueryTissueSummary(qs[x].getAc(), ti);
        }
        // Purity must be set before any result is read from ts.
        ts.setPurity(purity);

        // Each column created in setUpResultsTable gets one value per processed query below, which
        // keeps rows aligned; a new column there needs a matching append here.
        at.parseAppend(acColumnIndex, qs[x].getAc());
        at.appendIntValue(acHitNumberIndex, hitcount);

        if (filterByOrganism) {

          at.appendIntValue(columnHitAfterFilteringIndex, ts.getNumAcsKept());

        }

        // The null-table hits and the cancer columns come from a summary of the hit accessions.
        if (useNulls || cancerOption) {
          // Built over the hit accessions and shared by the null-hit column and the cancer plugin,
          // so it is created once when either needs it.
          final TissueSummary summary = filterByOrganism ? new TissueSummary(acs, tinull, ti, organism)
              : new TissueSummary(acs, tinull, ti);
          if (useNulls) {
            at.appendIntValue(columnNullInfoHitsIndex, summary.getNumAcsFromNulls());
          }
          if (cancerOption) {
            cancerOptionHandler.appendData(at, summary);
          }
        }

        if (!istTissues.isEmpty()) {

          for (final String tissue : istTissues) {
            // The index comes from the enum cache; the first query looks each column up by name
            // and later ones reuse it.
            at.appendBooleanValue(ColumnIndexCache.SPECIFICTO.getIndex(at, tissue),
                                  ts.onlyExpressedIn(tissue));
          }
        }

        if (its) {

          // The column stores the opposite of isNonSpecific().
          if (ts.isNonSpecific()) {

            at.appendBooleanValue(tissueSpecificColumnIndex, false);
          }
          else {
            at.appendBooleanValue(tissueSpecificColumnIndex, true);
          }
        }
        if (!ieiTissues.isEmpty()) {

          for (final String tissue : ieiTissues) {

            at.appendBooleanValue(ColumnIndexCache.EXPRESSEDIN.getIndex(at, tissue),
                                  ts.isExpressedIn(tissue));
          }

        }

        if (nc) {
          at.appendIntValue(nullCountColumnIndex, ts.getNullCount());
        }

        if (mei) {
          at.parseAppend(mostExpressedInColumnIndex,
                         ts.mostExpressedIn());
        }

        if (!neiTissues.isEmpty()) {
          for (final String tissue : neiTissues) {
            at.appendIntValue(ColumnIndexCache.TIMESEXPRESSEDIN.getIndex(at, tissue),
                              ts.numExpressedIn(tissue));
          }
        }
        if (np) {
          // Looked up by name for each query, since no index is stored for this column.
          at.appendIntValue(at.getColumnIndex("plant hits"),
                            ts.numPlant());
        }

        if (ats) {

          // Joins the tissues with commas, e.g. {"liver", "brain"} gives "liver,brain"; no tissues
          // give an empty string.
          final int numTissues = ts.expressedIn().length;
          final String[] tissueArray = ts.expressedIn();
          final StringBuilder tissueStr = new StringBuilder();
          for (int a = 0; a < numTissues; a++) {
            if (a == 0) {
              tissueStr.append(tissueArray[a]);
            }
            else {
              tissueStr.append(',');
              tissueStr.append(tissueArray[a]);
            }
          }
          at.parseAppend(tissueSummaryColumnIndex, tissueStr.toString());

        }

        if (!edevStages.isEmpty()) {

          for (final String devStage : edevStages) {

            at.appendBooleanValue(ColumnIndexCache.EXPRESSEDINSTAGE.getIndex(at, devStage),
                                  ts.isExpressedInDevStage(
                devStage));
          }
        }

        if (!sdevStages.isEmpty()) {

          for (final String devStage : sdevStages) {

            at.appendBooleanValue(ColumnIndexCache.SPECIFICTOSTAGE.getIndex(at,devStage),
                                  ts.onlyExpressedInDevStage(
                devStage));
          }
        }

        if (!ndevStages.isEmpty()) {
          for (final String devStage : ndevStages) {
            at.appendIntValue(ColumnIndexCache.TIMESEXPRESSEDINSTAGE.getIndex(at,devStage),
                              ts.numExpressedInDevStage(devStage));
          }
        }

        if (devStageSummary) {

          // Same comma joining as the tissue summary, over the stages the query is expressed in.
          final String[] devStageArray = ts.expressedInDevStage();
          final int numDevStages = devStageArray.length;

          System.out.println("Did we find all the stages here? " +
                             numDevStages);

          final StringBuilder devStageStr = new StringBuilder();

          for (int a = 0; a < numDevStages; a++) {
            if (a == 0) {
              devStageStr.append(devStageArray[a]);
            }
            else {
              devStageStr.append(',');
              devStageStr.append(devStageArray[a]);
            }
          }

          at.parseAppend(devStageSummaryColumnIndex, devStageStr.toString());
        }

        if (divideLibraries || printLibraries) {
          final LibraryDivision ld;
          // A named division tissue takes precedence over -splitOnMEI; with neither, libraries are
          // not restricted to a tissue.
          if (libraryTissue != null) {
            ld = new LibraryDivision(acs, ti, libraryTissue);
          }
          else if (splitOnMEI) {
            ld = new LibraryDivision(acs, ti, ts.mostExpressedIn());
          }
          else {
            ld = new LibraryDivision(acs, ti);
          }
          if (divideLibraries) {
            // The same seed is used for every query, so each division is repeatable for a fixed
            // seed.
            ld.divideLibraries(divisionSeed);
            at.appendIntValue(library1ColumnIndex, ld.getLibraryCount1());
            at.appendIntValue(library2ColumnIndex, ld.getLibraryCount2());
          }
          if (printLibraries) {
            final Map<String, Integer> libraries = ld.getLibraries();
            // A library gets its own integer column the first time any query sees it;
            // getColumnIndex throwing InvalidColumnException is the test for a new name.
            for (final String columnName : libraries.keySet()) {
              // add a column for a library the first time it is seen
              try {
                at.getColumnIndex(columnName);
              }
              catch (InvalidColumnException e) {
                at.addColumn(columnName, int.class);
              }

                // Writes into the last row, which the appends above started for this query, rather
                // than appending a new value.
                at.appendIntValue(
                    at.getColumnIndex(columnName), at.getRowNumber() - 1, libraries.get(columnName));
            }
          }
        }

        if (rep) {

          // Writes a header such as ">AC123 seq_5" followed by the residue codes; without an
          // accession only "seq_5" is used.
          if (qs[x].getAc() != null) {
            writer.write("\n>" + qs[x].getAc() +
                         " seq_" + x + '\n' + qs[x].getResidueCodes() + '\n');
          }
          else {
            writer.write("\n>seq_" + x + '\n' + qs[x].getResidueCodes() + '\n');
          }

          final Collection<TissueDetails> qsEsts = ts.getEstDetails();
          for (final TissueDetails t : qsEsts) {
            // One line per EST: accession, an empty field, organism, two empty fields, then the
            // raw tissue, all tab-separated.
            writer.write(
                t.getAc() + "\t" +
                "\t" + t.getOrganism() + "\t" +
                "\t" + "\t" + t.getRawTissue() + '\n');

          }

          // Flushed after each query so the report grows as sequences are processed.
          writer.flush();
        }

        if (cancerRep) {
          //write one line per EST with the query sequence ac, the est ac and
          //'+' if the EST comes from a cancer tissue, '-' otherwise
          final Collection<TissueDetails> qsEsts = ts.getEstDetails();
          for (final TissueDetails t : qsEsts) {
            // with -organism, only the ESTs of the given organisms are curated and listed
            if (filterByOrganism && t.getCuratedTissue() == null) {
              continue;
            }
            if (qs[x].getAc() != null) {
              // '+' when the curated tissue is marked cancer, '-' otherwise; the query label is
              // its accession or "seq_" plus its position.
              if (t.getCuratedTissue().isCancer()) {
                cancerWriter.write(
                    qs[x].getAc() + "\t" + t.getAc() + "\t+\n");
              }
              else {
                cancerWriter.write(
                    qs[x].getAc() + "\t" + t.getAc() + "\t-\n");
              }
            }
            else {
              if (t.getCuratedTissue().isCancer()) {

                cancerWriter.write(
                    "seq_" + x + "\t" + t.getAc() + "\t+\n");
              }
              else {
                cancerWriter.write(
                    "seq_" + x + "\t" + t.getAc() + "\t-\n");
              }
            }

            cancerWriter.flush();
          }
        }

      }
    }

    // Runs once after all rows are appended and before the table is written, so its results are in
    // the output.
    if (cancerOption) {
      cancerOptionHandler.postProcessData(at,useAudicClaverieTest);
    }

    //Write out results
    System.out.print("Writing to table ... ");
    System.out.flush();


    // The schema and data go to outFile.schema and outFile.data; the data file name is also passed
    // to the writer.
    if (DEFAULT_DATA_FORMAT.equals(dataFormat)) {
      InsightfulMinerTableWriter.write(
        at, new FileWriter(outFile + ".schema"),
            new FileWriter(outFile + ".data"), outFile + ".data");
      System.out.println("done");
      System.out.flush();
    }
    else {
      MinesetTableWriter.write(at, new FileWriter(outFile + ".schema"),
                               new FileWriter(outFile + ".data"), outFile +
          ".data");
      System.out.println("done");
      System.out.flush();
    }

    // ti is written with Java serialization; if it cannot be serialized, only the exception
    // message is printed and the run continues.
    if (isCacheFileGiven && (cacheFile != null)) {
      try {

        final ObjectOutput out =
            new ObjectOutputStream(new FileOutputStream(new File(cacheFile)));
        out.writeObject(ti);
        out.close();
      }
      catch (NotSerializableException e) {
        System.err.println(e.getMessage());
      }
    }
    System.out.println("Time finished: " + DateFormat.getTimeInstance().
                       format(new Date()));
    System.out.flush();
  }

  private void initializeCancerPlugin() {
    // Returns at once when the plugin is already loaded, so one instance serves the whole run.
    if (cancerOptionHandler != null) return;

    try {
      // The plugin is found by class name at run time, so this class compiles without it; it must
      // have a public no-argument constructor.
      @SuppressWarnings("unchecked") final Class clazz =
          Class.forName(
          "edu.nornedor.med.icb.tissueinfo.cancer.plugin.CancerOptionHandler");
      cancerOptionHandler = (OptionHandler) clazz.newInstance();
    }
    catch (ClassNotFoundException e) {
      // Without the plugin, -cancer cannot work and the program ends with status 10.
      System.err.println(
          "Cannot load plugin edu.nornedor.med.icb.tissueinfo.cancer.plugin.CancerOptionHandler. "
              + "This plugin is required for option -cancer. ");
      System.exit(10);
    }
    catch (IllegalAccessException e) {
      // Access and instantiation failures are turned into InternalError carrying the original
      // message.
      throw new InternalError(
          "Unable to initialize cancer plugin. Details may be specified below." +
          e.getMessage());
    }
    catch (InstantiationException e) {
      throw new InternalError(
          "Unable to initialize cancer plugin. Details may be specified below." +
          e.getMessage());
    }
  }

}
