/*
 * Writes a float into a MutableFloatState. The value comes from one of three source types, and
 * kind picks which one applies.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize

internal class SlideToUnlockFloatUpdater(
  private val state: MutableFloatState,
  private val kind: Int,
) : (Any?) -> Unit {
  override fun invoke(v: Any?) {
    // Kind 0 takes the width of a measured IntSize, 1 reads an Animatable's current value, and any
    // other kind expects a plain Float.
    when (kind) {
      0 -> state.floatValue = (v as IntSize).width.toFloat()
      1 ->
        state.floatValue =
          ((v as Animatable<*, *>).value as Number).toFloat()

      else -> state.floatValue = v as Float
    }
  }
}
