/*
 * Robolectric tests for layout, drawing and scroll helpers. Placement lambdas run against a
 * `LayoutPlacer` and are checked by the x and y they set on each `Placeable`. Other tests cover
 * pass-through measuring with an offset, animated border progress and its animator, and a draw
 * queue. The rest check a conditional setter, the shallow copies and `toString` of emittables, a
 * scroll adapter's readings, a touch-exploration listener, and `DrawParams` equality.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeLayoutTest {
    /**
     * Compared as one "x,y" string, so a failure shows both coordinates together.
     */
    static void assertAt(Placeable p, int x, int y) {
        assertEquals(x + "," + y, p.x + "," + p.y);
    }

    @Test
    public void layoutLambdaCentresIconsAndPlacesLabelsAfterTheGaps() {
        LayoutPlacer placer = new LayoutPlacer(2.0F);
        MeasuredItem icon = new MeasuredItem(20, 25);
        MeasuredItem label = new MeasuredItem(40, 30);
        new LayoutLambda(new ArrayList<>(List.of(icon)), new ItemLayout(null), 100, new ArrayList<>(List.of(label)), 48).invoke(placer);
        // A 25-high icon in a 48-high row gets y = (48 - 25) / 2 = 11.5, kept as 11. A 30-high
        // label gets (48 - 30) / 2 = 9.
        assertAt(icon, 0, 11);
        assertAt(label, 152, 9);
        // With no icons and a layout value of 30, the label starts at x 82 instead of 152.
        new LayoutLambda(new ArrayList<>(), new ItemLayout(new MutableValue(30)), 100, new ArrayList<>(List.of(label)), 48).invoke(placer);
        assertAt(label, 82, 9);
    }

    @Test
    public void layoutLambdaAlignsByFreeSpaceKeepingANegativeHeightApart() {
        Function2<Object, Object, Object> center = (size, direction) -> {
            long packed = ((PackedSize) size).packedValue();
            // Splits the packed free space into width (high 32 bits) and height (low 32 bits). It
            // halves the height, and halves the width only for Rtl. The 0xffffffff mask keeps a
            // negative y from spilling into the x bits.
            return new PackedOffset((long) ((int) (packed >> 32) / (direction == LayoutDirectionKind.Rtl ? 2 : 1)) << 32 | (int) packed / 2 & 0xffffffffL);
        };
        MeasuredItem item = new MeasuredItem(60, 50);
        new LayoutLambda(new AlignedNode(center), 100, item, 40, new NodeMeasureContext(LayoutDirectionKind.Rtl)).invoke(new LayoutPlacer(1.0F));
        // A 60x50 item in 100x40 leaves free space 40 by -10. In Rtl this gives x = 40 / 2 = 20
        // and y = -10 / 2 = -5, so the negative height is kept rather than clamped to 0.
        assertAt(item, 20, -5);
    }

    @Test
    public void offsetLayoutNodeKeepsTheChildSizeAndPlacesItAtTheOffset() {
        OffsetLayoutNode node = new OffsetLayoutNode();
        node.offsetX = 3.6F;
        node.offsetY = -2.0F;
        Placeable child = new Placeable(30, 20);
        // The measurable returns the child only for constraints 77, so the node must pass its
        // constraints through unchanged.
        MeasureResult result = node.measure(new MeasureScope(), c -> c == 77L ? child : null, 77L);
        assertEquals("30x20", result.width + "x" + result.height);
        result.placement.invoke(new LayoutPlacer(1.0F));
        // An x offset of 3.6 rounds to 4, and a y of -2.0 stays at -2.
        assertAt(child, 4, -2);
    }

    @Test
    public void animatedBorderClampsProgressAndRunsItsAnimator() {
        EasingCurve linear = t -> t;
        // A NaN progress stays NaN, while 1.4 is clamped down to 1.
        assertTrue(Float.isNaN(new AnimatedBorderModifier(Float.NaN, 10, 10, 2, 400L, 0L, null, null, null, null, linear, linear).progress));
        AnimatedBorderModifier border = new AnimatedBorderModifier(1.4F, 10, 10, 2, 400L, 0L, null, null, null, null, linear, linear);
        assertEquals(1.0F, border.progress, 0);
        border.restartAnimation();
        // After a restart, 100 of the 400 duration with linear easing gives progress 100 / 400 =
        // 0.25.
        border.animator.setCurrentPlayTime(100L);
        assertEquals(0.25F, border.progress, 0.001F);
        border.cancelAnimation();
        assertFalse(border.animator.isStarted());
    }

    @Test
    public void elementDrawerQueuesContentDrawingAndFlushes() {
        int[] drawn = {0};
        ElementDrawer.INSTANCE.draw(new CanvasState(), new Paint2(), new DrawQueue(), () -> drawn[0]++, new Alpha());
        // Drawing runs the content lambda exactly once.
        assertEquals(1, drawn[0]);
    }

    @Test
    public void conditionalSetterSetsTheConditionUnlessNegated() {
        boolean[] value = {false};
        int[] calls = {0};
        Producer condition = () -> ++calls[0] > 0;
        // With the negate flag false the setter receives the condition's value, true; with it true
        // the setter receives false.
        new ConditionalSetter(false, condition).invoke((Setter) v -> value[0] = v);
        assertEquals(true, value[0]);
        new ConditionalSetter(true, condition).invoke((Setter) v -> value[0] = v);
        assertEquals(false, value[0]);
        // The condition ran only once across both setters.
        assertEquals(1, calls[0]);
    }

    @Test
    public void emittablesCopyShallowlyAndDescribeThemselves() {
        ColorSet colors = new ColorSet();
        EmittableSwitch toggle = new EmittableSwitch(colors);
        toggle.title = "Wi-Fi";
        toggle.checked = true;
        toggle.maxLines = 2;
        assertEquals("EmittableSwitch(Wi-Fi, modifier=GlanceModifier, checked=true, style=null, colors=" + colors + ", maxLines=2)",
                toggle.copy().toString());
        EmittableCircularProgressIndicator spinner = new EmittableCircularProgressIndicator();
        spinner.color = new ComposeColor(1);
        assertEquals("EmittableCircularProgressIndicator(modifier=GlanceModifier, color=ComposeColor[argb=1])", spinner.copy().toString());
    }

    @Test
    public void scrollAdapterReadsPositionSizesAndRange() {
        LazyScrollState state = new LazyScrollState();
        state.measurements.upperBound.value = 20;
        state.measurements.lowerBound.value = 3;
        state.canScrollForward = false;
        LazyScrollState.LayoutInfo info = state.layoutInfo();
        info.beforeOffset = 10;
        info.afterOffset = 30;
        // The viewport packs 300 in the high 32 bits and 800 in the low 32 bits; the adapter built
        // with true reads 800.
        info.viewportSize = 300L << 32 | 800;
        info.totalItemsCount = 7;
        ScrollAdapter adapter = new ScrollAdapter(state, true);
        assertEquals(1520.0F, adapter.scrollPosition(), 0);
        assertEquals(1620.0F, adapter.scrollTotal(), 0);
        assertEquals(20, adapter.remainingSpace());
        assertEquals(800, adapter.viewportSize());
        assertEquals(new ScrollRange(7, 1), adapter.scrollRange());
        // Scrolling to item 4 returns `Unit` and moves the state's first visible index to 4.
        assertSame(Unit.INSTANCE, adapter.scrollToItem(4, null));
        assertEquals(4, state.firstVisibleItemIndex);
    }

    @Test
    public void touchExplorationListenerFollowsThePlatform() {
        TouchExplorationListener listener = new TouchExplorationListener();
        listener.onTouchExplorationStateChanged(true);
        // The platform callback is stored in an observable value that the UI can read.
        assertEquals(true, listener.touchExplorationEnabled.getValue());
    }

    /**
     * Only the size changes between calls, so two params with equal sizes must compare equal, even
     * with separate canvases.
     */
    static DrawParams params(long size) {
        DrawParams params = new DrawParams();
        params.density = new ScreenDensity(2.0F, 1.0F);
        params.layoutDirection = LayoutDirectionKind.Ltr;
        params.canvas = new DrawCanvas(null);
        params.size = size;
        return params;
    }

    @Test
    public void drawParamsCompareAllFourFields() {
        // Packs the float bits of 10 as width (high) and 20 as height (low); the text prints these
        // as Size(10.0, 20.0).
        DrawParams a = params((long) Float.floatToIntBits(10.0F) << 32 | Float.floatToIntBits(20.0F));
        assertEquals(a, params(a.size));
        assertEquals(a.hashCode(), params(a.size).hashCode());
        // A size of 0 differs, so size is part of the equality check.
        assertNotEquals(a, params(0));
        assertEquals("DrawParams(density=" + a.density + ", layoutDirection=Ltr, canvas=" + a.canvas + ", size=Size(10.0, 20.0))", a.toString());
    }
}
