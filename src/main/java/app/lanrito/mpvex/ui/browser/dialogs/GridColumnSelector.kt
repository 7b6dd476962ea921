package app.lanrito.mpvex.ui.browser.dialogs

import kotlin.ranges.ClosedFloatingPointRange

/**
 * Bundles a labelled integer setting with a float change callback, the float range it accepts and
 * a step count that defaults to one.
 */
data class GridColumnSelector(
  val label: String,
  val currentValue: Int,
  val onValueChange: (Float) -> Unit,
  val valueRange: ClosedFloatingPointRange<Float>,
  val steps: Int = 1,
)
