// Stand-in for Compose's obfuscated ContentDrawScope: draws the node's own content.
package unnamed;

public interface e52 {
    void drawContent();
}
