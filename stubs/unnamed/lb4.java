// Stand-in for Compose's obfuscated ComposerImpl view used by composable lambdas; unnamed.Composer implements it.
package unnamed;

public interface lb4 extends ComposerBase {
    boolean shouldRun(int force, boolean parametersChanged);

    void skipRest();

    boolean hasChanged(Object value);

    Object nextSlot();

    void storeSlot(Object value);
}
