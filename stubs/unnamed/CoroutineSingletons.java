// Stand-in for Kotlin's coroutine markers: the value a suspended call returns.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
