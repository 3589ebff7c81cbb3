// Stand-in for Material's ColorScheme.
package unnamed;

public final class ThemeColors {
}
