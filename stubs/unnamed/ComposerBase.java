// Stand-in for Compose's Composer interface; the working composer is unnamed.Composer.
package unnamed;

public interface ComposerBase {
}
