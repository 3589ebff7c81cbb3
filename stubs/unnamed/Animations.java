// Stand-in for the library's animator helpers.
package unnamed;

public final class Animations {
    public static void cancel(AnimatorHandle animator) {
        animator.cancel();
    }
}
