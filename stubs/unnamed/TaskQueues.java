// Stand-in for the per-thread queue of tasks waiting to run on that thread.
package unnamed;

import java.util.Deque;

public final class TaskQueues {
    public static final ThreadLocal<Deque<Runnable>> PENDING = new ThreadLocal<>();
}
