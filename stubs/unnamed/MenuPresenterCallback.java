// Stand-in for AppCompat's MenuBuilder: a menu that is open or closed and performs its items' actions.
package unnamed;

public class MenuPresenterCallback {
    public boolean open = true;

    public void close(boolean closeAllMenus) {
        open = false;
    }

    /** An enabled item opens its submenu, or else closes this menu; a disabled one does nothing. */
    public boolean performItemAction(MenuItem item, Object presenter, int flags) {
        if (!item.isEnabled()) return false;
        if (item.hasSubMenu()) {
            item.subMenu.open = true;
        } else {
            close(true);
        }
        return true;
    }
}
