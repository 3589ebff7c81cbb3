// Stand-in for ML Kit's store of model download times: start and end per model, 0 when none is stored.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ModelTimestamps {
    public final Map<RemoteModel, Long> starts = new ConcurrentHashMap<>();
    public final Map<RemoteModel, Long> ends = new ConcurrentHashMap<>();

    public long getDownloadStart(RemoteModel model) {
        return starts.getOrDefault(model, 0L);
    }

    public long getDownloadEnd(RemoteModel model) {
        return ends.getOrDefault(model, 0L);
    }

    public void setDownloadEnd(RemoteModel model, long time) {
        ends.put(model, time);
    }
}
