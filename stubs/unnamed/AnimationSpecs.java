// Stand-in for Compose's animation spec builders: tween, keyframes and infinite repeats (restarting, no start offset).
package unnamed;

import android.animation.TimeInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds float specs for AnimatableValue: tween clamps its eased fraction to 0..1 around the
 * delay, and the infinite wrapper replays its inner spec at play time modulo that spec's length.
 */
public final class AnimationSpecs {
    /** The callers pass every value; defaultsMask only marks which ones are the defaults. */
    public static FiniteMotionSpec<Float> tween(int durationMillis, int delayMillis, TimeInterpolator easing, int defaultsMask) {
        return new FiniteMotionSpec<Float>() {
            public long durationMillis() {
                return durationMillis + delayMillis;
            }

            public float valueAt(long playTimeMillis, float start, float target) {
                float fraction = Math.min(1f, Math.max(0f, (float) (playTimeMillis - delayMillis) / durationMillis));
                return start + (target - start) * easing.getInterpolation(fraction);
            }
        };
    }

    public static FiniteMotionSpec<Float> buildSpec(Function1<KeyframeConfig, Unit> init) {
        KeyframeConfig config = new KeyframeConfig();
        init.invoke(config);
        return new KeyframeSpec(config);
    }

    public static MotionSpec<Float> infiniteRepeatable(MotionSpec<Float> animation, int defaultsMask) {
        return new MotionSpec<Float>() {
            public long durationMillis() {
                return Long.MAX_VALUE;
            }

            public float valueAt(long playTimeMillis, float start, float target) {
                return animation.valueAt(playTimeMillis % animation.durationMillis(), start, target);
            }
        };
    }
}
