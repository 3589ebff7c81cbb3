/*
 * Remembers animation objects across composer passes. rememberAnimationState keeps one
 * AnimationState and calls start on it on every call. rememberAnimatedValue keeps an AnimatedValue
 * built from a given state and two floats, plus an AnimationUpdate passed to rememberEffect and a
 * ValueUpdater passed to sideEffect. Each slot is filled when the composer hands back the EMPTY
 * marker; the second and third are also rebuilt when the spec or the state differs from the last
 * pass.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class AnimationHelper {
    /**
     * Keeps one AnimatedValue per call site. It is built only when the slot is empty, from the
     * initial state, initialValue, targetValue and spec. The three remembered slots are read in a
     * fixed order, so reordering these blocks would pair stored values with the wrong step.
     */
    public static final AnimatedValue rememberAnimatedValue(AnimationState animationState, float initialValue, float targetValue, AnimationSpec animationSpec, String label, ComposerBase composerBase, int changedFlags, int defaultFlags) {
        Float boxedInitial = initialValue;
        Float boxedTarget = targetValue;
        Composer composer = (Composer) composerBase;
        Object rememberedValue = composer.rememberedValue();
        SchedulerHolder empty = EmptyMarker.EMPTY;
        if (rememberedValue == empty) {
            rememberedValue = new AnimatedValue(animationState, boxedInitial, boxedTarget, animationSpec);
            composer.updateRemembered(rememberedValue);
        }
        AnimatedValue animatedValue = (AnimatedValue) rememberedValue;
        // Slot two holds an AnimationUpdate built from both values and the spec; it is rebuilt
        // when the spec changed or the slot is empty, while the AnimatedValue in slot one stays
        // the same instance.
        boolean changed = composer.changed(animationSpec);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == empty) {
            AnimationUpdate animationUpdate = new AnimationUpdate(boxedInitial, animatedValue, 6, boxedTarget, animationSpec);
            composer.updateRemembered(animationUpdate);
            rememberedValue2 = animationUpdate;
        }
        // The producer goes to rememberEffect on every call, whether it was just built or reused.
        Effects.rememberEffect((Producer) rememberedValue2, composer);
        // Slot three ties the state to this AnimatedValue; passing a different state rebuilds the
        // updater.
        boolean changed2 = composer.changed(animationState);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed2 || rememberedValue3 == empty) {
            rememberedValue3 = new ValueUpdater(0, animationState, animatedValue);
            composer.updateRemembered(rememberedValue3);
        }
        Effects.sideEffect(animatedValue, (Function1) rememberedValue3, composer);
        return animatedValue;
    }

    /**
     * Returns the same AnimationState on each pass once the slot is filled.
     */
    public static final AnimationState rememberAnimationState(ComposerBase composerBase, int changedFlags) {
        Composer composer = (Composer) composerBase;
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == EmptyMarker.EMPTY) {
            rememberedValue = new AnimationState();
            composer.updateRemembered(rememberedValue);
        }
        AnimationState animationState = (AnimationState) rememberedValue;
        // start runs on every call, not only when the state is first created.
        animationState.start(composer, 0);
        return animationState;
    }
}
