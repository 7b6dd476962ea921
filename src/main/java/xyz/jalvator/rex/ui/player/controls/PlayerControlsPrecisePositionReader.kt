/*
 * Returns the precise position state's current value on each call; both class id branches read it
 * the same way.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.State

class PlayerControlsPrecisePositionReader(
  private val precisePositionState: State<Float>,
  private val classId: Int,
) : () -> Float {
  override fun invoke(): Float =
    when (classId) {
      0 -> precisePositionState.value
      else -> precisePositionState.value
    }
}
