// Stand-in for the library's scroll info interface that a scrollbar reads.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ScrollInfo {
    float scrollPosition();

    float scrollTotal();

    int remainingSpace();

    int viewportSize();

    ScrollRange scrollRange();

    Object scrollToItem(int index, Continuation continuation);
}
