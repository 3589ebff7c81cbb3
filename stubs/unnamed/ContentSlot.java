// Stand-in for a composable content lambda with a receiver: (scope, composer, changed).
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ContentSlot extends Function3<Object, Object, Object, Object> {
}
