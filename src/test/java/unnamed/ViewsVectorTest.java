/*
 * Renders small vector trees through VectorRenderer onto a 48x48 bitmap with a 24x24 viewport, so
 * each viewport unit is 2 px, and then checks single pixels. draw adds its child to the shared
 * root group and redraws the whole root, so within one test the children pile up until they are
 * cleared.
 */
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
    /**
     * A closed rectangle from x 0 to right and from y 0 to 24, in viewport units.
     */
    static PathCommand[] box(int right) {
        return new PathCommand[]{new PathCommand('M', 0, 0), new PathCommand('L', right, 0),
                new PathCommand('L', right, 24), new PathCommand('L', 0, 24), new PathCommand('Z')};
    }

    final VectorRenderer renderer = new VectorRenderer();
    final Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);

    /** Draws the root group, viewport 24x24, onto the 48x48 bitmap. */
    void draw(VectorNode child) {
        renderer.viewportWidth = 24;
        renderer.viewportHeight = 24;
        renderer.rootGroup.children.add(child);
        renderer.drawTree(renderer.rootGroup, VectorRenderer.IDENTITY_MATRIX, new Canvas(bitmap), 48, 48);
    }

    static FullVectorPath fill(int color, float alpha) {
        FullVectorPath path = new FullVectorPath();
        path.nodes = box(24);
        path.fillColor = new ColorSource(null, color);
        path.fillAlpha = alpha;
        return path;
    }

    static FullVectorPath stroke(float start, float end, float offset) {
        FullVectorPath path = new FullVectorPath();
        path.nodes = new PathCommand[]{new PathCommand('M', 0, 12), new PathCommand('L', 24, 12)};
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
        clip.nodes = box(12);
        clipped.children.add(clip);
        clipped.children.add(fill(Color.argb(200, 255, 0, 0), 0.5f));
        draw(clipped);
        // Alpha 200 scaled by fillAlpha 0.5 gives 100; the clip box(12) spans 0..24 px, so x 10
        // lies inside it and x 40 outside.
        assertEquals(Color.argb(100, 255, 0, 0), bitmap.getPixel(10, 24));
        assertFalse(painted(40, 24));
        VectorGroup collapsed = new VectorGroup();
        // A zero x scale flattens the group, so its fill paints nothing.
        collapsed.localMatrix.setScale(0f, 1f);
        collapsed.children.add(fill(Color.RED, 1f));
        draw(collapsed);
        assertFalse(painted(40, 24));
        // The root now holds the clipped group, the collapsed group and this fill; the clip does
        // not reach this sibling, so x 40 is blue.
        draw(fill(Color.BLUE, 1f));
        assertEquals(Color.BLUE, bitmap.getPixel(40, 24));
    }

    @Test
    public void strokeWidthScalesAndTrimsWrapAroundTheOrigin() {
        draw(stroke(0f, 0.5f, 0f));
        // Width 2 at scale 2 is 4 px around y 24.
        assertTrue(painted(10, 22) && painted(10, 25));
        // The trim ends at half of 48 px, that is at 24, so x 40 stays empty, and y 20 lies
        // outside 22..26.
        assertFalse(painted(10, 20) || painted(40, 24));
        // Both steps are needed, because draw keeps the first stroke in the root and the bitmap
        // keeps its pixels.
        bitmap.eraseColor(0);
        renderer.rootGroup.children.clear();
        draw(stroke(0.6f, 0.9f, 0.2f)); // draws 0.8..1 and 0..0.1
        // Over 48 px these spans are 38.4..48 and 0..4.8, so x 44 and x 2 are painted and x 24 is
        // not.
        assertTrue(painted(44, 24) && painted(2, 24));
        assertFalse(painted(24, 24));
    }
}
