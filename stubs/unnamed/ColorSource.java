// Stand-in for androidx.core's ComplexColorCompat: a shader, or else a plain color.
package unnamed;

import android.graphics.Shader;

public final class ColorSource {
    public final Shader shader;
    public final int color;

    public ColorSource(Shader shader, int color) {
        this.shader = shader;
        this.color = color;
    }
}
