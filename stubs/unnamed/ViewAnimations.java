// Stand-in for androidx.core's insets animation dispatch: the callbacks set on views, and starting an animation on one.
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewAnimations {
    public static final WeakHashMap<View, AnimationCallback> callbacks = new WeakHashMap<>();

    /** Tells the view's callback, if it has one, that the animation starts (its onStart takes no bounds). */
    public static void start(View view, AnimationStep animation, InsetsSnapshot bounds) {
        AnimationCallback callback = callbacks.get(view);
        if (callback != null) {
            callback.onStart(animation);
        }
    }
}
