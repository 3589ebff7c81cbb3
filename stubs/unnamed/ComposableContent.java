// Stand-in for the library composable a ComposableInvoker re-runs: renders its arguments as a leaf node.
package unnamed;

public final class ComposableContent {
    public static void render(boolean selected, Producer shape, ContextValue modifier, boolean enabled, long duration, float width,
            ComposerBase composer, int changed) {
        Updater.emit((Composer) composer, modifier.then("content", selected, shape, enabled, duration, width, changed));
    }
}
