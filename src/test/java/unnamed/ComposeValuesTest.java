package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import kotlin.Unit;

import org.junit.Test;

public class ComposeValuesTest {
    @Test
    public void conditionalSetterSetsTheConditionUnlessNegated() {
        boolean[] value = {false};
        int[] calls = {0};
        Producer condition = () -> ++calls[0] > 0;
        new ConditionalSetter(false, condition).invoke((Setter) v -> value[0] = v);
        assertEquals(true, value[0]);
        new ConditionalSetter(true, condition).invoke((Setter) v -> value[0] = v);
        assertEquals(false, value[0]);
        assertEquals(1, calls[0]);
    }

    @Test
    public void emittablesCopyShallowlyAndDescribeThemselves() {
        ColorSet colors = new ColorSet();
        EmittableSwitch toggle = new EmittableSwitch(colors);
        toggle.title = "Wi-Fi";
        toggle.checked = true;
        toggle.style = "bold";
        toggle.maxLines = 2;
        EmittableSwitch copy = (EmittableSwitch) toggle.copy();
        assertSame(colors, copy.colors);
        assertSame(DefaultModifier.INSTANCE, copy.getModifier());
        assertEquals("EmittableSwitch(Wi-Fi, modifier=GlanceModifier, checked=true, style=bold, colors=" + colors + ", maxLines=2)", copy.toString());

        EmittableCircularProgressIndicator spinner = new EmittableCircularProgressIndicator();
        EmittableCircularProgressIndicator spinnerCopy = (EmittableCircularProgressIndicator) spinner.copy();
        assertSame(spinner.color, spinnerCopy.color);
        spinnerCopy.color = new ComposeColor(1);
        assertSame(ColorDefaults.DEFAULT, spinner.color);
        assertEquals("EmittableCircularProgressIndicator(modifier=GlanceModifier, color=" + ColorDefaults.DEFAULT + ")", spinner.toString());
    }

    @Test
    public void scrollAdapterReadsPositionSizesAndRange() {
        LazyScrollState state = new LazyScrollState();
        state.measurements.upperBound.value = 20;
        state.measurements.lowerBound.value = 3;
        LazyScrollState.LayoutInfo info = state.layoutInfo();
        info.beforeOffset = 10;
        info.afterOffset = 30;
        info.viewportSize = 300L << 32 | 800;
        info.totalItemsCount = 7;
        ScrollAdapter adapter = new ScrollAdapter(state, false);
        assertEquals(1520.0F, adapter.scrollPosition(), 0);
        assertEquals(1520.0F, adapter.scrollTotal(), 0);
        state.canScrollForward = false;
        assertEquals(1620.0F, adapter.scrollTotal(), 0);
        assertEquals(20, adapter.remainingSpace());
        assertEquals(800, adapter.viewportSize());
        info.orientation = Orientation.Horizontal;
        assertEquals(300, adapter.viewportSize());
        assertEquals(new ScrollRange(1, 7), adapter.scrollRange());
        info.totalItemsCount = 9;
        assertEquals(new ScrollRange(1, 7), adapter.scrollRange());
        assertEquals(new ScrollRange(9, 1), new ScrollAdapter(state, true).scrollRange());
        assertSame(Unit.INSTANCE, adapter.scrollToItem(4, null));
        assertEquals(4, state.firstVisibleItemIndex);
    }

    @Test
    public void touchExplorationListenerFollowsThePlatform() {
        TouchExplorationListener listener = new TouchExplorationListener();
        assertEquals(false, listener.touchExplorationEnabled.getValue());
        listener.onTouchExplorationStateChanged(true);
        assertEquals(true, listener.touchExplorationEnabled.getValue());
    }

    static DrawParams params() {
        DrawParams params = new DrawParams();
        params.density = new ScreenDensity(2.0F, 1.0F);
        params.layoutDirection = LayoutDirectionKind.Ltr;
        params.canvas = new DrawCanvas(null);
        params.size = (long) Float.floatToIntBits(10.0F) << 32 | Float.floatToIntBits(20.0F);
        return params;
    }

    @Test
    public void drawParamsCompareAllFourFields() {
        DrawParams a = params();
        DrawParams b = params();
        assertNotSame(a.density, b.density);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertEquals("DrawParams(density=" + a.density + ", layoutDirection=Ltr, canvas=" + a.canvas + ", size=Size(10.0, 20.0))", a.toString());
        b.layoutDirection = LayoutDirectionKind.Rtl;
        assertNotEquals(a, b);
        b = params();
        b.size = 0;
        assertNotEquals(a, b);
        assertNotEquals(a.hashCode(), b.hashCode());
    }
}
