// Stand-in for Guava's multimap AsMap view: a live map view of the backing map.
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class EntryMapView extends AbstractMap {
    public final Map delegate;

    public EntryMapView(BackingMap owner, Map delegate, int classId) {
        this.delegate = delegate;
    }

    @Override
    public Set entrySet() {
        return delegate.entrySet();
    }
}
