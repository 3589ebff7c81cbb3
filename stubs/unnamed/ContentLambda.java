// Stand-in for the library's content lambdas: case 1 runs a themed wrapper around content, case 3 builds column content through its receiver.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final Object first;
    public final Object second;

    public ContentLambda(int caseId, Function1 content, StyleColors colors) {
        this.first = content;
        this.second = colors;
    }

    public ContentLambda(ComposableLambda wrapper, Function2 content, int caseId) {
        this.first = wrapper;
        this.second = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function3) first).invoke(second, composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ((Function1) first).invoke(scope);
        return Unit.INSTANCE;
    }
}
