// Stand-in for the time picker's dial state: the hand's angle, animated to the hour or the minute angle by selection.
package unnamed

class DialState(val hourAngle: Float, val minuteAngle: Float) {
    /** 0 hour, 1 minute. */
    var selection = 0
    val animatable = AnimatableValue(hourAngle)

    suspend fun animateToSelection(spec: MotionSpec<Float>) =
        animatable.animateTo(if (selection == 1) minuteAngle else hourAngle, spec)
}
