/*
 * Runs Jetifier from the command line: the default configuration builds one processor, the
 * arguments become input-to-output file pairs, and a single transform call rewrites all of them.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Rewrites AARs built on the old support library to AndroidX (Jetifier): java Jetify.java in.aar out.aar ... */
public class Jetify {
    public static void main(String[] args) {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        Set<FileMapping> files = new HashSet<>();
        // Arguments are read in pairs, and a trailing unpaired one is skipped, so three arguments
        // give one mapping.
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        processor.transform(files, false);
    }
}
