// Stand-in for Compose's LazyListState: scroll bounds, layout info and the visible item, moved by scrollToItem.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LazyScrollState {
    public final Measurements measurements = new Measurements();
    private final LayoutInfo layoutInfo = new LayoutInfo();
    public boolean canScrollForward = true;
    public int firstVisibleItemIndex;

    public boolean hasEnded() {
        return !canScrollForward;
    }

    public LayoutInfo layoutInfo() {
        return layoutInfo;
    }

    /** Jumps straight to index; nothing here needs to wait, so it never suspends. */
    public static Object scrollToItem(LazyScrollState state, int index, Continuation continuation) {
        state.firstVisibleItemIndex = index;
        return Unit.INSTANCE;
    }

    public static final class Measurements {
        public final Bound upperBound = new Bound();
        public final Bound lowerBound = new Bound();
    }

    public static final class Bound {
        public float value;

        public float value() {
            return value;
        }
    }

    public static final class LayoutInfo {
        public int beforeOffset;
        public int afterOffset;
        public int totalItemsCount;
        public Orientation orientation = Orientation.Vertical;
        /** Viewport size: width in the high and height in the low 32 bits. */
        public long viewportSize;

        public long packedSize() {
            return viewportSize;
        }
    }
}
