// Stand-in for androidx.core's WindowInsetsAnimationCompat: the platform insets animation it wraps.
package unnamed;

import android.view.WindowInsetsAnimation;

public final class AnimationStep {
    public final WindowInsetsAnimation impl;

    public AnimationStep(WindowInsetsAnimation impl) {
        this.impl = impl;
    }
}
