// Stand-in for media3's bundleable creator: pairs the to-bundle and from-bundle functions of a type.
package unnamed;

public final class Bundler {
    public final ListFactory toBundle;
    public final BundleTransform fromBundle;

    public Bundler(ListFactory toBundle, BundleTransform fromBundle) {
        this.toBundle = toBundle;
        this.fromBundle = fromBundle;
    }
}
