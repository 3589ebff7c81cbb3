package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeLayoutTest {
    static void assertAt(Placeable p, int x, int y) {
        assertEquals(x + "," + y, p.x + "," + p.y);
    }

    @Test
    public void layoutLambdaCentresIconsAndPlacesLabelsAfterTheGaps() {
        LayoutPlacer placer = new LayoutPlacer(2.0F);
        MeasuredItem icon = new MeasuredItem(20, 25);
        MeasuredItem label = new MeasuredItem(40, 30);
        new LayoutLambda(new ArrayList<>(List.of(icon)), new ItemLayout(null), 100, new ArrayList<>(List.of(label)), 48).invoke(placer);
        assertAt(icon, 0, 11);
        assertAt(label, 152, 9);
        new LayoutLambda(new ArrayList<>(), new ItemLayout(new MutableValue(30)), 100, new ArrayList<>(List.of(label)), 48).invoke(placer);
        assertAt(label, 82, 9);
    }

    @Test
    public void layoutLambdaAlignsByFreeSpaceKeepingANegativeHeightApart() {
        List<Object> directions = new ArrayList<>();
        Function2<Object, Object, Object> center = (size, direction) -> {
            directions.add(direction);
            long packed = ((PackedSize) size).packedValue();
            return new PackedOffset((long) ((int) (packed >> 32) / 2) << 32 | (int) packed / 2 & 0xffffffffL);
        };
        MeasuredItem item = new MeasuredItem(60, 50);
        new LayoutLambda(new AlignedNode(center), 100, item, 40, new NodeMeasureContext(LayoutDirectionKind.Rtl)).invoke(new LayoutPlacer(1.0F));
        assertAt(item, 20, -5);
        assertEquals(List.of(LayoutDirectionKind.Rtl), directions);
    }

    @Test
    public void offsetLayoutNodeKeepsTheChildSizeAndPlacesItAtTheOffset() {
        OffsetLayoutNode node = new OffsetLayoutNode();
        node.offsetX = 3.6F;
        node.offsetY = -2.0F;
        Placeable child = new Placeable(30, 20);
        long[] constraints = {0};
        MeasureResult result = node.measure(new MeasureScope(), c -> {
            constraints[0] = c;
            return child;
        }, 77L);
        assertEquals(77L, constraints[0]);
        assertEquals(30, result.width);
        assertEquals(20, result.height);
        result.placement.invoke(new LayoutPlacer(1.0F));
        assertAt(child, 4, -2);
    }

    @Test
    public void animatedBorderClampsProgressAndRunsOneAnimator() {
        EasingCurve linear = t -> t;
        assertEquals(0.0F, border(-0.2F, linear).progress, 0);
        assertTrue(Float.isNaN(border(Float.NaN, linear).progress));
        AnimatedBorderModifier border = border(1.4F, linear);
        assertEquals(1.0F, border.progress, 0);
        assertEquals(List.of(border.animator), border.animators);
        assertEquals(400L, border.animator.getDuration());

        border.restartAnimation();
        assertTrue(border.animator.isStarted());
        border.animator.setCurrentPlayTime(100L);
        assertEquals(0.25F, border.progress, 0.001F);
        border.cancelAnimation();
        assertFalse(border.animator.isStarted());
    }

    static AnimatedBorderModifier border(float progress, EasingCurve easing) {
        return new AnimatedBorderModifier(progress, 10.0F, 10.0F, 2.0F, 400L, 0L, null, null, null, null, easing, easing);
    }

    @Test
    public void elementDrawerQueuesContentDrawingAndFlushes() {
        uk9 queue = new uk9();
        int[] drawn = {0};
        ElementDrawer.INSTANCE.draw(new CanvasState(), new Paint2(), queue, () -> drawn[0]++, new u97());
        assertEquals(1, drawn[0]);
        assertEquals(0, queue.cursor);
    }
}
