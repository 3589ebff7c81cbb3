package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsVectorTest {
    static final PathCommand[] LEFT_HALF = {new PathCommand('M', 0, 0), new PathCommand('L', 12, 0),
            new PathCommand('L', 12, 24), new PathCommand('L', 0, 24), new PathCommand('Z')};
    static final PathCommand[] SQUARE = {new PathCommand('M', 0, 0), new PathCommand('L', 24, 0),
            new PathCommand('L', 24, 24), new PathCommand('L', 0, 24), new PathCommand('Z')};
    static final PathCommand[] MIDLINE = {new PathCommand('M', 0, 12), new PathCommand('L', 24, 12)};

    final VectorRenderer renderer = new VectorRenderer();
    final Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);

    /** Draws the root group, viewport 24x24, onto the 48x48 bitmap. */
    void draw() {
        renderer.viewportWidth = 24;
        renderer.viewportHeight = 24;
        renderer.drawTree(renderer.rootGroup, VectorRenderer.IDENTITY_MATRIX, new Canvas(bitmap), 48, 48);
    }

    static FullVectorPath fill(PathCommand[] nodes, int color, float alpha) {
        FullVectorPath path = new FullVectorPath();
        path.nodes = nodes;
        path.fillColor = new ColorSource(null, color);
        path.fillAlpha = alpha;
        return path;
    }

    static FullVectorPath stroke(float start, float end, float offset) {
        FullVectorPath path = new FullVectorPath();
        path.nodes = MIDLINE;
        path.strokeColor = new ColorSource(null, Color.BLACK);
        path.strokeWidth = 2;
        path.trimPathStart = start;
        path.trimPathEnd = end;
        path.trimPathOffset = offset;
        return path;
    }

    boolean painted(int x, int y) {
        return Color.alpha(bitmap.getPixel(x, y)) != 0;
    }

    @Test
    public void fillScalesColorAlphaAndClipsLaterSiblingsInItsGroupOnly() {
        VectorGroup clipped = new VectorGroup();
        ClipVectorPath clip = new ClipVectorPath();
        clip.nodes = LEFT_HALF;
        clipped.children.add(clip);
        clipped.children.add(fill(SQUARE, Color.argb(200, 255, 0, 0), 0.5f));
        renderer.rootGroup.children.add(clipped);
        draw();
        assertEquals(Color.argb(100, 255, 0, 0), bitmap.getPixel(10, 24));
        assertFalse(painted(40, 24));

        renderer.rootGroup.children.add(fill(SQUARE, Color.BLUE, 1f));
        draw();
        assertEquals(Color.BLUE, bitmap.getPixel(40, 24));
    }

    @Test
    public void strokeWidthScalesAndTrimsWrapAroundTheOrigin() {
        renderer.rootGroup.children.add(stroke(0f, 0.5f, 0f));
        draw();
        // Width 2 at scale 2 is 4 px around y 24.
        assertTrue(painted(10, 22) && painted(10, 25));
        assertFalse(painted(10, 20));
        assertFalse(painted(40, 24));

        bitmap.eraseColor(0);
        renderer.rootGroup.children.set(0, stroke(0.6f, 0.9f, 0.2f)); // draws 0.8..1 and 0..0.1
        draw();
        assertTrue(painted(44, 24) && painted(2, 24));
        assertFalse(painted(24, 24));
    }

    @Test
    public void collapsedGroupDrawsNothing() {
        VectorGroup collapsed = new VectorGroup();
        collapsed.localMatrix.setScale(0f, 1f);
        collapsed.children.add(fill(SQUARE, Color.RED, 1f));
        renderer.rootGroup.children.add(collapsed);
        draw();
        assertFalse(painted(24, 24));
    }
}
