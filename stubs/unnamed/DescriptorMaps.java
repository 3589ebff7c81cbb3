// Stand-in for the property maps a field descriptor builder makes: one property, then frozen.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DescriptorMaps {
    public static HashMap singleton(Class key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map freeze(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
