// Stand-in for MaterialTheme.colorScheme.
package unnamed;

public final class ThemeDefaults {
    public static final ThemeColors colors = new ThemeColors();
}
