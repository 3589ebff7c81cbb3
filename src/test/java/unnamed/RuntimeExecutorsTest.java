/*
 * Tests executor helpers under Robolectric. SerialExecutor passes tasks one at a time to an
 * underlying executor. WrappedRunnable has modes that log failures, set thread priority, or queue
 * nested tasks on a per-thread deque. LogWriter sends complete lines to the "FragmentManager" log
 * tag.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Process;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RuntimeExecutorsTest {
    @Test
    public void serialExecutorRunsOneTaskAtATimeInOrder() {
        for (int mode = 0; mode <= 1; mode++) {
            List<Runnable> handed = new ArrayList<>();
            List<String> ran = new ArrayList<>();
            // The underlying executor only records each task, so the test decides when each one
            // runs; modes 0 and 1 are both checked.
            SerialExecutor executor = new SerialExecutor(handed::add, mode);
            executor.execute(() -> ran.add("a"));
            executor.execute(() -> ran.add("b"));
            // The second task waits until the first has run.
            assertEquals(1, handed.size());
            // Running the first handed task is what makes the executor hand over the second, so
            // index 1 exists only after this call.
            handed.get(0).run();
            handed.get(1).run();
            assertEquals(List.of("a", "b"), ran);
        }
    }

    @Test
    public void wrappedRunnableModes() {
        new WrappedRunnable(1, () -> {
            throw new RuntimeException("boom");
        }).run();
        // Mode 1 catches the exception and logs it under "Executor", so run() returns normally.
        assertEquals("Background execution failure.", ShadowLog.getLogsForTag("Executor").get(0).msg);
        new WrappedRunnable(0, () -> { }).run();
        // Mode 0 changes the calling thread's priority, which the test reads back on the same
        // thread.
        assertEquals(10, Process.getThreadPriority(Process.myTid()));
        // Mode 5 queues a nested task behind the running one instead of running it inside.
        List<String> order = new ArrayList<>();
        // The outer mode-6 wrapper gives the thread the deque that the mode-5 tasks queue into.
        new WrappedRunnable(6, () -> new WrappedRunnable(5, () -> {
            order.add("outer");
            new WrappedRunnable(5, () -> order.add("nested")).run();
            order.add("end");
        }).run()).run();
        assertEquals(List.of("outer", "end", "nested"), order);
        // Without the default mode's deque on this thread, mode 5 fails.
        TaskQueues.PENDING.remove();
        // With the deque removed from this thread, mode 5 throws instead of queuing.
        assertThrows(NullPointerException.class, () -> new WrappedRunnable(5, () -> { }).run());
    }

    @Test
    public void logWriterLogsWholeLines() {
        LogWriter writer = new LogWriter();
        // "ab" is logged at its newline, the empty line between the two newlines is not logged,
        // and "cd" stays buffered.
        writer.write("ab\n\ncd".toCharArray(), 0, 6);
        assertEquals(1, ShadowLog.getLogsForTag("FragmentManager").size());
        // close() flushes the buffered "cd" as the second log entry.
        writer.close();
        assertEquals("cd", ShadowLog.getLogsForTag("FragmentManager").get(1).msg);
    }
}
