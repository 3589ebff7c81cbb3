// Stand-in for an R8-merged Kotlin function reference bound to its receiver: JavaCallback::invoke (id 12) or PromiseCallback::resolve (13).
package unnamed;

import expo.modules.kotlin.jni.JavaCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Id 12 invokes a JavaCallback receiver; every other id resolves a PromiseCallback receiver.
 */
public final class CallbackReference extends FunctionReferenceImpl implements Function1 {
    private final int id;

    public CallbackReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        if (id == 12) {
            ((JavaCallback) receiver).invoke(value);
        } else {
            ((PromiseCallback) receiver).resolve(value);
        }
        return Unit.INSTANCE;
    }
}
