// Stand-in for AppCompat's MenuBuilder.ItemInvoker: invokes a menu item.
package unnamed;

public interface MenuItemInvoker {
    boolean invokeItem(MenuItem item);
}
