// Stand-in for the library's easing curve: an Android time interpolator.
package unnamed;

public interface EasingCurve extends android.animation.TimeInterpolator {
}
