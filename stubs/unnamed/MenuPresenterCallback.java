// Stand-in for AppCompat's MenuBuilder: a menu that is open or closed and opens its items' submenus.
package unnamed;

public class MenuPresenterCallback {
    public boolean open = true;

    public void close(boolean closeAllMenus) {
        open = false;
    }

    /** Opens the item's submenu. */
    public boolean performItemAction(MenuItem item, Object presenter, int flags) {
        item.subMenu.open = true;
        return true;
    }
}
