/*
 * Handles a slider change by marking dragging as started, copying the value into the displayed
 * state, then passing it on to onValueChange.
 */
package app.lanrito.mpvex.ui.player.controls.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

private class SeekbarValueChangeLambda(
  private val onValueChange: (Float) -> Unit,
  private val isDragging: MutableState<Boolean>,
  private val displayValue: MutableFloatState,
) : (Float) -> Unit {
  override fun invoke(value: Float) {
    if (!isDragging.value) isDragging.value = true
    displayValue.floatValue = value
    onValueChange(value)
  }
}
