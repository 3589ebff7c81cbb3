// Stand-in for Compose's insets modifier node: its insets, minimum size, resolved insets and measurement cache.
package unnamed;

import android.graphics.Insets;

public final class InsetsNode extends ModifierNode {
    public InsetsValue insets;
    public int minWidth;
    public int minHeight;
    public int cachedWidth;
    public int cachedHeight;
    public Insets resolvedInsets;
    public boolean measurementDirty;
}
