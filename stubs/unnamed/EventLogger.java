// Stand-in for an ML Kit event logger: caches the system language tags as a list.
package unnamed;

public final class EventLogger extends EventLoggerBase {
    public static RegularList cachedLanguages;
}
