package unnamed;

public final class PortRanges {
    public static final PortRanges INSTANCE = new PortRanges();
    /**
     * Bounds 0 and 65535 span every valid TCP/UDP port number.
     */
    public static final w65 PORT_RANGE = new w65(0, 65535, 1);
}
