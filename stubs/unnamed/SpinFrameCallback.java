// Stand-in for the spinner's per-frame block: draws the animated value into its ring (1 outer, 2 inner, 3 sweep).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpinFrameCallback implements Function1<AnimatableValue, Unit> {
    public final SpinnerState owner;
    public final int ring;

    public SpinFrameCallback(SpinnerState owner, int ring) {
        this.owner = owner;
        this.ring = ring;
    }

    @Override
    public Unit invoke(AnimatableValue value) {
        owner.drawn[ring - 1] = value.currentValue();
        return Unit.INSTANCE;
    }
}
