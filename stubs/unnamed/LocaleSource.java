// Stand-in for an ML Kit logged event type.
package unnamed;

public enum LocaleSource {
    ON_DEVICE_LANGUAGE_IDENTIFICATION
}
