// Stand-in for an ML Kit event logger: caches the system language tags as a list.
package unnamed;

public final class AnalyticsLogger extends EventLoggerBase {
    public static CompactList cachedLanguages;
}
