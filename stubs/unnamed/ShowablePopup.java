// Stand-in for AppCompat's ShowableListMenu: a popup that dismisses and tells whether it is showing.
package unnamed;

public interface ShowablePopup {
    void dismiss();

    boolean isShowing();
}
