// Stand-in for expo-font's RenderToImageOptions record: the font, size, line height and colour of text to render.
package expo.modules.font;

public class RenderToImageOptions {
    private final String fontFamily;
    private final float size;
    private final Float lineHeight;
    private final int color;

    public RenderToImageOptions(String fontFamily, float size, Float lineHeight, int color) {
        this.fontFamily = fontFamily;
        this.size = size;
        this.lineHeight = lineHeight;
        this.color = color;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public float getSize() {
        return size;
    }

    public Float getLineHeight() {
        return lineHeight;
    }

    public int getColor() {
        return color;
    }
}
