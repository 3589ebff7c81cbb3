// Stand-in for an ML Kit event logger: caches the system language tags as a built list.
package unnamed;

public final class TelemetryLogger extends EventLoggerBase {
    public static BuiltList cachedLanguages;
}
