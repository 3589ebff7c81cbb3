// Stand-in for WorkManager's SerialExecutor task: runs the task, then hands the next one on under the lock.
package unnamed;

public final class QueuedRunnable implements Runnable {
    public final SerialExecutor executor;
    public final Runnable task;

    public QueuedRunnable(int classId, SerialExecutor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            synchronized (executor.lock) {
                executor.scheduleNext();
            }
        }
    }
}
