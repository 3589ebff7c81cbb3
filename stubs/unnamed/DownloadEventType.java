// Stand-in for an ML Kit logged event type.
package unnamed;

public enum DownloadEventType {
    MODEL_DOWNLOAD
}
