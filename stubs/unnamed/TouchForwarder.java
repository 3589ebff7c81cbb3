// Stand-in for AppCompat's ForwardingListener: forwards touches on a source view to the popup it names.
package unnamed;

import android.view.View;

public abstract class TouchForwarder {
    public TouchForwarder(View src) {
    }

    public abstract ShowablePopup getPopup();

    public abstract boolean onForwardingStarted();

    /** Dismisses the popup if it is showing. */
    public boolean onForwardingStopped() {
        ShowablePopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }
}
