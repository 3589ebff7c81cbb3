// Stand-in for the library's animated modifier base: gives each animator it registers its duration, start delay and easing.
package unnamed;

public abstract class AnimatedModifierBase {
    public final long duration;
    public final long delay;
    public final EasingCurve interpolator;

    protected AnimatedModifierBase(long duration, long delay, EasingCurve interpolator, EasingCurve reverseInterpolator, float width, float height, float radius) {
        this.duration = duration;
        this.delay = delay;
        this.interpolator = interpolator;
    }

    public void addAnimator(AnimatorHandle animator) {
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setInterpolator(interpolator);
    }

    public abstract void cancelAnimation();

    public abstract void restartAnimation();
}
