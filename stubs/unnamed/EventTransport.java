// Stand-in for ML Kit's event transport (Firelog): keeps each record it is sent, in order.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventTransport {
    public final List<Object> sent = new CopyOnWriteArrayList<>();

    public void send(Object record) {
        sent.add(record);
    }
}
