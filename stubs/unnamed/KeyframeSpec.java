// Stand-in for Compose's KeyframesSpec: moves through the configured keyframes, from the start value at 0 to the target at the end.
package unnamed;

import java.util.ArrayList;

public final class KeyframeSpec implements FiniteMotionSpec<Float> {
    public final KeyframeConfig config;

    public KeyframeSpec(KeyframeConfig config) {
        this.config = config;
    }

    @Override
    public long durationMillis() {
        return config.durationMillis;
    }

    @Override
    public float valueAt(long playTimeMillis, float start, float target) {
        // Play time is counted from the first keyframe here, unlike Compose's KeyframesSpec, whose
        // config also has delayMillis.
        long t = Math.min(playTimeMillis, config.durationMillis);
        ArrayList<KeyframeConfig.Keyframe> points = new ArrayList<>(config.keyframes);
        // Keyframes set at the same time all stay here, and the first wins; Compose keeps only the
        // last one set.
        points.sort((a, b) -> Integer.compare(a.timeMillis, b.timeMillis));
        if (points.isEmpty() || points.get(0).timeMillis > 0) points.add(0, new KeyframeConfig.Keyframe(start, 0));
        if (points.get(points.size() - 1).timeMillis < config.durationMillis) points.add(new KeyframeConfig.Keyframe(target, config.durationMillis));
        KeyframeConfig.Keyframe from = points.get(0);
        for (KeyframeConfig.Keyframe to : points) {
            if (to.timeMillis >= t) {
                if (to.timeMillis == from.timeMillis) return to.value;
                float fraction = (float) (t - from.timeMillis) / (to.timeMillis - from.timeMillis);
                if (from.easing != null) fraction = from.easing.getInterpolation(fraction);
                return from.value + (to.value - from.value) * fraction;
            }
            from = to;
        }
        return from.value;
    }
}
