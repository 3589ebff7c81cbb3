// Stand-in for Compose's inlined composite-key-hash setter: sets the value, then commits the node.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntSetter {
    public static void set(int value, Composer composer, Function2 setter, Composer target) {
        Updater.set(composer, value, setter);
        Updater.commit(target);
    }
}
