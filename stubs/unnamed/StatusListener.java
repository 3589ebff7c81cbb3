// Stand-in for a library listener told of each status the delegate reports.
package unnamed;

public interface StatusListener {
    void onStatus(Object status);
}
