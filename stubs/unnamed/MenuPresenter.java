// Stand-in for AppCompat's CascadingMenuPopup: the flag that makes menus close at once.
package unnamed;

public final class MenuPresenter {
    public boolean closingImmediately;
}
