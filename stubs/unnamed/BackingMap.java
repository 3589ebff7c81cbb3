// Stand-in for Guava's AbstractMapBasedMultimap: a map-like object over its backing map.
package unnamed;

import java.util.Map;

public class BackingMap extends MapViewBase {
    public final Map backingData;

    public BackingMap(Map backingData) {
        this.backingData = backingData;
    }
}
