// Stand-in for an ML Kit logged event type.
package unnamed;

public enum TelemetryEventType {
    ON_DEVICE_TEXT_DETECT
}
