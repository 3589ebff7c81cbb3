// Stand-in for AppCompat's ActionMenuItemView.PopupCallback: what gives an action item its popup.
package unnamed;

public abstract class PopupProvider {
}
