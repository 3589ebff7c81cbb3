/*
 * Suspends while the dial's animatable runs to the target using the given spec.
 */
package unnamed

private suspend inline fun DialState.animateFloat(target: Float, animationSpec: MotionSpec<Float>) =
    animatable.animateTo(target, animationSpec)
