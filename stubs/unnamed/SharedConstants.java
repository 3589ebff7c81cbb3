// Stand-in for the library's shared resource keys and its content composable, which renders an item with its callback as a leaf node.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SharedConstants {
    public static final String PRIMARY = "primary";
    public static final String SECONDARY = "secondary";

    public static void renderContent(ContextValue modifier, int index, Function1 callback, ActionSpec action, ComposerImpl composer, int changed) {
        Updater.emit((Composer) composer, modifier.then("content", index, callback, action.value));
    }
}
