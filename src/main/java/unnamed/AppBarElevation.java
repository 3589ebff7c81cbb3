package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.tavoloaccessibile.app.R;

public abstract class AppBarElevation {
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[]{android.R.attr.stateListAnimator};

    /**
     * Sets a state list animator that animates the view's elevation.
     * @param view      The view to apply the elevation animation to
     * @param elevation Target elevation for the enabled state
     */
    public static void applyElevation(LiftableBar view, float elevation) {
        var duration = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);

        var stateListAnimator = new StateListAnimator();
        // The first matching state set wins, so this more specific entry must come before the
        // plain enabled one. The empty set matches any state and drops to 0 at once.
        stateListAnimator.addState(
                new int[]{android.R.attr.state_enabled, R.attr.state_liftable, -2130969984},
                ObjectAnimator.ofFloat(view, "elevation", 0f).setDuration(duration)
        );
        stateListAnimator.addState(
                new int[]{android.R.attr.state_enabled},
                ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(duration)
        );
        stateListAnimator.addState(
                new int[]{},
                ObjectAnimator.ofFloat(view, "elevation", 0f).setDuration(0)
        );
        view.setStateListAnimator(stateListAnimator);
    }
}
