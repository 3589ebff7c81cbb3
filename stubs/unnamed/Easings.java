// Stand-in for Compose's easing constants: the spinner's steady rotation easing.
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class Easings {
    public static final TimeInterpolator spinEasing = new LinearInterpolator();
}
