package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Runnable wrapper whose handling of the task depends on its mode.
 */
public final class WrappedRunnable implements Runnable {

    public final int mode;
    public final Runnable task;

    public WrappedRunnable(int mode, Runnable task) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public void run() {
        Runnable task = this.task;
        // Modes 0 and 4 set the calling thread's priority (background and default) before running
        // and do not restore it.
        switch(mode) {
            case 0:
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                task.run();
                return;

            // Only Exception is logged and swallowed. Errors still propagate.
            case 1:
                try {
                    task.run();
                } catch (Exception e) {
                    Logging.error("Executor", "Background execution failure.", e);
                }
                return;

            case 2:
            case 3:
                task.run();
                return;

            case 4:
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                task.run();
                return;

            case 5:
                // Runs the tasks queued on this thread one after another instead of nesting them.
                Deque<Runnable> pendingTasks = TaskQueues.PENDING.get();
                // Relies on the default mode having installed this thread's deque.
                kotlin.jvm.internal.Intrinsics.checkNotNull(pendingTasks);
                pendingTasks.add(task);
                // A second entry means an outer loop on this thread is already draining. That loop
                // runs this task after the current one.
                if (pendingTasks.size() > 1) {
                    return;
                }

                do {
                    task.run();
                    // A task is removed only after it runs, so the size stays above one during
                    // execution. Nested submissions therefore queue instead of running inside it.
                    pendingTasks.removeFirst();
                    task = pendingTasks.peekFirst();
                } while (task != null);

                return;

            default:
                // Replaces any existing deque for this thread with an empty one.
                TaskQueues.PENDING.set(new ArrayDeque<>());
                task.run();
                return;
        }
    }

    /**
     * Describes the wrapped task in mode 2.
     */
    @Override
    public String toString() {
        switch(mode) {
            case 2:
                return task.toString();

            default:
                return super.toString();
        }
    }
}
