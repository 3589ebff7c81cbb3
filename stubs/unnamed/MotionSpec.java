// Stand-in for Compose's AnimationSpec: the animated value at a play time, between a start and a target.
package unnamed;

public interface MotionSpec<T> {
    /** Long.MAX_VALUE for a spec that never ends. */
    long durationMillis();

    float valueAt(long playTimeMillis, float start, float target);
}
