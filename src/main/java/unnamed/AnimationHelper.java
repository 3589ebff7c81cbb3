package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class AnimationHelper {
    /**
     * Keeps one AnimatedValue per call site. It is built only when the slot is empty, from the
     * initial state, f, f2 and spec. The three remembered slots are read in a fixed order, so
     * reordering these blocks would pair stored values with the wrong step.
     */
    public static final AnimatedValue rememberAnimatedValue(AnimationState animationState, float f, float f2, AnimationSpec animationSpec, String str, ComposerBase composerBase, int i, int i2) {
        Float f3 = f;
        Float f4 = f2;
        Composer composer = (Composer) composerBase;
        Object rememberedValue = composer.rememberedValue();
        SchedulerHolder schedulerHolder = EmptyMarker.EMPTY;
        if (rememberedValue == schedulerHolder) {
            rememberedValue = new AnimatedValue(animationState, f3, f4, animationSpec);
            composer.updateRemembered(rememberedValue);
        }
        AnimatedValue animatedValue = (AnimatedValue) rememberedValue;
        boolean changed = composer.changed(animationSpec);
        Object rememberedValue2 = composer.rememberedValue();
        AnimatedValue animatedValue2;
        // The update effect is rebuilt only when the spec changes or the slot is empty. A new spec
        // is then applied without recreating the value.
        if (!changed && rememberedValue2 != schedulerHolder) {
            animatedValue2 = animatedValue;
        } else {
            AnimationUpdate animationUpdate = new AnimationUpdate(f3, animatedValue2 = animatedValue, 6, f4, animationSpec);
            composer.updateRemembered(animationUpdate);
            rememberedValue2 = animationUpdate;
        }
        Effects.rememberEffect((Producer) rememberedValue2, composer);
        boolean changed2 = composer.changed(animationState);
        Object rememberedValue3 = composer.rememberedValue();
        // The updater is rebuilt when a different animation state is passed, so the side effect
        // always targets the current state.
        if (changed2 || rememberedValue3 == schedulerHolder) {
            rememberedValue3 = new ValueUpdater(0, animationState, animatedValue2);
            composer.updateRemembered(rememberedValue3);
        }
        Effects.sideEffect(animatedValue2, (Function1) rememberedValue3, composer);
        return animatedValue2;
    }

    /**
     * Creates the state only when its slot is empty, but calls start on every composition.
     */
    public static final AnimationState rememberAnimationState(ComposerBase composerBase, int i) {
        Composer composer = (Composer) composerBase;
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == EmptyMarker.EMPTY) {
            rememberedValue = new AnimationState();
            composer.updateRemembered(rememberedValue);
        }
        AnimationState animationState = (AnimationState) rememberedValue;
        animationState.start(composer, 0);
        return animationState;
    }
}
