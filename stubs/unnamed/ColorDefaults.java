// Stand-in for Glance's progress indicator default colour.
package unnamed;

public final class ColorDefaults {
    public static final ComposeColor DEFAULT = new ComposeColor(0xFF3F51B5L);
}
