// Stand-in for an executor factory: a growing pool for blocking work, else one thread per core.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorFactory {
    public static ExecutorService createExecutor(boolean blocking) {
        return blocking ? Executors.newCachedThreadPool()
                : Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }
}
