// Stand-in for ML Kit's model event payload: its event type, model info and download report.
package unnamed;

public final class ModelEventPayload {
    public ModelEventType eventType;
    public Object modelInfo;
    public DownloadReport downloadReport;
}
