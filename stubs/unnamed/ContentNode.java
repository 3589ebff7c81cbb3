// Stand-in for a Compose content modifier node: the source, key and config its element gives it.
package unnamed;

public final class ContentNode<S> extends ModifierNode {
    public ContentSource<S> source;
    public ContentKey<S> key;
    public ContentConfig config;

    public ContentNode(ContentSource<S> source, ContentKey<S> key, ContentConfig config) {
        this.source = source;
        this.key = key;
        this.config = config;
    }
}
