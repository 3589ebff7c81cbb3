// Stand-in for Compose's FocusDirection.toAndroidFocusDirection(): the View focus direction a sound effect is chosen by, null for Enter/Exit.
package unnamed;

import android.view.View;

public final class FocusDirections {
    private static final int[] VIEW_DIRECTIONS = {View.FOCUS_FORWARD, View.FOCUS_BACKWARD, View.FOCUS_LEFT, View.FOCUS_RIGHT, View.FOCUS_UP, View.FOCUS_DOWN};

    public static Integer toAndroidFocusDirection(int direction) {
        return direction >= 1 && direction <= VIEW_DIRECTIONS.length ? VIEW_DIRECTIONS[direction - 1] : null;
    }
}
