// Stand-in for an ML Kit log payload: its event type and model info.
package unnamed;

public final class Logs {
    public LogEventType eventType;
    public Object modelInfo;
}
