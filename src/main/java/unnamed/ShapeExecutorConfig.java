/*
 * Holds fixed execution settings, all assigned once in the constructor: two executors from the
 * same factory that differ only in a boolean flag, the coroutine IO dispatcher, a concurrency
 * limiter built with 1, shared scheduler and clock singletons, a buffer pool, a task queue and
 * numeric pool limits.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ShapeExecutorConfig {
    public final ExecutorService ioExecutor;
    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;
    public final ExecutorService blockingExecutor;
    public final ConcurrencyLimiter semaphore;
    public final SchedulerHolder scheduler;
    public final ClockHolder clock;
    public final BufferPool bufferPool;
    public final boolean enabled;
    public final int corePoolSize;
    public final int maxPoolSize;
    public final int queueCapacity;
    public final TaskQueue config;
    public final int batchSize;

    public ShapeExecutorConfig(ShapeOptions shapeOptions) {
        this.ioExecutor = ExecutorFactory.createExecutor(false);
        this.ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        this.blockingExecutor = ExecutorFactory.createExecutor(true);
        this.semaphore = new ConcurrencyLimiter(1);
        this.scheduler = SchedulerHolder.INSTANCE;
        this.clock = ClockHolder.INSTANCE;
        this.bufferPool = new BufferPool(13);
        this.corePoolSize = 4;
        this.maxPoolSize = Integer.MAX_VALUE;
        this.queueCapacity = 20;
        this.config = new TaskQueue(17);
        this.batchSize = 8;
        // No path through this constructor sets enabled to anything but true.
        this.enabled = true;
    }
}
