/*
 * Sets up an animated border modifier: the constructor stores the four value producers, clamps the
 * starting progress and registers one animator with the base class. The cancel and restart
 * overrides then drive that same handle.
 */
package unnamed;

public final class AnimatedBorderModifier extends AnimatedModifierBase {
    public Producer fromValue;
    public Producer toValue;
    public Producer fromTarget;
    public Producer toTarget;
    public float progress;
    public final float[] vectorBuffer;
    public final AnimatorHandle animator;

    public AnimatedBorderModifier(float progress, float width, float height, float radius, long duration, long delay, Producer fromValue, Producer toValue, Producer fromTarget, Producer toTarget, EasingCurve fromInterpolator, EasingCurve toInterpolator) {
        super(duration, delay, fromInterpolator, toInterpolator, width, height, radius);
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.fromTarget = fromTarget;
        this.toTarget = toTarget;
        // Clamps progress into [0, 1]; for example 1.5 becomes 1.0 and -0.2 becomes 0.0.
        if (progress < 0.0f) {
            progress = 0.0f;
        }
        if (progress > 1.0f) {
            progress = 1.0f;
        }
        this.progress = progress;
        this.vectorBuffer = new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        // The tick receives this instance, and the one handle is both registered via addAnimator
        // and kept for cancel and restart.
        AnimatorHandle animator = AnimatorFactory.create(new AnimationTick(this, 0));
        this.addAnimator(animator);
        this.animator = animator;
    }

    @Override
    public final void cancelAnimation() {
        Animations.cancel(this.animator);
    }

    @Override
    public final void restartAnimation() {
        this.animator.start();
    }
}
