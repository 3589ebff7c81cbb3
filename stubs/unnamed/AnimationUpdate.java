// Stand-in for the library's side effect that hands new end points and spec to an animated value.
package unnamed;

import java.util.Objects;

import kotlin.Unit;

/**
 * Runs as a side effect that pushes new end points and a new spec into the animated value only
 * when one of them differs.
 */
public final class AnimationUpdate implements Producer {
    public final Float initialValue;
    public final AnimatedValue animatedValue;
    public final Float targetValue;
    public final AnimationSpec spec;

    public AnimationUpdate(Float initialValue, AnimatedValue animatedValue, int caseId, Float targetValue, AnimationSpec spec) {
        this.initialValue = initialValue;
        this.animatedValue = animatedValue;
        this.targetValue = targetValue;
        this.spec = spec;
    }

    @Override
    public Object invoke() {
        if (!initialValue.equals(animatedValue.initialValue) || !targetValue.equals(animatedValue.targetValue)
                || !Objects.equals(spec, animatedValue.spec)) {
            animatedValue.update(initialValue, targetValue, spec);
        }
        return Unit.INSTANCE;
    }
}
