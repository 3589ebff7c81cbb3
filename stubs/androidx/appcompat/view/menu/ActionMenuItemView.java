// Stand-in for AppCompat's ActionMenuItemView: an action bar item view with its item, invoker and popup callback.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.View;

import unnamed.MenuItem;
import unnamed.MenuItemInvoker;
import unnamed.PopupProvider;

public class ActionMenuItemView extends View {
    public MenuItem mItemData;
    public MenuItemInvoker mItemInvoker;
    public PopupProvider mPopupCallback;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}
