// Stand-in for ML Kit's model download event logger.
package unnamed;

public final class DownloadEventLogger extends EventLoggerBase {
}
