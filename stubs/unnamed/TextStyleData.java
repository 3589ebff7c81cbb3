// Stand-in for Compose's TextStyle; the text stand-in reads its colour.
package unnamed;

public final class TextStyleData {
    public final long color;

    public TextStyleData(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontFamily, long letterSpacing,
            long background, Object decoration, Object shadow, int textAlign, int textDirection, long lineHeight, int lineBreak, int defaults) {
        this.color = color;
    }
}
