// Stand-in for Expo's promise adapter for the legacy proxy: resolves through the given function, rejects through the promise.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements PromiseCallback {
    private final Function1<Object, ?> resolver;
    private final PromiseCallback promise;

    public CallbackAdapter(Function1<Object, ?> resolver, PromiseCallback promise) {
        this.resolver = resolver;
        this.promise = promise;
    }

    @Override
    public void resolve(Object value) {
        resolver.invoke(value);
    }

    @Override
    public void reject(String code, String message, Throwable cause) {
        promise.reject(code, message, cause);
    }
}
