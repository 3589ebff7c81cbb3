// Stand-in for the library's animator handle: an Android ValueAnimator.
package unnamed;

public final class AnimatorHandle extends android.animation.ValueAnimator {
}
