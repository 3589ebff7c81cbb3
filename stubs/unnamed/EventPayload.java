// Stand-in for an ML Kit log payload: its event type and model info.
package unnamed;

public final class EventPayload {
    public LocaleSource eventType;
    public Object modelInfo;
}
