// Stand-in for ML Kit's download report builder.
package unnamed;

public final class DownloadReportBuilder {
    public final int kind;
    public int status;
    public int errorCode;
    public long fileSize;
    public ModelSettings settings;
    public Long downloadTime;

    public DownloadReportBuilder(int kind) {
        this.kind = kind;
    }
}
