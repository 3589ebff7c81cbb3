// Stand-in for Compose's ContentDrawScope: draws the node's own content.
package unnamed;

public interface ContentDrawScope {
    void drawContent();
}
