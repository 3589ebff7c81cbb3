/*
 * Modifier element holding a nullable source, a key and a config. Creating builds a node from
 * them, updating overwrites all three on the node, and equality and hashing use the same fields.
 */
package unnamed

private class ContentElement<S>(
  private val source: ContentSource<S>?,
  private val key: ContentKey<S>,
  private val config: ContentConfig,
) : ModifierElement<ContentNode<S>>() {
  override fun create(): ContentNode<S> = ContentNode(source, key, config)

  override fun update(node: ContentNode<S>) {
    node.source = source
    node.key = key
    node.config = config
  }

  /**
   * Source, key and config are compared, as in hashCode; two null sources count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other is ContentElement<*>) {
      if (other.source == source && other.key == key && other.config == config) {
        return true
      }
    }
    return false
  }

  override fun hashCode(): Int {
    // For example, config hash 1, a null source and key hash 2 give (31 + 0) * 31 + 2 = 963.
    var result = config.hashCode() * 31
    result = (result + (source?.hashCode() ?: 0)) * 31
    return key.hashCode() + result
  }
}
