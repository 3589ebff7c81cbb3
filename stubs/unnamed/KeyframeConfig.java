// Stand-in for Compose's KeyframesSpecConfig: a duration and the values to reach at given times.
package unnamed;

import android.animation.TimeInterpolator;

import java.util.ArrayList;

public final class KeyframeConfig {
    public int durationMillis = 300;
    public final ArrayList<Keyframe> keyframes = new ArrayList<>();

    public Keyframe at(float value, int timeMillis) {
        Keyframe keyframe = new Keyframe(value, timeMillis);
        keyframes.add(keyframe);
        return keyframe;
    }

    /** A value reached at a time; easing shapes the segment that starts here. */
    public static final class Keyframe {
        public final float value;
        public final int timeMillis;
        public TimeInterpolator easing = null;

        Keyframe(float value, int timeMillis) {
            this.value = value;
            this.timeMillis = timeMillis;
        }
    }
}
