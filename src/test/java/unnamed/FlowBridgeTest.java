/*
 * The bridge helpers' suspend entry points are called straight from Java with a hand-built
 * continuation from caller, whose resumeWith completes the shared outcome future. The tests check
 * three things: the suspended marker a call returns, the value it later resumes with, and the
 * cleanup of listeners and observers once a Job is cancelled. Work on other threads is awaited by
 * polling. The continuation tests set a label, resume, and read back the label and result each
 * state object hands to its suspending function.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

// CoroutineBridge, SnapshotChangeForwarder and the state-machine continuations.
public class FlowBridgeTest {
    /**
     * Returned by a suspend function that will resume its continuation later instead of returning
     * a value now.
     */
    private static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    /**
     * Completed by the first resumeWith of any caller continuation; later completions are ignored,
     * so the first resume wins.
     */
    private final CompletableFuture<Object> outcome = new CompletableFuture<>();

    /**
     * The given context becomes the call's context, so a Job placed in it can cancel the pending
     * call; the raw result, value or failure wrapper, goes to outcome.
     */
    private Resumable caller(CoroutineContext context) {
        return new Resumable() {
            public CoroutineContext getContext() {
                return context;
            }

            public void resumeWith(Object result) {
                outcome.complete(result);
            }
        };
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, then asserts once more so a condition
     * never met fails instead of passing silently.
     */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void processResumesWhenItsImpressionIsReportedAndCancelUnregisters() throws Exception {
        StatusListener[] source = new StatusListener[1];
        CoroutineBridge bridge = new CoroutineBridge(listener -> source[0] = listener);
        Impression impression = new Impression();
        ImpressionData data = new ImpressionData();
        // process registers a listener through the callback given to the constructor, captured in
        // source[0], and suspends.
        assertSame(SUSPENDED, bridge.process(impression, data, caller(EmptyCoroutineContext.INSTANCE)));
        // A status for a different Impression must not resume; if it did, outcome would already
        // hold something other than data.
        source[0].onStatus(new Impression());
        source[0].onStatus(impression);
        assertSame(data, outcome.get(5, TimeUnit.SECONDS));
        // A Job as the caller's context lets the pending process be cancelled, which must remove
        // its listener from bridge.callbacks.
        CompletableJob job = JobKt.Job(null);
        bridge.process(new Impression(), data, caller(job));
        job.cancel(null);
        assertTrue(bridge.callbacks.listeners.isEmpty());
    }

    @Test
    public void writesAreAppliedUntilCancelThenTheObserverIsRemoved() throws Exception {
        CompletableFuture<Set<Object>> applied = new CompletableFuture<>();
        SnapshotRegistry.applyObservers.add(changes -> {
            applied.complete(changes);
            return Unit.INSTANCE;
        });
        // runCancellable keeps running on the default dispatcher until cancelled; the wait below
        // ensures its write observer exists before any write is reported.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, k) -> SnapshotChangeForwarder.runCancellable(k));
        await(() -> SnapshotRegistry.writeObservers.size() == 1);
        Object state = new Object();
        // Marking state as modified in the current snapshot and reporting the write makes the
        // forwarder apply, so apply observers receive exactly that set.
        SnapshotRegistry.current.modified.add(state);
        SnapshotRegistry.writeObservers.get(0).invoke(state);
        assertEquals(Set.of(state), applied.get(5, TimeUnit.SECONDS));
        job.cancel(null);
        await(job::isCompleted);
        // Once the cancelled job completes, its write observer has been unregistered.
        assertEquals(List.of(), SnapshotRegistry.writeObservers);
    }

    @Test
    public void continuationsMarkTheResumeAndReenterWithThemselves() throws Exception {
        // The sign bit of label marks the call as a resumption.
        HostContinuation host = new HostContinuation(c -> c.label + ":" + c.result, new ContinuationImpl(caller(EmptyCoroutineContext.INSTANCE)) {
            protected Object invokeSuspend(Object result) {
                return result;
            }
        });
        // Resuming sets label to MIN_VALUE | 3 and calls the function with the continuation
        // itself; the returned string is not the suspended marker, so it completes the wrapped
        // continuation, which passes it on to outcome.
        host.label = 3;
        host.resumeWith("x");
        assertEquals((Integer.MIN_VALUE | 3) + ":x", outcome.get(1, TimeUnit.SECONDS));

        // The reader reports the label and result of whatever continuation it receives, showing
        // that ContinuationState passes itself as k.
        SourceReader reader = (target, offset, count, options, k) -> ((ContinuationState) k).label + ":" + ((ContinuationState) k).result;
        CompletableFuture<Object> read = new CompletableFuture<>();
        new ContinuationState(reader, new ContinuationImpl(caller(EmptyCoroutineContext.INSTANCE)) {
            protected Object invokeSuspend(Object result) {
                read.complete(result);
                return result;
            }
        }).resumeWith("y");
        // A fresh ContinuationState starts at label 0, so the resume marks it as MIN_VALUE alone.
        assertEquals(Integer.MIN_VALUE + ":y", read.get(1, TimeUnit.SECONDS));
    }
}
