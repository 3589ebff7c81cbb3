// Stand-in for Compose's Modifier.background.
package unnamed;

/**
 * Appends a background entry with the color and shape to the chain.
 */
public final class BackgroundModifiers {
    public static ContextValue background(ContextValue modifier, long color, Object shape) {
        return modifier.then("background", color, shape);
    }
}
