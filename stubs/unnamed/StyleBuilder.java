// Stand-in for Compose's SemanticsPropertyReceiver: the properties set on a node, by key.
package unnamed;

import java.util.LinkedHashMap;

public final class StyleBuilder extends LinkedHashMap<PropertyKey, Object> {
}
