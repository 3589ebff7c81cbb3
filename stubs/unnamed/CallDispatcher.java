// Stand-in for OkHttp's call dispatcher (R8-merged class, picked by its class id).
package unnamed;

public final class CallDispatcher {
    public CallDispatcher(int classId) {
    }
}
