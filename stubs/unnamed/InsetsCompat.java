// Stand-in for androidx.core's WindowInsetsCompat: the platform window insets it wraps.
package unnamed;

import android.view.WindowInsets;

public final class InsetsCompat {
    public final WindowInsets insets;

    public InsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }
}
