package unnamed;

/**
 * Whether the ring-back tone (LazyValueProvider case 5) should keep playing; cleared to stop it.
 */
public final class ToneState {
    public static volatile boolean active;
}
