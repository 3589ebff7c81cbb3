// Stand-in for androidx.core's WindowInsetsAnimationCompat.BoundsCompat: the platform bounds of an insets animation.
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsSnapshot {
    public final WindowInsetsAnimation.Bounds bounds;

    public InsetsSnapshot(WindowInsetsAnimation.Bounds bounds) {
        this.bounds = bounds;
    }
}
