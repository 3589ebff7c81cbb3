// Stand-in for the library's disposable effect that registers an animated value with its transition and hands back the action that removes it again.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueUpdater implements Function1<Object, Object> {
    public final AnimationState state;
    public final AnimatedValue animatedValue;

    public ValueUpdater(int caseId, AnimationState state, AnimatedValue animatedValue) {
        this.state = state;
        this.animatedValue = animatedValue;
    }

    @Override
    public Object invoke(Object scope) {
        state.animations.add(animatedValue);
        return (Producer) () -> {
            state.animations.remove(animatedValue);
            return Unit.INSTANCE;
        };
    }
}
