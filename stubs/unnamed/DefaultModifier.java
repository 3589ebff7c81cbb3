// Stand-in for the empty GlanceModifier (GlanceModifier.Companion).
package unnamed;

public final class DefaultModifier implements ComposeModifier {
    public static final DefaultModifier INSTANCE = new DefaultModifier();
    public static final DefaultModifier EMPTY = INSTANCE;

    @Override
    public String toString() {
        return "GlanceModifier";
    }
}
