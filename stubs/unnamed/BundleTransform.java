// Stand-in for media3's cue-from-bundle function: the transform half of the cue bundler.
package unnamed;

public final class BundleTransform {
    public static final BundleTransform INSTANCE = new BundleTransform();
}
