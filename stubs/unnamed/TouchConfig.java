// Stand-in for Compose's ViewConfiguration: the touch slop.
package unnamed;

public final class TouchConfig {
    public final float slop;

    public TouchConfig(float slop) {
        this.slop = slop;
    }

    public float getSlop() {
        return slop;
    }
}
