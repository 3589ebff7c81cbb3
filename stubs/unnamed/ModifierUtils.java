// Stand-in for Compose's materializeModifier; with no composed elements the chain is already final.
package unnamed;

public final class ModifierUtils {
    public static ContextValue materialize(Composer composer, ContextValue modifier) {
        return modifier;
    }
}
