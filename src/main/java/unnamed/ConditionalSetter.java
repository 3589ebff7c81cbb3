package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the value to the condition's result. When negate is true, the value is always false and the
 * condition is never invoked.
 */
public final class ConditionalSetter extends kotlin.jvm.internal.Lambda implements Function1 {
    public final boolean negate;
    public final Producer condition;

    public ConditionalSetter(boolean z, Producer producer) {
        super(1);
        this.negate = z;
        this.condition = producer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Setter) obj).setValue(!this.negate && ((Boolean) this.condition.invoke()).booleanValue());
        return Unit.INSTANCE;
    }
}
