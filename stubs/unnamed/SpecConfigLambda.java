// Stand-in for a compiled keyframes { } block; kind 16 (the spinner's inner ring) sets one linear 6000 ms cycle.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpecConfigLambda implements Function1<KeyframeConfig, Unit> {
    public SpecConfigLambda(int kind) {
    }

    @Override
    public Unit invoke(KeyframeConfig config) {
        config.durationMillis = 6000;
        return Unit.INSTANCE;
    }
}
