/*
 * Stacks two children in a box as wide as the wider one and as tall as the first: the first at the
 * top end, the second at the start with its bottom 8 dp above the box's bottom.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

object DoubleTapSeekOvalsMeasurePolicy : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // Needs at least two children.
    val placeable1 = measurables[0].measure(constraints)
    val placeable2 = measurables[1].measure(constraints)
    val gap = 8.dp.roundToPx()
    val layoutWidth = maxOf(placeable1.width, placeable2.width)
    val layoutHeight = placeable1.height
    return layout(layoutWidth, layoutHeight) {
      placeable1.placeRelative(layoutWidth - placeable1.width, 0)
      placeable2.placeRelative(0, layoutHeight - placeable2.height - gap)
    }
  }
}
