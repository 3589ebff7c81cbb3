/*
 * Plain JUnit tests that run composable lambdas against a test `Composer`, which records the nodes
 * emitted, the groups opened and the values remembered. Calling `c.recompose()` begins another
 * pass. Each test then invokes again and checks whether objects were reused, replaced or skipped,
 * depending on the key and on the changed flags passed in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.junit.Test;

public class ComposeLambdasTest {
    /**
     * The first emitted node's modifier holds a list of recorded calls; its last entry holds the
     * arguments of the most recent one.
     */
    static List<?> last(Composer c) {
        List<Object> elements = ((ContextValue) ((LayoutNode) c.nodes.get(0)).modifier).elements;
        return (List<?>) elements.get(elements.size() - 1);
    }

    /**
     * Wraps the body in a `ComposableLambda` with key 7 and runs it with the given changed flags.
     */
    static void run(Composer c, Function2 body, int changed) {
        new ComposableLambda(7, body).invoke(c, changed);
    }

    @Test
    public void composeLambdaKeepsItsCallbackWhileTheKeyStaysAndSkips() {
        Composer c = new Composer();
        CompositionKey key = new CompositionKey(2);
        ActionSpec action = new ActionSpec("sent");
        run(c, new ComposeLambda(key, action, 1), 0);
        // Mode 1 records "content", the key value, a callback and the action.
        Object callback = last(c).get(2);
        assertEquals(Arrays.asList("content", 2, callback, "sent"), last(c));
        c.recompose();
        run(c, new ComposeLambda(key, action, 1), 0);
        // With the same key on the next pass, the remembered callback is returned instead of a new
        // one.
        assertSame(callback, last(c).get(2));
        c.recompose();
        // A different key makes a new callback.
        run(c, new ComposeLambda(new CompositionKey(3), action, 1), 0);
        Object newCallback = last(c).get(2);
        assertNotSame(callback, newCallback);
        c.recompose();
        // With changed flags 2 the body is skipped. The last record still holds the callback from
        // key 3, even though key 2 came back.
        run(c, new ComposeLambda(key, action, 1), 2);
        assertSame(newCallback, last(c).get(2));

        Composer analytics = new Composer();
        // Mode 0 records "analytics" with the key value and the action, and no callback.
        run(analytics, new ComposeLambda(key, action, 0), 0);
        assertEquals(Arrays.asList("analytics", 2, "sent"), last(analytics));
    }

    @Test
    public void contentLayoutRunsThemeThenSlotsUnlessSkipped() {
        Composer c = new Composer();
        List<String> order = new ArrayList<>();
        Function3<Object, Object, Object, Object> pov = (content, composer, changed) -> {
            order.add("pov");
            return ((Function2) content).invoke(composer, changed);
        };
        Function2<Object, Object, Object> slot = (composer, changed) -> order.add("slot");
        ContentLayoutFunction layout = new ContentLayoutFunction(slot, slot, slot, new ContentStyle(), 300L, 1.0F, 0L, 0L, 0L,
                new ComposableLambda(5, pov), (composer, changed) -> order.add("theme"));
        run(c, layout, 0);
        // The `pov` wrapper runs first and then calls its content, which runs the theme and then
        // the three slots.
        assertEquals(Arrays.asList("pov", "theme", "slot", "slot", "slot"), order);
        c.recompose();
        // Changed flags 2 skip the whole layout, so nothing is added to the order.
        run(c, layout, 2);
        assertEquals(5, order.size());
    }

    @Test
    public void composableInvokerRerunsWithCapturedArgumentsAndForcedFlags() {
        Composer c = new Composer();
        Producer shape = () -> "shape";
        new ComposableInvoker(true, shape, ScopeProvider.empty, false, 250L, 2.0F, 4).invoke(c, 0);
        // "different" (4) becomes "same" (2), plus the force bit.
        assertEquals(Arrays.asList("content", true, shape, false, 250L, 2.0F, 3), last(c));
    }

    @Test
    public void animationHelperRemembersStateAndValueAndMovesTheValueWithItsState() {
        Composer c = new Composer();
        // Recomposing and asking again returns the same state, which is then running.
        AnimationState state = AnimationHelper.rememberAnimationState(c, 0);
        AnimatedValue value = AnimationHelper.rememberAnimatedValue(state, 0.0F, 1.0F, new AnimationSpec(300), "a", c, 0, 0);
        c.recompose();
        assertSame(state, AnimationHelper.rememberAnimationState(c, 0));
        assertTrue(state.running);
        AnimationState other = new AnimationState();
        AnimationSpec slower = new AnimationSpec(600);
        // A second state and a slower spec still return the same remembered value. The value takes
        // the new spec and moves from the old state's animation list to the new one.
        assertSame(value, AnimationHelper.rememberAnimatedValue(other, 0.0F, 1.0F, slower, "a", c, 0, 0));
        assertSame(slower, value.spec);
        assertEquals(List.of(), state.animations);
        assertEquals(List.of(value), other.animations);
    }

    @Test
    public void moduleCallbackEmitsItsElementUnlessSkipping() {
        EmittableSwitch element = new EmittableSwitch(new ColorSet());
        EmittableScope scope = new EmittableScope() {
            public ComposeModifier getModifier() { return null; }
            public void setModifier(ComposeModifier modifier) { }
            public EmittableComponent copy() { return this; }
        };
        Composer c = new Composer();
        for (int pass = 0; pass < 3; pass++) {
            c.startGroup(1);
            // Flags 6 are used on the first two passes and flag 1 on the third.
            new ModuleCallback(4, element).invoke(c, pass == 2 ? 1 : 6);
            new ModuleCallback(5, scope).invoke(c, pass == 2 ? 1 : 6);
            c.endRestartGroup();
            // Each callback opens a 125 group on the first pass. On the second pass the same flags
            // 6 make both skip, leaving only the root group 1; flag 1 makes them run again.
            assertEquals(pass == 1 ? List.of(1) : Arrays.asList(1, 125, 125), c.groups);
            c.recompose();
        }
        // Three passes leave two nodes. The switch node is a copy of the element, while the scope
        // is itself because its `copy` returns `this`.
        assertEquals(2, c.nodes.size());
        assertTrue(c.nodes.get(0) instanceof EmittableSwitch && c.nodes.get(0) != element);
        assertSame(scope, c.nodes.get(1));
    }
}
