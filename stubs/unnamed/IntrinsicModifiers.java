// Stand-in for Compose's Modifier.width(IntrinsicSize).
package unnamed;

public final class IntrinsicModifiers {
    public static ContextValue width(ContextValue modifier, IntrinsicSizeMode mode) {
        return modifier.then("width", mode);
    }
}
