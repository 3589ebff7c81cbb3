// Stand-in for a serial executor's queued task: runs the task, then asks the executor for the next one.
package unnamed;

public final class QueuedTask implements Runnable {
    public final Runnable task;
    public final SerialExecutor executor;

    public QueuedTask(int classId, Runnable task, SerialExecutor executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
