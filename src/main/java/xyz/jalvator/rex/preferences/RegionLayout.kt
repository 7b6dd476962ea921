/*
 * Models one region's button layout, where plain buttons and grouped buttons flatten into a single
 * ordered list.
 */
package xyz.jalvator.rex.preferences

import kotlinx.serialization.Serializable

/**
 * The buttons placed within a single layout region, arranged as an ordered sequence of [LayoutNode]s (plain buttons and/or
 * grouped clusters).
 */
@Serializable
data class RegionLayout(val nodes: List<LayoutNode> = emptyList()) {
  /**
   * A region made only of groups with no buttons also counts as empty.
   */
  val isEmpty get() = allButtons().isEmpty()

  /** Every leaf button in the region, in order, flattening groups. */
  fun allButtons(): List<PlayerButton> {
    val out = mutableListOf<PlayerButton>()
    for (node in nodes) {
      when (node) {
        is LayoutNode.Button -> out += node.button
        is LayoutNode.Group -> out += node.buttons
      }
    }
    return out
  }
}
