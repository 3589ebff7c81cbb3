// Stand-in for media3's bundle helpers: immutable copies of element lists.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class BundleUtils {
    public static final ListCursor DEFAULT_CURSOR = new ListCursor(Collections.emptyList());

    public static CueList immutableCopy(List<?> items, Bundler bundler) {
        return items.isEmpty() ? CueList.EMPTY : new CueList(items.toArray());
    }
}
