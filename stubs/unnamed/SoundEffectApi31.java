// Stand-in for Compose's API 31 helper: the sound effect of a focus direction, repeated or not.
package unnamed;

import android.view.SoundEffectConstants;

public final class SoundEffectApi31 {
    public static final SoundEffectApi31 INSTANCE = new SoundEffectApi31();

    public int toConstant(int direction, boolean repeating) {
        return SoundEffectConstants.getConstantForFocusDirection(direction, repeating);
    }
}
