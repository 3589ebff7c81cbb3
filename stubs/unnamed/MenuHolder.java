// Stand-in for the owner of AppCompat's submenu-opening runnable: the cascading popup it works on.
package unnamed;

public final class MenuHolder {
    public final MenuPresenter presenter;

    public MenuHolder(MenuPresenter presenter) {
        this.presenter = presenter;
    }
}
