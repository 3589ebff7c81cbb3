// Stand-in for datatransport's LogSourceMetrics: a log source and the counts of events dropped for it.
package unnamed;

import java.util.List;

public final class LogSourceMetrics {
    public final String logSource;
    public final List logEventDropped;

    public LogSourceMetrics(String logSource, List logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
