// Stand-in for ML Kit's download report, built from its builder.
package unnamed;

public final class DownloadReport {
    public final int status;
    public final int errorCode;
    public final long fileSize;
    public final ModelSettings settings;
    public final Long downloadTime;

    public DownloadReport(DownloadReportBuilder builder) {
        status = builder.status;
        errorCode = builder.errorCode;
        fileSize = builder.fileSize;
        settings = builder.settings;
        downloadTime = builder.downloadTime;
    }
}
