package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;

// SuspendWrapper's flow operators: 0 catch, 1 retry, 2 take-while, others transform.
public class FlowOperatorsTest {
    private final List<Object> seen = new ArrayList<>();

    private static Object collect(Flow<Object> flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> FlowKt.toList(flow, new ArrayList<>(), k));
    }

    // Fails with "boom" on its first `failures` collections, then emits "ok".
    private static Flow<Object> failing(int failures, Throwable error) {
        int[] calls = {0};
        return (collector, k) -> {
            if (calls[0]++ < failures) {
                throw new RuntimeException(error);
            }
            return collector.emit("ok", k);
        };
    }

    @Test
    public void catchHandsUpstreamFailuresToTheHandlerOnly() throws Exception {
        CatchAction handler = (c, e, k) -> {
            seen.add(e.getCause());
            return c.emit("recovered", k);
        };
        IOException boom = new IOException("boom");
        assertEquals(List.of("recovered"), collect(new SuspendWrapper(failing(1, boom), handler, 0)));
        assertEquals(List.of(boom), seen);
        // first() stops collecting by failing downstream: that failure is not the upstream's.
        Object first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, k) -> FlowKt.first(new SuspendWrapper(FlowKt.<Object>flowOf(1, 2), handler, 0), k));
        assertEquals(1, first);
        assertEquals(1, seen.size());
    }

    @Test
    public void retryRecollectsWhileThePredicateAcceptsThenRethrows() throws Exception {
        RetryPredicate upToTwice = (c, e, attempt, k) -> {
            seen.add(attempt);
            return attempt < 2;
        };
        assertEquals(List.of("ok"), collect(new SuspendWrapper(failing(2, null), upToTwice, 1)));
        assertEquals(List.of(0L, 1L), seen);
        assertThrows(RuntimeException.class, () -> collect(new SuspendWrapper(failing(3, null), upToTwice, 1)));
        assertEquals(List.of(0L, 1L, 0L, 1L, 2L), seen);
    }

    @Test
    public void takeWhileStopsAtTheFirstRefusedValueAndKeepsOthersAborts() throws Exception {
        WhileAction belowThree = (v, k) -> (Integer) v < 3;
        assertEquals(List.of(1, 2), collect(new SuspendWrapper(FlowKt.<Object>flowOf(1, 2, 3, 1), belowThree, 2)));
        Flow<Object> abortsForOther = (c, k) -> {
            throw new AbortException(new Object());
        };
        assertThrows(AbortException.class, () -> collect(new SuspendWrapper(abortsForOther, belowThree, 2)));
    }

    @Test
    public void transformEmitsWhatTheActionMakes() throws Exception {
        TransformAction timesTen = (c, v, k) -> c.emit((Integer) v * 10, k);
        assertEquals(List.of(10, 20), collect(new SuspendWrapper(FlowKt.<Object>flowOf(1, 2), timesTen, 7)));
    }
}
