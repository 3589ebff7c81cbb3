// Stand-in for a task queue setting (R8-merged class, picked by its class id).
package unnamed;

public final class TaskQueue {
    public TaskQueue(int classId) {
    }
}
