// Stand-in for the shared system clock instance.
package unnamed;

public final class ClockHolder {
    public static final ClockHolder INSTANCE = new ClockHolder();
}
