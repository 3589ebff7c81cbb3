// Stand-in for Compose's Modifier.padding(horizontal, vertical); omitted sides are 0.
package unnamed;

public final class PaddingModifiers {
    public static ContextValue padding(ContextValue modifier, float horizontal, float vertical, int defaults) {
        return modifier.then("padding", horizontal, vertical);
    }
}
