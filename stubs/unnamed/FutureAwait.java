// Stand-in for WorkManager's ListenableFuture.await in compiled form: suspends the continuation until the future completes.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import kotlin.coroutines.Continuation;

public final class FutureAwait {
    public static Object await(ListenableFuture<?> future, Continuation<Object> continuation) {
        return androidx.work.ListenableFutureKt.await(future, continuation);
    }
}
