// Stand-in for an ML Kit logged event type.
package unnamed;

public enum LogEventType {
    ON_DEVICE_TRANSLATOR_TRANSLATE
}
