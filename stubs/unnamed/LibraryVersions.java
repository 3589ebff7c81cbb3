// Stand-in for ML Kit's LibraryVersion: reads "version" from /<library>.properties on the class path, "UNKNOWN" when absent, once per library.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class LibraryVersions {
    public static final LibraryVersions INSTANCE = new LibraryVersions();
    private final ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();

    public String lookup(String libraryName) {
        return versions.computeIfAbsent(libraryName, name -> {
            Properties properties = new Properties();
            try (InputStream in = LibraryVersions.class.getResourceAsStream("/" + name + ".properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (IOException e) {
            }
            return properties.getProperty("version", "UNKNOWN");
        });
    }
}
