// Stand-in for androidx.core's WindowInsetsAnimationCompat.BoundsCompat: the bounds of an insets animation, passed through unread.
package unnamed;

public final class InsetsSnapshot {
}
