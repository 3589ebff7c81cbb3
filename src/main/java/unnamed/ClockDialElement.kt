/*
 * Modifier element that creates a clock dial node and, on update, copies its settings into the
 * existing node. It launches an animation in the node's scope only when the selection changes.
 */
package unnamed

import kotlinx.coroutines.launch

internal data class ClockDialElement(
  val state: DialState,
  val autoSwitchToMinute: Boolean,
  val selection: Int,
  val animationSpec: FiniteMotionSpec<Float>,
) : ModifierElement<ClockDialNode>() {
  override fun create(): ClockDialNode {
    return ClockDialNode(
      state = state,
      autoSwitchToMinute = autoSwitchToMinute,
      selection = selection,
      animationSpec = animationSpec,
    )
  }

  override fun update(node: ClockDialNode) {
    node.state = state
    node.autoSwitchToMinute = autoSwitchToMinute
    node.animationSpec = animationSpec

    // An unchanged selection returns here, so updates that keep the same selection launch no new
    // animation.
    if (node.selection == selection) { return }

    node.selection = selection
    node.coroutineScope.launch { state.animateToSelection(animationSpec) }
  }

  override fun toString(): String {
    // Selection 0 is the hour dial, 1 the minute dial.
    val selectionName = when (selection) {
      0 -> "Hour"
      1 -> "Minute"
      else -> ""
    }
    return "ClockDialModifier(state=" + state + ", autoSwitchToMinute=" + autoSwitchToMinute +
      ", selection=" + selectionName + ", animationSpec=" + animationSpec + ")"
  }
}
