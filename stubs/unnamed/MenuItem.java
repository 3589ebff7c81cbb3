// Stand-in for AppCompat's MenuItemImpl: whether the item is enabled, and its submenu if it has one.
package unnamed;

public final class MenuItem {
    public final boolean enabled;
    public final MenuPresenterCallback subMenu;

    public MenuItem(boolean enabled, MenuPresenterCallback subMenu) {
        this.enabled = enabled;
        this.subMenu = subMenu;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasSubMenu() {
        return subMenu != null;
    }
}
