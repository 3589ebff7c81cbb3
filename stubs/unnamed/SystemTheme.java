// Stand-in for AppCompatDelegate's default night mode: -1 follow the system, 1 light, 2 dark.
package unnamed;

public final class SystemTheme {
    public static int mode = -1;
}
