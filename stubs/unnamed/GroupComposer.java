// Stand-in for the composer view that skips groups; unnamed.Composer implements it.
package unnamed;

public interface GroupComposer extends ComposerBase {
    boolean skipping();

    void skipCurrentGroup();
}
