/*
 * Forwards a drag from an action bar view to the popup that view opens, in one of two modes fixed
 * by the constructor: mode 0 serves an action item view and mode 1 an overflow button. getPopup
 * reaches the current popup through the view's presenter. onForwardingStarted opens it and reports
 * whether forwarding begins, and onForwardingStopped closes the overflow menu in mode 1 and defers
 * to the superclass otherwise. Each method casts view by mode, so mode and view type must match.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuForwardingListener extends TouchForwarder {
    public final int mode;
    public final View view;

    public ActionMenuForwardingListener(ActionMenuItemView itemView) {
        super(itemView);
        mode = 0;
        this.view = itemView;
    }

    /**
     * The touch source passed to the superclass is anchor, while view, which every mode 1 branch
     * uses to reach the presenter, is overflowButton.
     */
    public ActionMenuForwardingListener(OverflowButton overflowButton, OverflowButton anchor) {
        super(anchor);
        mode = 1;
        this.view = overflowButton;
    }

    @Override
    public ShowablePopup getPopup() {
        switch (mode) {
            case 0: {
                // Stays null when the item has no popup callback or the presenter holds no action
                // button popup.
                ListMenuPopup popup = null;
                ActionMenuItemView itemView = (ActionMenuItemView) view;
                PopupProvider popupCallback = itemView.mPopupCallback;
                if (popupCallback != null) {
                    PresenterPopupProvider callback = (PresenterPopupProvider) popupCallback;
                    PopupHolder itemPopup = callback.presenter.actionButtonPopup;
                    if (itemPopup != null) {
                        popup = itemPopup.getPopup();
                    }
                }
                return popup;
            }
            default: {
                ActionMenuController overflowPresenter = ((OverflowButton) view).presenter;
                PopupHolder overflowPopup = overflowPresenter.overflowPopup;
                return overflowPopup != null ? overflowPopup.getPopup() : null;
            }
        }
    }

    @Override
    public boolean onForwardingStarted() {
        switch (mode) {
            case 0: {
                ActionMenuItemView itemView = (ActionMenuItemView) view;
                MenuItemInvoker menuItemInvoker = itemView.mItemInvoker;
                // Forwarding starts only if the invoker accepts the item and, after that, a popup
                // is showing.
                if (menuItemInvoker != null && menuItemInvoker.invokeItem(itemView.mItemData)) {
                    ShowablePopup popup = getPopup();
                    return popup != null && popup.isShowing();
                }
                return false;
            }
            default: {
                ActionMenuController presenter = ((OverflowButton) view).presenter;
                presenter.showOverflowMenu();
                return true;
            }
        }
    }

    @Override
    public boolean onForwardingStopped() {
        switch (mode) {
            case 1: {
                ActionMenuController presenter = ((OverflowButton) view).presenter;
                // While an open is still pending the menu is left in place and false is returned.
                if (presenter.pendingOpenRunnable != null) {
                    return false;
                }
                presenter.hideOverflowMenu();
                return true;
            }
            default: {
                return super.onForwardingStopped();
            }
        }
    }
}
