// Stand-in for AppCompat's ActionMenuPresenter: opens the overflow menu on the next main-loop turn and closes it.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ActionMenuController {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public PopupHolder overflowPopup;
    public PopupHolder actionButtonPopup;
    /** The posted open, until it runs. */
    public Runnable pendingOpenRunnable;

    /** Posts the open unless the menu is showing or an open is pending. */
    public boolean showOverflowMenu() {
        if ((overflowPopup != null && overflowPopup.getPopup().isShowing()) || pendingOpenRunnable != null) {
            return false;
        }
        PopupHolder popup = new PopupHolder();
        pendingOpenRunnable = () -> {
            popup.getPopup().show();
            overflowPopup = popup;
            pendingOpenRunnable = null;
        };
        handler.post(pendingOpenRunnable);
        return true;
    }

    /** Cancels a pending open, or else dismisses the open menu. */
    public boolean hideOverflowMenu() {
        if (pendingOpenRunnable != null) {
            handler.removeCallbacks(pendingOpenRunnable);
            pendingOpenRunnable = null;
            return true;
        }
        if (overflowPopup != null) {
            overflowPopup.getPopup().dismiss();
            return true;
        }
        return false;
    }
}
