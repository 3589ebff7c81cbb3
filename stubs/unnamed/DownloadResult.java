// Stand-in for ML Kit's model download outcome.
package unnamed;

public class DownloadResult {
    public ModelType modelType;
    public int status;
    public int errorCode;
    public int fileSize;
    public boolean downloaded;
    public boolean installed;
}
