/*
 * SuspendWrapper is built over small flows with an operator action and a selector, and the result
 * is gathered through runBlocking and toList. Upstream failures come from failing, whose failure
 * counter persists across collections of the same flow. That persistence is what lets a retry
 * eventually succeed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;

// SuspendWrapper's flow operators: 0 catch, 1 retry, 2 take-while, others transform.
public class FlowOperatorsTest {
    /**
     * Collects the attempt numbers given to the retry predicate across both retry collections.
     */
    private final List<Object> seen = new ArrayList<>();

    private static Object collect(Flow<Object> flow) throws InterruptedException {
        // Blocks the calling thread until the whole flow is gathered; a failure the flow does not
        // handle is rethrown from here.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> FlowKt.toList(flow, new ArrayList<>(), k));
    }

    // Fails on its first `failures` collections, then emits "ok".
    private static Flow<Object> failing(int failures) {
        // Shared by every collection of the returned flow, so each retry sees the next count.
        int[] calls = {0};
        return (collector, k) -> {
            if (calls[0]++ < failures) {
                throw new IllegalStateException("boom");
            }
            return collector.emit("ok", k);
        };
    }

    @Test
    public void catchHandsUpstreamFailuresToTheHandler() throws Exception {
        CatchAction handler = (c, e, k) -> c.emit(e.getMessage(), k);
        // One failure, handed to the handler, becomes the emitted message instead of an exception.
        assertEquals(List.of("boom"), collect(new SuspendWrapper(failing(1), handler, 0)));
        // take(1) stops collecting by failing downstream: that failure is not the upstream's.
        assertEquals(List.of(1), collect(FlowKt.take(new SuspendWrapper(FlowKt.<Object>flowOf(1, 2), handler, 0), 1)));
    }

    @Test
    public void retryRecollectsWhileThePredicateAcceptsThenRethrows() throws Exception {
        RetryPredicate upToTwice = (c, e, attempt, k) -> seen.add(attempt) && attempt < 2;
        // failing(2): attempts 0 and 1 fail and are accepted, so the third collection emits ok.
        assertEquals(List.of("ok"), collect(new SuspendWrapper(failing(2), upToTwice, 1)));
        // failing(3): attempts 0 and 1 retry, attempt 2 is refused, and the exception propagates;
        // attempt numbers arrive as longs.
        assertThrows(IllegalStateException.class, () -> collect(new SuspendWrapper(failing(3), upToTwice, 1)));
        assertEquals(List.of(0L, 1L, 0L, 1L, 2L), seen);
    }

    @Test
    public void takeWhileStopsAtTheFirstRefusedValueAndTransformEmitsWhatItMakes() throws Exception {
        WhileAction belowThree = (v, k) -> (Integer) v < 3;
        // 3 is refused, so collection stops there and the trailing 1 is never emitted.
        assertEquals(List.of(1, 2), collect(new SuspendWrapper(FlowKt.<Object>flowOf(1, 2, 3, 1), belowThree, 2)));
        TransformAction timesTen = (c, v, k) -> c.emit((Integer) v * 10, k);
        // Transform hands each value with the collector to the action, which emits what it makes:
        // 1 and 2 become 10 and 20.
        assertEquals(List.of(10, 20), collect(new SuspendWrapper(FlowKt.<Object>flowOf(1, 2), timesTen, 7)));
    }
}
