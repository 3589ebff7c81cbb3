/*
 * Mirrors the accessibility touch exploration state into an observable mutable value, which stays
 * false until the first change callback arrives.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final MutableValue touchExplorationEnabled = StateFactory.mutableStateOf(Boolean.FALSE);

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        this.touchExplorationEnabled.setValue(enabled);
    }
}
