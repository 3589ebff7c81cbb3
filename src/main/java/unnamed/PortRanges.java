/*
 * Holds the inclusive range of valid port numbers, 0 to 65535, as a shared IntRange.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class PortRanges {
    public static final PortRanges INSTANCE = new PortRanges();
    public static final IntRange PORT_RANGE = new IntRange(0, 65535);
}
