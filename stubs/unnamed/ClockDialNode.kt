// Stand-in for the time picker's clock dial modifier node: the dial state and selection it animates.
package unnamed

class ClockDialNode(
    var state: DialState,
    var autoSwitchToMinute: Boolean,
    var selection: Int,
    var animationSpec: FiniteMotionSpec<Float>,
) : ModifierNode()
