// Stand-in for WorkManager's executeAsync: runs a block on an executor and hands back a future of its result.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function0;

public final class FutureExecution {
    public static <T> ListenableFuture<T> executeAsync(Executor executor, String tag, Function0<T> block) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            executor.execute(() -> {
                try {
                    completer.set(block.invoke());
                } catch (Throwable t) {
                    completer.setException(t);
                }
            });
            return tag;
        });
    }
}
