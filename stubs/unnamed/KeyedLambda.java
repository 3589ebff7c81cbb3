// Stand-in for the library callback bound to a key: moves the key to the index it is given.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyedLambda implements Function1<Object, Object> {
    public final CompositionKey key;

    public KeyedLambda(CompositionKey key, int caseId) {
        this.key = key;
    }

    @Override
    public Object invoke(Object index) {
        key.index = (Integer) index;
        return Unit.INSTANCE;
    }
}
