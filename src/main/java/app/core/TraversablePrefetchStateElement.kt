/*
 * Element that creates a PrefetchStateNode holding the given prefetch state and, on update,
 * reassigns that state on an existing node.
 */
package app.core

import app.node.ElementBase

internal class TraversablePrefetchStateElement(
  val prefetchState: PrefetchState,
) : ElementBase<PrefetchStateNode>() {
  override fun create(): PrefetchStateNode {
    val t = PrefetchStateNode()
    t.prefetchState = prefetchState
    return t
  }

  override fun update(node: PrefetchStateNode) {
    node.prefetchState = prefetchState
  }

  /**
   * Equality and hashCode both depend only on prefetchState.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TraversablePrefetchStateElement) return false
    if (prefetchState != other.prefetchState) return false
    return true
  }

  override fun hashCode(): Int = prefetchState.hashCode()

  override fun toString(): String =
      "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
}
