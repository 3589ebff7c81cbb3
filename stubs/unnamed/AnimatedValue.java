// Stand-in for Compose's TransitionAnimationState: a float animated from an initial to a target value.
package unnamed;

public final class AnimatedValue {
    public Float initialValue;
    public Float targetValue;
    public AnimationSpec spec;

    public AnimatedValue(AnimationState state, Float initialValue, Float targetValue, AnimationSpec spec) {
        update(initialValue, targetValue, spec);
    }

    public void update(Float initialValue, Float targetValue, AnimationSpec spec) {
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.spec = spec;
    }
}
