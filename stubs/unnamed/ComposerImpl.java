// Stand-in for Compose's ComposerImpl view used by composable lambdas; unnamed.Composer implements it.
package unnamed;

public interface ComposerImpl extends ComposerBase {
    boolean shouldRun(int force, boolean parametersChanged);

    void skipRest();

    boolean hasChanged(Object value);

    Object nextSlot();

    void storeSlot(Object value);
}
