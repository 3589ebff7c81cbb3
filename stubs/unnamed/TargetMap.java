// Stand-in for the ArrayMap of a vector's named targets: names to the renderer or group they name.
package unnamed;

import java.util.HashMap;

public final class TargetMap extends HashMap<String, Object> {
    public TargetMap(int capacity) {
        super(capacity);
    }
}
