// Stand-in for Compose's Animatable<Float>: a value that animateTo moves frame by frame (one frame per 16 ms).
package unnamed

import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AnimatableValue(private var value: Float) {
    fun currentValue(): Float = value

    /** Runs until the spec ends; an infinite spec runs until cancelled. */
    suspend fun animateTo(target: Float, spec: MotionSpec<Float>, block: ((AnimatableValue) -> Unit)? = null) {
        val start = value
        var playTime = 0L
        while (true) {
            value = spec.valueAt(playTime, start, target)
            block?.invoke(this)
            if (playTime >= spec.durationMillis()) return
            delay(FRAME_MILLIS)
            playTime += FRAME_MILLIS
        }
    }

    companion object {
        const val FRAME_MILLIS = 16L

        /** The compiled call form: the bits of defaultsMask mark the defaulted arguments (velocity is unused). */
        @JvmStatic
        fun animateTo(
            animatable: AnimatableValue, target: Float, spec: MotionSpec<Float>, initialVelocity: Float?,
            block: ((AnimatableValue) -> Unit)?, continuation: Continuation, defaultsMask: Int,
        ): Any? = suspend { animatable.animateTo(target, spec, block) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
