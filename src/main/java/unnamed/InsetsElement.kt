/*
 * Modifier element that seeds an insets node with insets and minimum sizes. On update it resolves
 * the insets against the layout direction and requests remeasurement, but only when a field has
 * changed.
 */
package unnamed

private class InsetsElement(
  val insets: InsetsValue,
  val minWidth: Int,
  val minHeight: Int,
) : ModifierElement<InsetsNode>() {
  override fun create() = InsetsNode().apply {
    this.insets = this@InsetsElement.insets
    this.minWidth = this@InsetsElement.minWidth
    this.minHeight = this@InsetsElement.minHeight
    cachedWidth = -1
    cachedHeight = -1
  }

  override fun update(node: InsetsNode) {
    if (
      node.insets == insets &&
      node.minWidth == minWidth &&
      node.minHeight == minHeight
    ) {
      // Equal fields return early, so nothing is re-resolved and no remeasurement is requested.
      return
    }

    node.insets = insets
    node.minWidth = minWidth
    node.minHeight = minHeight
    node.resolvedInsets = resolve(insets, node.requireLayoutNode().layoutDirection)
    node.measurementDirty = true
    node.invalidateMeasurement()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is InsetsElement) {
      return false
    }
    if (insets != other.insets) {
      return false
    }
    if (minWidth != other.minWidth) {
      return false
    }
    return minHeight == other.minHeight
  }

  /**
   * For example, insets hash 1, minWidth 2 and minHeight 3 give (31 + 2) * 31 + 3 = 1026.
   */
  override fun hashCode(): Int = (insets.hashCode() * 31 + minWidth) * 31 + minHeight
}
