// Stand-in for ML Kit's log event holder: the payload being filled and the event built for it.
package unnamed;

public class ResultHolder {
    public Object payload;
    public Object event;
}
