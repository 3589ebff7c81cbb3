// Stand-in for expo-font's RenderToImageOptions record: the font, size, line height and colour of text to render,
// with defaults for what JavaScript leaves out.
package expo.modules.font;

import android.graphics.Color;

public class RenderToImageOptions {
    private String fontFamily = "";
    private float size = 24;
    private Float lineHeight;
    private int color = Color.BLACK;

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
