/*
 * Describes an offset modifier that builds and refreshes an OffsetNode holding the x and y
 * offsets, with rtlAware always set to true. update rewrites the node each time but invalidates
 * layout only when an offset differs or rtlAware was off.
 */
package unnamed

private class OffsetModifierElement(
  val x: Float, val y: Float, marker: kotlin.jvm.internal.DefaultConstructorMarker?
) : NodeElement<OffsetNode>() {

  override fun create(): OffsetNode {
    val node = OffsetNode()
    node.x = x
    node.y = y
    node.rtlAware = true
    return node
  }

  override fun update(node: OffsetNode) {
    // Offsets are compared through DimensionValues.areEqual rather than raw float equality, the
    // same test equals uses.
    if (!DimensionValues.areEqual(node.x, x) || !DimensionValues.areEqual(node.y, y) || !node.rtlAware) {
      NodeTree.layoutNodeOf(node).invalidateLayout(false)
    }
    node.x = x
    node.y = y
    node.rtlAware = true
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    val otherModifier = other as? OffsetModifierElement ?: return false
    return DimensionValues.areEqual(x, otherModifier.x) && DimensionValues.areEqual(y, otherModifier.y)
  }

  override fun hashCode(): Int {
    var result = x.hashCode()
    result = 31 * result + y.hashCode()
    // This rtlAware term is the same for every instance, so only x and y vary the hash.
    result = 31 * result + true.hashCode()
    return result
  }

  override fun toString(): String =
    "OffsetModifierElement(x=${DimensionValues.describe(x)}, y=${DimensionValues.describe(y)}, rtlAware=true)"

}
