package unnamed;

/**
 * Whether a call is in progress: set by startOngoing, cleared by stopOngoing and the audio reset.
 */
public final class CallState {
    public static volatile boolean active;
}
