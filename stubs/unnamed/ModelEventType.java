// Stand-in for an ML Kit logged event type.
package unnamed;

public enum ModelEventType {
    MODEL_DOWNLOAD
}
