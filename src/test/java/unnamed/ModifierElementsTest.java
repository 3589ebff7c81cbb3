/*
 * Tests modifier elements, each of which creates a node and later updates it with its own values.
 * The tests check that an update does work only when the element's values differ from the node's,
 * and that element equality follows the constructor values. Work here means animating,
 * re-resolving insets or requesting measure or layout. attached() gives a node a LayoutNode whose
 * pending flags show whether an update invalidated anything. updateInScope() runs update inside a
 * blocking coroutine scope so that an animation launched by the update has finished when it
 * returns. The last test drives a spin animation coroutine directly.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Insets;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

@RunWith(RobolectricTestRunner.class)
public class ModifierElementsTest {
    /**
     * Sets a fresh LayoutNode so that update has somewhere to request measure or layout, and
     * returns the same node so it can wrap create() directly.
     */
    static <N extends ModifierNode> N attached(N node) {
        node.layoutNode = new LayoutNode();
        return node;
    }

    /**
     * runBlocking waits for coroutines launched in its scope, so storing that scope on the node
     * before update means any animation the update starts completes before the assertions run.
     */
    static void updateInScope(ClockDialElement element, ClockDialNode node) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            node.coroutineScope = scope;
            element.update(node);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void clockDialAnimatesOnlyWhenSelectionChanges() throws Exception {
        // The animatable starts at the first value, 30, and the test expects it to reach the
        // second, 180, only after a real selection change.
        DialState state = new DialState(30f, 180f);
        // The element carries selection 1, which the node reports after the second update.
        ClockDialElement element = new ClockDialElement(state, true, 1, AnimationSpecs.tween(48, 0, Easings.spinEasing, 2));
        ClockDialNode node = element.create();
        // Matching the state's selection to the element's means the first update sees no change
        // and leaves the value at 30.
        state.setSelection(1);
        updateInScope(element, node); // same selection: no animation
        assertEquals(30f, state.getAnimatable().currentValue(), 0f);
        // Setting the node to 0 makes it differ from the element's 1, so the next update copies 1
        // back and animates to 180.
        node.setSelection(0);
        updateInScope(element, node);
        assertEquals(1, node.getSelection());
        assertEquals(180f, state.getAnimatable().currentValue(), 0f);
    }

    @Test
    public void insetsResolveOnlyWhenValuesChange() {
        InsetsValue insets = new InsetsValue(1, 2, 3, 4);
        InsetsElement element = new InsetsElement(insets, 10, 20);
        InsetsNode node = attached(element.create());
        // The values equal what create() stored, so no measure is requested.
        element.update(node);
        assertFalse(node.layoutNode.measurePending);
        // Right-to-left is set before the change so resolution mirrors the sides: (1, 2, 3, 4)
        // resolves to (3, 2, 1, 4), with left and right swapped.
        node.layoutNode.layoutDirection = View.LAYOUT_DIRECTION_RTL;
        // Only the last constructor value differs (20 to 21), which is enough to re-resolve and to
        // mark both the node and its layout node for measuring.
        new InsetsElement(insets, 10, 21).update(node);
        assertEquals(Insets.of(3, 2, 1, 4), node.resolvedInsets);
        assertTrue(node.measurementDirty && node.layoutNode.measurePending);
        // Equality goes by values, so a separately built InsetsValue with the same four numbers
        // still gives an equal element.
        assertEquals(element, new InsetsElement(new InsetsValue(1, 2, 3, 4), 10, 20));
        assertNotEquals(element, new InsetsElement(insets, 10, 21));
        // A change on a detached node has no layout direction to resolve with.
        assertThrows(IllegalStateException.class, () -> element.update(new InsetsElement(insets, 0, 0).create()));
    }

    @Test
    public void offsetInvalidatesLayoutOnlyWhenMoved() {
        OffsetModifierElement element = new OffsetModifierElement(4f, 8f, null);
        OffsetNode node = attached(element.create());
        // Same offset as create() stored, so no layout is requested.
        element.update(node);
        assertFalse(node.layoutNode.layoutPending);
        // Moving y from 8 to 9 requests layout; the test checks only the layout flag, not measure.
        new OffsetModifierElement(4f, 9f, null).update(node);
        assertTrue(node.layoutNode.layoutPending);
        assertEquals(element, new OffsetModifierElement(4f, 8f, null));
        assertNotEquals(element, new OffsetModifierElement(4f, 9f, null));
    }

    @Test
    public void contentComparesSourceKeyAndConfig() {
        ContentKey<String> key = new ContentKey<>();
        ContentSource<String> source = new ContentSource<>();
        ContentConfig config = new ContentConfig();
        ContentElement<String> element = new ContentElement<>(source, key, config);
        // Elements built from the same three objects are equal.
        assertEquals(element, new ContentElement<>(source, key, config));
        assertNotEquals(element, new ContentElement<>(null, key, config));
        // A separately constructed key, or a separately constructed config on the next line, makes
        // the elements unequal, so each of the three arguments takes part in equality.
        assertNotEquals(element, new ContentElement<>(source, new ContentKey<>(), config));
        assertNotEquals(element, new ContentElement<>(source, key, new ContentConfig()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void spinTurnsTheOuterRingSkipsAMissingRingAndRejectsAnEarlyResume() throws Exception {
        SpinnerState owner = new SpinnerState();
        // With no outer ring set on the owner yet, invoking the animation returns Unit at once
        // without animating.
        assertSame(Unit.INSTANCE, new SpinAnimation(owner, null, 1).invoke(null, null));
        SpinAnimation early = new SpinAnimation(owner, null, 1);
        // Step 3 is a state the coroutine cannot resume from, so invokeSuspend is expected to
        // throw.
        early.setStep(3); // resumed before invoke
        assertThrows(IllegalStateException.class, () -> early.invokeSuspend(Unit.INSTANCE));
        // The outer ring starts at 90, the start of the expected sweep.
        owner.outerRotation = new AnimatableValue(90f);
        // The coroutine runs on the default dispatcher, so the test thread can sample the drawn
        // value while the animation is under way.
        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SpinAnimation(owner, null, 0));
        // After 300 ms, linear progress predicts about 90 + 1080 × 300 / 6000 = 144. The assertion
        // bounds the value only by the endpoints because thread timing varies.
        Thread.sleep(300);
        // Heads from 90 to 1170 over 6000 ms, linearly.
        float drawn = owner.drawn[0];
        assertTrue(drawn > 90f && drawn < 1170f);
        // Cancelling stops the 6000 ms animation from outliving the test.
        job.cancel(null);
    }
}
