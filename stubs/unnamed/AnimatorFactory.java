// Stand-in for the library's animator factory: a 0-to-1 animator that reports each frame to tick.
package unnamed;

public final class AnimatorFactory {
    public static AnimatorHandle create(AnimationTick tick) {
        AnimatorHandle animator = new AnimatorHandle();
        animator.setFloatValues(0.0F, 1.0F);
        animator.addUpdateListener(tick);
        return animator;
    }
}
