// Stand-in for the library lambda that reads a lazy list's item count.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollStateLambda implements Function0<Object> {
    public final LazyScrollState state;

    public ScrollStateLambda(LazyScrollState state, int caseId) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        return state.layoutInfo().totalItemsCount;
    }
}
