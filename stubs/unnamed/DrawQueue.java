// Stand-in for a library draw queue: work is put at a position and run in order on flush.
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DrawQueue {
    private final ArrayList<Function0> queue = new ArrayList<>();
    public int cursor;

    public void schedule(int index, Function0 work) {
        queue.add(index, work);
        cursor = index + 1;
    }

    public void flush() {
        ArrayList<Function0> work = new ArrayList<>(queue);
        queue.clear();
        cursor = 0;
        for (Function0 w : work) w.invoke();
    }
}
