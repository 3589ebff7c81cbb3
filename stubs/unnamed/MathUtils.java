// Stand-in for a lerp helper: the value a fraction of the way from start to end.
package unnamed;

public final class MathUtils {
    public static float lerp(float fraction, float start, float end) {
        return start + (end - start) * fraction;
    }
}
