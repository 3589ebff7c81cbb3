// Stand-in for Compose's TextRange constants: the empty range, collapse checks, and the default (character) granularity.
package unnamed;

public final class TextRanges {
    public static final int DEFAULT = 0;
    public static final long NONE = RangePacker.pack(0, 0);

    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }
}
