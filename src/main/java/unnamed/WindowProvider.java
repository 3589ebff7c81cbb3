/*
 * Interface for any object that can return an Android Window.
 */
package unnamed;

import android.view.Window;

public interface WindowProvider {
    Window getWindow();
}
