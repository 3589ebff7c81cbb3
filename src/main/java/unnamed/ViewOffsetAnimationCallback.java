package unnamed;

import android.view.View;

import java.util.List;

public final class ViewOffsetAnimationCallback extends AnimationCallback {
    public final View view;
    public final int[] location = new int[2];
    public int startY;
    public int offset;

    public ViewOffsetAnimationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public void onPrepare(AnimationStep animation) {
        // Clears any earlier translation so that onStart reads the view's untranslated position on
        // screen.
        view.setTranslationY(0f);
    }

    @Override
    public void onStart(AnimationStep animation) {
        view.getLocationOnScreen(location);
        startY = location[1];
    }

    @Override
    public InsetsCompat onProgress(InsetsCompat insets, List runningAnimations) {
        for (AnimationStep animation : (List<AnimationStep>) runningAnimations) {
            // Follows the first animation whose type mask has bit 8 set.
            if ((animation.impl.getTypeMask() & 8) != 0) {
                float fraction = animation.impl.getInterpolatedFraction();
                float translation = MathUtils.lerp(fraction, offset, 0);
                view.setTranslationY(translation);
                break;
            }
        }
        return insets;
    }

    @Override
    public InsetsSnapshot onEnd(AnimationStep animation, InsetsSnapshot bounds) {
        view.getLocationOnScreen(location);
        int y = location[1];
        // Start Y minus end Y. For example, start 900 and end 500 give 400, and translating by 400
        // draws the view back at its starting place.
        offset = startY - y;
        view.setTranslationY(offset);
        return bounds;
    }
}
