// Stand-in for Compose's ComposableLambdaImpl: a remembered composable block run inside its own group.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Unlike Compose's ComposableLambdaImpl, invoking opens a plain group, passes changed through
 * unaltered and registers no recompose scope, so nothing re-runs it later.
 */
public final class ComposableLambda implements ContentSlot, Function2<Object, Object, Object> {
    public final int key;
    public Object block;

    public ComposableLambda(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    /** The same instance comes back on every pass; only its block is replaced. */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == EmptyMarker.EMPTY) {
            composer.updateRememberedValue(slot = new ComposableLambda(key, block));
        }
        ((ComposableLambda) slot).block = block;
        return (ComposableLambda) slot;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).startGroup(key);
        Object result = ((Function2) block).invoke(composer, changed);
        ((Composer) composer).endRestartGroup();
        return result;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ((Composer) composer).startGroup(key);
        Object result = ((Function3) block).invoke(scope, composer, changed);
        ((Composer) composer).endRestartGroup();
        return result;
    }
}
