// Stand-in for React Native's typeface style: a Typeface style and a weight (-1 = unset).
package unnamed;

public final class FontSpec {
    public final int style;

    public FontSpec(int style, int weight) {
        this.style = style;
    }
}
