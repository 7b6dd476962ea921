/*
 * Names the layout region and node that are selected, with an optional button.
 */
package xyz.jalvator.rex.ui.player

import xyz.jalvator.rex.preferences.LayoutRegion
import xyz.jalvator.rex.preferences.PlayerButton

internal data class LayoutSelection(
  val region: LayoutRegion,
  val nodeId: String,
  val button: PlayerButton?,
)
