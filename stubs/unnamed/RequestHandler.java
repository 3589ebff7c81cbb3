// Stand-in for a library's callback-based source: it reports statuses to the listener it is given.
package unnamed;

public interface RequestHandler {
    void setListener(StatusListener listener);
}
