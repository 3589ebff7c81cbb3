// Stand-in for Compose's semantics property setters: each sets one node property under its key.
package unnamed;

public final class StyleProps {
    // The table of delegated properties; callers only index into it.
    public static final PropertyKey[] PROPERTIES = new PropertyKey[30];

    public static void setLabel(StyleBuilder builder, String label) {
        builder.put(StyleKeys.LABEL, label);
    }

    public static void setText(StyleBuilder builder, String text) {
        builder.put(StyleKeys.TEXT, text);
    }

    public static void setMode(StyleBuilder builder, int mode) {
        builder.put(StyleKeys.MODE, mode);
    }

    public static void setWeight(StyleBuilder builder, float weight) {
        builder.put(StyleKeys.WEIGHT, weight);
    }

    public static void setSource(StyleBuilder builder, StringSource source) {
        builder.put(StyleKeys.SOURCE, source);
    }

    public static void setKind(StyleBuilder builder, int kind) {
        builder.put(StyleKeys.KIND, kind);
    }

    // Drops every property set so far, back to the defaults.
    public static void setDefault(StyleBuilder builder) {
        builder.clear();
    }
}
