// Stand-in for AppCompat's MenuPopup: a list menu popup that is shown or not.
package unnamed;

public final class ListMenuPopup implements ShowablePopup {
    private boolean showing;

    public void show() {
        showing = true;
    }

    @Override
    public void dismiss() {
        showing = false;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }
}
