package edu.priridor.crover.test;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a program's main in a child JVM, as a user starts it, since many mains call System.exit.
 */
public final class Mains {

    /** The exit status of the program run last. */
    public static int status;

    private Mains() {
    }

    /**
     * @param dir the working directory
     * @param props system properties as "key=value"
     * @return what the program printed on stdout and stderr
     */
    public static String run(final File dir, final String[] props, final Class<?> main,
            final String... args) throws IOException, InterruptedException {
        // The child uses the same java and classpath as the caller. The properties go before the
        // class name so they become system properties, not program arguments.
        final List<String> cmd = new ArrayList<String>();
        cmd.add(System.getProperty("java.home") + "/bin/java");
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        for (final String p : props) {
            cmd.add("-D" + p);
        }
        cmd.add(main.getName());
        cmd.addAll(Arrays.asList(args));
        // stdout and stderr both go to one temp file rather than a pipe, so the child can never
        // block on unread output before waitFor returns.
        final File log = File.createTempFile("main", ".log");
        final Process process = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true)
                .redirectOutput(log).start();
        // There is a single shared slot, overwritten by every run. Read it right after the run it
        // belongs to, and not from parallel runs.
        status = process.waitFor();
        final String out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        log.delete();
        return out;
    }

    /** Writes text to a file in dir and returns the file. */
    public static File write(final File dir, final String name, final String text)
            throws IOException {
        final File f = new File(dir, name);
        // This replaces any existing file of that name and writes UTF-8.
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    public static String read(final File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
