// Stand-in for ML Kit's model download outcome.
package unnamed;

public final class ModelDownloadResult extends DownloadResult {
}
