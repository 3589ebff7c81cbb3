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

    @Test
    public void overflowOpensAndClosesButNotWhileAnOpenIsPending() {
        ActionMenuController presenter = new ActionMenuController();
        OverflowButton button = new OverflowButton(context, presenter);
        ActionMenuForwardingListener listener = new ActionMenuForwardingListener(button, button);
        assertNull(listener.getPopup());
        assertTrue(listener.onForwardingStarted());
        assertFalse(listener.onForwardingStopped());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listener.getPopup().isShowing());
        assertTrue(listener.onForwardingStopped());
        assertFalse(listener.getPopup().isShowing());
    }

    @Test
    public void actionItemForwardsOnlyWhenInvokedAndItsPopupShows() {
        ActionMenuController presenter = new ActionMenuController();
        ActionMenuItemView itemView = new ActionMenuItemView(context);
        ActionMenuForwardingListener listener = new ActionMenuForwardingListener(itemView);
        assertNull(listener.getPopup());
        itemView.mPopupCallback = new PresenterPopupProvider(presenter);
        presenter.actionButtonPopup = new PopupHolder();
        presenter.actionButtonPopup.getPopup().show();
        itemView.mItemInvoker = MenuItem::isEnabled;
        itemView.mItemData = new MenuItem(false, null);
        assertFalse(listener.onForwardingStarted());
        itemView.mItemData = new MenuItem(true, null);
        assertTrue(listener.onForwardingStarted());
        assertTrue(listener.onForwardingStopped());
        assertFalse(presenter.actionButtonPopup.getPopup().isShowing());
        assertFalse(listener.onForwardingStarted()); // invoked, but no popup showing
    }

    @Test
    public void deferredSubmenuTaskClosesTheNextMenuAtOnceThenOpensTheSubmenu() {
        MenuPresenter presenter = new MenuPresenter();
        boolean[] closedAtOnce = {false};
        MenuPresenterCallback next = new MenuPresenterCallback() {
            @Override
            public void close(boolean closeAllMenus) {
                closedAtOnce[0] = presenter.closingImmediately;
                super.close(closeAllMenus);
            }
        };
        MenuPresenterCallback menu = new MenuPresenterCallback();
        MenuPresenterCallback subMenu = new MenuPresenterCallback();
        subMenu.open = false;
        new DeferredTask(new MenuHolder(presenter), new MenuItemState(next), new MenuItem(true, subMenu), menu).run();
        assertTrue(closedAtOnce[0] && !next.open && subMenu.open);
        assertFalse(presenter.closingImmediately);

        subMenu.open = false;
        new DeferredTask(new MenuHolder(presenter), null, new MenuItem(false, subMenu), menu).run();
        new DeferredTask(new MenuHolder(presenter), null, new MenuItem(true, null), menu).run();
        assertFalse(subMenu.open);
        assertTrue(menu.open); // no item action without an enabled submenu
    }
}
