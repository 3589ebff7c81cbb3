// Stand-in for VectorDrawableCompat's constants: the default tint mode.
package unnamed;

import android.graphics.PorterDuff;

public final class VectorIcon {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
}
