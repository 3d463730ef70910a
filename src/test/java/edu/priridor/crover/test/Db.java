package edu.priridor.crover.test;

import java.io.File;
import java.io.IOException;

/**
 * Settings for a fresh HSQLDB database in a folder, the curated files of the tests, and a small
 * dbEST file.
 */
public final class Db {

    /**
     * Five entries. AA050003 has only a clone qualifier, so the import writes it to the nulls
     * file. AA030001's note wraps onto a second line. AA040002 has both a tissue_type and an Organ
     * note.
     */
    public static final String DBEST = entry("AA000008", "Homo sapiens",
            "/tissue_type=\"brain\"\n                     /dev_stage=\"adult\"\n")
        + entry("AA021633", "Homo sapiens", "/note=\"Organ: Liver; Vector: pT7T3D\"\n"
            + "                     /note=\"TAG_TISSUE=fetal liver\"\n")
        + entry("AA030001", "Mus musculus", "/note=\"Organ: kidney from a strain kept at\n"
            + "                     the lab\"\n")
        + entry("AA040002", "Homo sapiens", "/tissue_type=\"brain tumor\"\n"
            + "                     /note=\"Organ: lung\"\n")
        + entry("AA050003", "Homo sapiens", "/clone=\"IMAGE:1\"\n");

    private Db() {
    }

    private static String entry(final String ac, final String organism, final String qualifiers) {
        // Each qualifier string must end with its own newline, and each of its continuation lines
        // must carry the 21-space indent, because "//" is appended straight after it.
        return "LOCUS       " + ac + "                 200 bp    mRNA    linear   EST\n"
            + "ACCESSION   " + ac + "\n  ORGANISM  " + organism + "\n"
            + "FEATURES             Location/Qualifiers\n     source          1..200\n"
            + "                     " + qualifiers + "//\n";
    }

    /** @return the settings of a database under dir/tidb, with curated files written in dir */
    public static String[] settings(final File dir) throws IOException {
        // Every tissue and stage text that the import takes from DBEST needs an exact left-hand
        // match here, including the wrapped note once joined.
        return settings(dir, "brain\t+brain\nliver\t+liver\n"
            + "fetal liver\t+liver\nwhole brain\t+brain, +head\nbrain tumor\t+brain, /cancer\n"
            + "lung\t+lung\nkidney from a strain kept at the lab\t+kidney\n",
            "adult\t+adult\nfetal liver\t+embryo\nunknown\t!unknown\n");
    }

    /** @return the settings of a database under dir/tidb, with these curated files written in dir */
    public static String[] settings(final File dir, final String tissues, final String stages)
        throws IOException {
        // This prefix is shared by the four database keys.
        final String p = "edu.priridor.crover.db.relational.rdb.";
        // With write_delay=false and shutdown=true, a child JVM's writes reach the files under
        // dir/tidb before it exits, so the next run sees them.
        return new String[] {
            p + "url=jdbc:hsqldb:file:" + new File(dir, "tidb/ti")
                + ";sql.syntax_ora=true;hsqldb.write_delay=false;shutdown=true",
            p + "driver=org.hsqldb.jdbc.JDBCDriver", p + "login=SA",
            p + "schema=tissueinfo-schema.sql",
            "edu.priridor.crover.curated.tissue.file=" + Mains.write(dir, "tissues.txt", tissues),
            "edu.priridor.crover.curated.devStage.file=" + Mains.write(dir, "stages.txt", stages)};
    }
}
