// Stand-in for Compose's SideEffect and DisposableEffect. There is no apply phase here, so effects run as the composition reaches them.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Effects {
    public static void rememberEffect(Producer effect, Composer composer) {
        effect.invoke();
    }

    /** Runs effect when key or the effect itself is new, first disposing what the previous run handed back. */
    public static void sideEffect(Object key, Function1 effect, Composer composer) {
        boolean changed = composer.changed(key) | composer.changedInstance(effect);
        Object disposer = composer.rememberedValue();
        if (changed || disposer == EmptyMarker.EMPTY) {
            if (disposer instanceof Producer) ((Producer) disposer).invoke();
            composer.updateRememberedValue(effect.invoke(composer));
        }
    }
}
