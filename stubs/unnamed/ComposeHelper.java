// Stand-in for Glance's element emission: puts a copy of the element into the composer's tree as a node, reused on later passes.
package unnamed;

public final class ComposeHelper {
    public static void render(EmittableComponent element, ComposerBase composerBase, int changed) {
        Composer composer = (Composer) composerBase;
        composer.startNode();
        if (composer.inserting) composer.createNode(element::copy);
        else composer.useNode();
        Updater.commit(composer);
        composer.endNode(true);
    }
}
