// Stand-in for the library's frame callback: moves the border's progress to the animated value.
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationTick implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedBorderModifier modifier;

    public AnimationTick(AnimatedBorderModifier modifier, int caseId) {
        this.modifier = modifier;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        modifier.progress = (Float) animation.getAnimatedValue();
    }
}
