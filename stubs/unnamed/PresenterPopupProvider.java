// Stand-in for AppCompat's ActionMenuPresenter.ActionMenuPopupCallback: gives action items the presenter's popup.
package unnamed;

public final class PresenterPopupProvider extends PopupProvider {
    public final ActionMenuController presenter;

    public PresenterPopupProvider(ActionMenuController presenter) {
        this.presenter = presenter;
    }
}
