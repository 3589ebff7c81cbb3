// Stand-in for ML Kit's model event logger.
package unnamed;

public final class ModelEventLogger extends EventLoggerBase {
}
