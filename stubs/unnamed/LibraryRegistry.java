// Stand-in for media3's library info: keeps the names of the modules that registered themselves.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class LibraryRegistry {
    public static final Set<String> registeredModules = new HashSet<>();

    public static synchronized void registerModule(String name) {
        registeredModules.add(name);
    }
}
