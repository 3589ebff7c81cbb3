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
            SerialExecutor executor = new SerialExecutor(handed::add, mode);
            executor.execute(() -> ran.add("a"));
            executor.execute(() -> ran.add("b"));
            // The second task waits until the first has run.
            assertEquals(1, handed.size());
            handed.get(0).run();
            assertEquals(2, handed.size());
            handed.get(1).run();
            assertEquals(List.of("a", "b"), ran);
            assertNull(executor.active);
        }
        assertThrows(NullPointerException.class, () -> new SerialExecutor(null, 1));
        assertThrows(NullPointerException.class, () -> new SerialExecutor(Runnable::run, 1).execute(null));
    }

    @Test
    public void wrappedRunnableModes() throws Exception {
        new WrappedRunnable(1, () -> {
            throw new RuntimeException("boom");
        }).run();
        assertEquals("Background execution failure.", ShadowLog.getLogsForTag("Executor").get(0).msg);
        assertThrows(AssertionError.class, () -> new WrappedRunnable(1, () -> {
            throw new AssertionError();
        }).run());

        new WrappedRunnable(0, () -> { }).run();
        assertEquals(10, Process.getThreadPriority(Process.myTid()));

        Runnable named = () -> { };
        assertEquals(named.toString(), new WrappedRunnable(2, named).toString());

        // Mode 5 queues a nested task behind the running one instead of running it inside.
        List<String> order = new ArrayList<>();
        new WrappedRunnable(6, () -> new WrappedRunnable(5, () -> {
            order.add("outer start");
            new WrappedRunnable(5, () -> order.add("nested")).run();
            order.add("outer end");
        }).run()).run();
        assertEquals(List.of("outer start", "outer end", "nested"), order);

        // Without the default mode's deque on this thread, mode 5 fails.
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                new WrappedRunnable(5, () -> { }).run();
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        thread.start();
        thread.join();
        assertTrue(failure[0] instanceof NullPointerException);
    }

    @Test
    public void logWriterLogsWholeLines() {
        LogWriter writer = new LogWriter();
        writer.write("ab\n\ncd".toCharArray(), 0, 6);
        assertEquals(1, ShadowLog.getLogsForTag("FragmentManager").size());
        writer.close();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FragmentManager");
        assertEquals("ab", logs.get(0).msg);
        assertEquals("cd", logs.get(1).msg);
        assertEquals(2, logs.size());
    }
}
