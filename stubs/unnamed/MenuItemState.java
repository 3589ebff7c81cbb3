// Stand-in for AppCompat's CascadingMenuInfo: the menu of one open cascade level.
package unnamed;

public final class MenuItemState {
    public final MenuPresenterCallback menu;

    public MenuItemState(MenuPresenterCallback menu) {
        this.menu = menu;
    }
}
