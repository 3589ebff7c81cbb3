// Stand-in for Compose's direction-relative insets: start, top, end and bottom in pixels.
package unnamed;

import java.util.Objects;

public final class InsetsValue {
    public final int start;
    public final int top;
    public final int end;
    public final int bottom;

    public InsetsValue(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InsetsValue && ((InsetsValue) other).start == start && ((InsetsValue) other).top == top
                && ((InsetsValue) other).end == end && ((InsetsValue) other).bottom == bottom;
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, top, end, bottom);
    }
}
