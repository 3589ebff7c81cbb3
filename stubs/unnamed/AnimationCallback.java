// Stand-in for androidx.core's WindowInsetsAnimationCompat.Callback: the steps of an insets animation.
package unnamed;

import java.util.List;

public abstract class AnimationCallback {
    public AnimationCallback(int dispatchMode) {
    }

    public abstract void onPrepare(AnimationStep animation);

    public abstract void onStart(AnimationStep animation);

    public abstract InsetsCompat onProgress(InsetsCompat insets, List runningAnimations);

    public abstract InsetsSnapshot onEnd(AnimationStep animation, InsetsSnapshot bounds);
}
