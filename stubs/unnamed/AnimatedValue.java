// Stand-in for Compose's TransitionAnimationState: a float animated from an initial to a target value.
package unnamed;

public final class AnimatedValue {
    public final AnimationState state;
    public Float initialValue;
    public Float targetValue;
    public AnimationSpec spec;
    public float value;

    public AnimatedValue(AnimationState state, Float initialValue, Float targetValue, AnimationSpec spec) {
        this.state = state;
        update(initialValue, targetValue, spec);
    }

    /** Takes new end points and spec and starts again from the initial value. */
    public void update(Float initialValue, Float targetValue, AnimationSpec spec) {
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.spec = spec;
        this.value = initialValue;
    }
}
