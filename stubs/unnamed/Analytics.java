// Stand-in for the library composable that renders an item's index and value as a leaf node.
package unnamed;

public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public void render(int index, ContextValue modifier, Object value, ComposerImpl composer, int changed) {
        Updater.emit((Composer) composer, modifier.then("analytics", index, value));
    }
}
