// Stand-in for Compose's Modifier.toggleable.
package unnamed;

/**
 * Records value, label and onToggle on the modifier chain and ignores the defaults argument.
 */
public final class ToggleableModifier {
    public static ContextValue toggleable(ContextValue modifier, boolean value, String label, Producer onToggle, int defaults) {
        return modifier.then("toggleable", value, label, onToggle);
    }
}
