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
        // Clears any earlier translation, then reads the view's untranslated position on screen
        // before the layout that the insets change brings.
        view.setTranslationY(0f);
        view.getLocationOnScreen(location);
        startY = location[1];
    }

    @Override
    public void onStart(AnimationStep animation) {
        view.getLocationOnScreen(location);
        // Start Y minus end Y, read after the layout. For example, start 900 and end 500 give 400,
        // and translating by 400 draws the view back at its starting place until onProgress
        // moves it.
        offset = startY - location[1];
        view.setTranslationY(offset);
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
        // The animation is over: the view stays at its laid-out place.
        view.setTranslationY(0f);
        return bounds;
    }
}
