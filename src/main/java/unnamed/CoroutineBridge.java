/*
 * Turns a suspending process call into a queued request. Each call suspends the caller on a
 * cancellable waiter, wraps that waiter with the impression and its data in a QueuedRequest, and
 * adds the request to a shared listener list. The constructor builds a RequestQueue around the
 * delegate and launches a ProcessingLoop for this bridge in the global scope. If the caller is
 * cancelled, a CancelHandler is installed that can take the request off the list through
 * removeListener.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CoroutineBridge implements AsyncProcessor, ListenerRemover {
    public final RequestQueue channel;
    public final ListenerList callbacks;
    public final AtomicInteger activeCount;

    public CoroutineBridge(RequestHandler delegate) {
        channel = new RequestQueue(delegate);
        activeCount = new AtomicInteger();
        callbacks = new ListenerList(4);
        ProcessingLoop processing = new ProcessingLoop(this, null, 1);
        // The returned job is discarded, so the loop runs independently of whoever built the
        // bridge.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, processing);
    }

    @Override
    public final Object process(Impression impression, ImpressionData data, Resumable completion) {
        CancellableWaiter suspender = new CancellableWaiter(1, kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(completion));
        suspender.initCancellability();
        QueuedRequest callback = new QueuedRequest(suspender, this, this, impression, data);
        callbacks.add(callback);
        suspender.invokeOnCancellation(new CancelHandler(3, this, callback));
        // Returns either the suspension marker or a result that is already available, which is the
        // shape the caller's continuation expects.
        return suspender.getResult();
    }

    @Override
    public final void removeListener(StatusListener callback) {
        // getClass only forces a null check on callbacks before its listeners field is used.
        callbacks.getClass();
        callbacks.listeners.remove(callback);
    }
}
