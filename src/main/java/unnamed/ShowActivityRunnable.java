package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Shows the activity over the lock screen and turns the screen on (or undoes both), on the UI
 * thread.
 */
public final class ShowActivityRunnable implements Runnable {
    private final Activity activity;
    private final boolean show;

    /**
     * kind is the caller's case number for this job; there is one job, so it picks nothing.
     */
    public ShowActivityRunnable(Activity activity, boolean show, int kind) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= 27) {
            activity.setShowWhenLocked(show);
            activity.setTurnScreenOn(show);
        }
        int flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        if (show) {
            activity.getWindow().addFlags(flags);
        } else {
            activity.getWindow().clearFlags(flags);
        }
    }
}
