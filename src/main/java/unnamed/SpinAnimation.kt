/*
 * Runs one of three spinner animations on a SpinnerState, chosen by kind: 0 turns outerRotation, 1
 * turns innerRotation, and any other value moves sweepFraction. Each is a coroutine state machine
 * with a single suspension. At step 0 it starts animateTo with an infiniteRepeatable spec and a
 * SpinFrameCallback tagged 1, 2 or 3. At step 1 it only rethrows a failure and returns. A missing
 * animatable on owner ends the run at once with Unit.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2

class SpinAnimation(val owner: SpinnerState, completion: Continuation?, val kind: Int) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation?, Any?> {
    /**
     * 0 before animateTo is called and 1 once it has started; other values are rejected as a
     * resume before invoke.
     */
    var step: Int = 0

    override fun create(value: Any?, completion: Continuation?): Continuation {
        // create ignores the scope value; only owner and kind carry over.
        return SpinAnimation(owner, completion, kind)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation?): Any? {
        return (this.create(p1, p2) as SpinAnimation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                when (step) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)

                        val rotation = owner.outerRotation ?: return Unit
                        // Targets three full turns past the current angle, e.g. 90 goes to 1170,
                        // over a 6000 ms tween.
                        val target = rotation.currentValue().toFloat() + 1080.0f
                        val spec = AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(6000, 0, Easings.spinEasing, 2), 6)

                        // Set before the call, so a suspended animateTo resumes into step 1.
                        step = 1

                        if (AnimatableValue.animateTo(rotation, target, spec, null, SpinFrameCallback(owner, 1), this, 4) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return Unit
            }
            1 -> {
                when (step) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)

                        val rotation = owner.innerRotation ?: return Unit
                        // One full turn past the current angle, e.g. 45 goes to 405.
                        val target = rotation.currentValue().toFloat() + 360.0f
                        val spec = AnimationSpecs.infiniteRepeatable(AnimationSpecs.buildSpec(SpecConfigLambda(16)), 6)

                        step = 1

                        if (AnimatableValue.animateTo(rotation, target, spec, null, SpinFrameCallback(owner, 2), this, 4) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return Unit
            }
            else -> {
                when (step) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)

                        val sweep = owner.sweepFraction ?: return Unit
                        // Heads for the farther end: below 0.485 (e.g. 0.3) it targets 0.87,
                        // otherwise (e.g. 0.6) it targets 0.1.
                        val target = if (sweep.currentValue().toFloat() < 0.485f) 0.87f else 0.1f
                        val keyframe = KeyframeConfig()

                        // Keyframes place 0.87 at 3000 ms with its own easing and 0.1 at the end
                        // of the 6000 ms cycle.
                        keyframe.durationMillis = 6000
                        keyframe.at(0.87f, 3000).easing = EasingCurves.keyframeEasing
                        keyframe.at(0.1f, 6000)

                        val spec = AnimationSpecs.infiniteRepeatable(KeyframeSpec(keyframe), 6)

                        step = 1

                        if (AnimatableValue.animateTo(sweep, target, spec, null, SpinFrameCallback(owner, 3), this, 4) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return Unit
            }
        }
    }
}
