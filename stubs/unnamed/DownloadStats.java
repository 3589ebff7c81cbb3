// Stand-in for ML Kit's download stats, built from its builder.
package unnamed;

public final class DownloadStats {
    public final Object options;
    public final Object downloadTime;
    public final Object status;
    public final Object installTime;
    public final Object errorCode;
    public final Object fileSize;

    public DownloadStats(RecordBuilder builder) {
        options = builder.first;
        downloadTime = builder.second;
        status = builder.third;
        installTime = builder.fourth;
        errorCode = builder.fifth;
        fileSize = builder.sixth;
    }
}
