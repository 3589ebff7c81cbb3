/*
 * An Executor that runs submitted tasks one at a time on a delegate. execute wraps each task and
 * queues it under the lock, and starts the queue only when no task is active. scheduleNext polls
 * the next wrapper into active and hands it to the delegate. Each wrapper is built with this
 * executor, which gives it a path back to scheduleNext. The mode chosen at construction selects
 * the queueing call and whether scheduleNext takes the lock itself.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final int mode;
    public final Executor delegate;
    public final ArrayDeque tasks;
    public final Object lock;

    public SerialExecutor(Executor executor, int mode) {
        this.mode = mode;
        // Mode 1 checks the executor for null via getClass; other modes store it unchecked.
        switch (mode) {
            case 1:
                executor.getClass();
                this.delegate = executor;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
                return;
            default:
                this.delegate = executor;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
                return;
        }
    }

    // Hands the next queued task to the delegate; mode 0 relies on the caller holding the lock.
    public final void scheduleNext() {
        switch (this.mode) {
            case 0:
                // poll returns null on an empty queue, which clears active so that the next
                // execute starts the queue again.
                Runnable runnable = (Runnable) this.tasks.poll();
                this.active = runnable;
                if (runnable != null) {
                    this.delegate.execute(runnable);
                }
                return;
            default:
                // This path takes the lock itself. Java monitors are reentrant, so the call from
                // execute, which already holds the lock, does not block.
                synchronized (this.lock) {
                    Runnable next = (Runnable) this.tasks.poll();
                    this.active = next;
                    if (next != null) {
                        this.delegate.execute(next);
                    }
                }
                return;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    this.tasks.add(new QueuedRunnable(10, this, runnable));
                    // Only a task arriving while nothing is active triggers scheduling; later ones
                    // wait in the queue.
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                // A null runnable throws here, before anything is queued.
                runnable.getClass();
                synchronized (this.lock) {
                    this.tasks.offer(new QueuedTask(21, runnable, this));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
        }
    }
}
