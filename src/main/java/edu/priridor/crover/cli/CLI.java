package edu.priridor.crover.cli;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.IOUtils;

/**
 * Command-line options and settings. Options are read as "-opt value" pairs; settings come from
 * crover.prp in the working directory, where a JVM system property of the same key wins.
 */
public final class CLI {

    /** the settings file read from the working directory */
    public static final String PROPERTIES_FILE = "crover.prp";

    /**
     * Loaded on first use by loadProperties and kept for the life of the class.
     */
    private static Properties properties;

    private CLI() {
    }

    /**
     * @return the argument following the first occurrence of opt, or def.
     */
    public static String getOption(final String[] args, final String opt, final String def) {
        // The scan stops one before the end, so an opt given last has no value and gives def. The
        // following argument is taken even when it is another option.
        for (int i = 0; i < args.length - 1; i++) {
            if (opt.equals(args[i])) {
                return args[i + 1];
            }
        }
        return def;
    }

    /**
     * @return the argument following each occurrence of opt; empty when opt is not given.
     */
    public static String[] getOptions(final String[] args, final String opt) {
        final List<String> values = new ArrayList<String>();
        // Like getOption, an occurrence given last is ignored.
        for (int i = 0; i < args.length - 1; i++) {
            if (opt.equals(args[i])) {
                values.add(args[i + 1]);
            }
        }
        return values.toArray(new String[values.size()]);
    }

    /**
     * @return the argument following each occurrence of opt, or def when opt is not given.
     */
    public static String[] getOptions(final String[] args, final String opt, final String[] def) {
        final String[] values = getOptions(args, opt);
        // def itself is returned, not a copy.
        return values.length == 0 ? def : values;
    }

    /**
     * @return the two arguments following each occurrence of opt, joined by a space, such as
     * "Homo sapiens".
     * @throws WrongArgumentTypeException when an occurrence is not followed by two arguments.
     */
    public static String[] getTwoPartOptions(final String[] args, final String opt)
            throws WrongArgumentTypeException {
        final List<String> values = new ArrayList<String>();
        // Unlike the single-value lookups, this scan reaches the last argument, so an opt given
        // near the end throws rather than being ignored.
        for (int i = 0; i < args.length; i++) {
            if (opt.equals(args[i])) {
                if (i + 2 >= args.length) {
                    throw new WrongArgumentTypeException(opt + " needs two arguments");
                }
                values.add(args[i + 1] + " " + args[i + 2]);
            }
        }
        return values.toArray(new String[values.size()]);
    }

    public static boolean isKeywordGiven(final String[] args, final String keyword) {
        for (final String arg : args) {
            if (keyword.equals(arg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true when keyword is given, def otherwise.
     */
    public static boolean isKeywordGiven(final String[] args, final String keyword,
            final boolean def) {
        // With def true, the result is always true.
        return isKeywordGiven(args, keyword) || def;
    }

    public static int getIntOption(final String[] args, final String opt, final int def) {
        final String value = getOption(args, opt, null);
        // Only an absent opt gives def. A value that is not a number throws NumberFormatException,
        // as do the long and double lookups.
        return value == null ? def : Integer.parseInt(value);
    }

    public static long getLongOption(final String[] args, final String opt, final long def) {
        final String value = getOption(args, opt, null);
        return value == null ? def : Long.parseLong(value);
    }

    public static double getDoubleOption(final String[] args, final String opt,
            final double def) {
        final String value = getOption(args, opt, null);
        return value == null ? def : Double.parseDouble(value);
    }

    /**
     * @return the setting of key: the system property when set, else crover.prp's; null when
     * neither holds it.
     */
    public static String getProperty(final String key) {
        // Checked on every call, so a system property set later still overrides the file.
        final String value = System.getProperty(key);
        return value != null ? value : loadProperties().getProperty(key);
    }

    public static String getProperty(final String key, final String def) {
        final String value = getProperty(key);
        return value == null ? def : value;
    }

    /**
     * Read once, under the class lock. A missing or unreadable file is not tried again, and the
     * properties read before a failure stay. Properties.load reads the file as ISO-8859-1.
     */
    private static synchronized Properties loadProperties() {
        if (properties == null) {
            properties = new Properties();
            InputStream in = null;
            try {
                in = new FileInputStream(PROPERTIES_FILE);
                properties.load(in);
            } catch (IOException e) {
                // no settings file: only system properties are seen
            } finally {
                // closeQuietly accepts the null left when the file cannot be opened.
                IOUtils.closeQuietly(in);
            }
        }
        return properties;
    }
}
