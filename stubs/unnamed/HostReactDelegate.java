// Stand-in for React Native's ReactDelegate: holds the activity's React root view until it is cleared (unloaded) for a reload.
package unnamed;

import android.view.View;

public class HostReactDelegate {
    public View reactRootView;

    public void clear() {
        reactRootView = null;
    }
}
