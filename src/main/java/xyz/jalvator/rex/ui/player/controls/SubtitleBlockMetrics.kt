/*
 * The estimated size of a subtitle block (Kotlin form of SubtitleBlockMetrics.java, which names
 * compiled-only members), which also maps a point into the block's frame: shifted by the width
 * and the vertical padding, then normalised by the height.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.collection.FloatFloatPair
import androidx.graphics.shapes.PointTransformer

class SubtitleBlockMetrics(
  @JvmField val width: Float,
  @JvmField val height: Float,
  @JvmField val verticalPadding: Float,
) : PointTransformer {
  // Example: width 10, padding 4, height 2 maps (1, 1) to (5.5, 2.5). A height of 0 gives
  // infinite or NaN results instead of an exception.
  override fun transform(x: Float, y: Float): FloatFloatPair =
    FloatFloatPair((x + width) / height, (y + verticalPadding) / height)
}
