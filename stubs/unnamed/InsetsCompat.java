// Stand-in for androidx.core's WindowInsetsCompat: the window insets, passed through unread.
package unnamed;

public final class InsetsCompat {
}
