// Stand-in for AppCompat's MenuPopupHelper: holds the popup of one menu.
package unnamed;

public final class PopupHolder {
    private final ListMenuPopup popup = new ListMenuPopup();

    public ListMenuPopup getPopup() {
        return popup;
    }
}
