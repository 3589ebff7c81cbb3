// Stand-in for VectorDrawableCompat's VFullPath: a filled and stroked path, with its trim and paint attributes.
package unnamed;

import android.graphics.Paint;

public final class FullVectorPath extends VectorPath {
    public ColorSource fillColor = new ColorSource(null, 0);
    public float fillAlpha = 1f;
    public ColorSource strokeColor = new ColorSource(null, 0);
    public float strokeAlpha = 1f;
    public float strokeWidth = 0f;
    public Paint.Join strokeLineJoin;
    public Paint.Cap strokeLineCap;
    public float strokeMiterLimit = 4f;
    public float trimPathStart = 0f;
    public float trimPathEnd = 1f;
    public float trimPathOffset = 0f;
}
