/*
 * Robolectric tests for the action menu's touch forwarding and its deferred submenu opening, built
 * on a shared ActionMenuController that JUnit recreates for every test. The forwarding tests call
 * onForwardingStarted and onForwardingStopped directly and check the popup each listener exposes.
 * The submenu test runs DeferredTask by hand and checks the order in which menus close and open.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.view.menu.ActionMenuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewsMenuTest {
    final Context context = RuntimeEnvironment.getApplication();
    final ActionMenuController presenter = new ActionMenuController();

    @Test
    public void overflowOpensAndClosesButNotWhileAnOpenIsPending() {
        OverflowButton button = new OverflowButton(context, presenter);
        ActionMenuForwardingListener listener = new ActionMenuForwardingListener(button, button);
        // No popup exists before forwarding starts.
        assertNull(listener.getPopup());
        assertTrue(listener.onForwardingStarted());
        // The open is only posted at this point, so stopping is refused.
        assertFalse(listener.onForwardingStopped());
        // Running the posted open shows the popup; stopping then succeeds and dismisses it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listener.getPopup().isShowing());
        assertTrue(listener.onForwardingStopped());
        assertFalse(listener.getPopup().isShowing());
    }

    @Test
    public void actionItemForwardsOnlyWhenInvokedAndItsPopupShows() {
        ActionMenuItemView itemView = new ActionMenuItemView(context);
        ActionMenuForwardingListener listener = new ActionMenuForwardingListener(itemView);
        itemView.mPopupCallback = new PresenterPopupProvider(presenter);
        presenter.actionButtonPopup = new PopupHolder();
        presenter.actionButtonPopup.getPopup().show();
        // The invoker returns the item's enabled flag, so invoking succeeds only for an enabled
        // item.
        itemView.mItemInvoker = MenuItem::isEnabled;
        itemView.mItemData = new MenuItem(false, null);
        // A disabled item is not invoked, so forwarding does not start.
        assertFalse(listener.onForwardingStarted());
        itemView.mItemData = new MenuItem(true, null);
        assertTrue(listener.onForwardingStarted());
        // Stopping closes the popup that was shown above.
        assertTrue(listener.onForwardingStopped());
        assertFalse(listener.onForwardingStarted()); // invoked, but no popup showing
    }

    @Test
    public void deferredSubmenuTaskClosesTheNextMenuAtOnceThenOpensTheSubmenu() {
        MenuPresenter menuPresenter = new MenuPresenter();
        boolean[] closedAtOnce = {false};
        MenuPresenterCallback next = new MenuPresenterCallback() {
            @Override
            public void close(boolean closeAllMenus) {
                // Records whether the presenter was in its immediate-closing mode at the moment
                // this menu closed.
                closedAtOnce[0] = menuPresenter.closingImmediately;
                super.close(closeAllMenus);
            }
        };
        MenuPresenterCallback subMenu = new MenuPresenterCallback();
        subMenu.open = false;
        // With a disabled item, the task is given no next menu and no callback.
        new DeferredTask(new MenuHolder(menuPresenter), null, new MenuItem(false, subMenu), null).run();
        assertFalse(subMenu.open); // a disabled item opens nothing
        new DeferredTask(new MenuHolder(menuPresenter), new MenuItemState(next), new MenuItem(true, subMenu), new MenuPresenterCallback()).run();
        // The next menu was closed immediately and stays closed, and the submenu opened.
        assertTrue(closedAtOnce[0] && !next.open && subMenu.open);
        // The immediate-closing flag is reset once the task has run.
        assertFalse(menuPresenter.closingImmediately);
    }
}
