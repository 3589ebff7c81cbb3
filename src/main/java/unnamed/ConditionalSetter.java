/*
 * A one-argument function that writes a boolean to a Setter: the producer's result when negate is
 * false, and false when negate is true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalSetter extends kotlin.jvm.internal.Lambda implements Function1 {
    public final boolean negate;
    public final Producer condition;

    public ConditionalSetter(boolean negate, Producer condition) {
        super(1);
        this.negate = negate;
        this.condition = condition;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object setter) {
        ((Setter) setter).setValue(!this.negate && ((Boolean) this.condition.invoke()).booleanValue());
        return Unit.INSTANCE;
    }
}
