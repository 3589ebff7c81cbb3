// Stand-in for Compose's easing curves: the eased-in-and-out curve of the sweep keyframes.
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class EasingCurves {
    public static final TimeInterpolator keyframeEasing = new AccelerateDecelerateInterpolator();
}
