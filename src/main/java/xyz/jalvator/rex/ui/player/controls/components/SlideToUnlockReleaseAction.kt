/*
 * Runs when a slide-to-unlock drag ends. It clears the dragging state and reports it. It then
 * either unlocks or animates the handle back to zero, depending on how far the handle travelled.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SlideToUnlockReleaseAction(
  private val onDraggingChanged: (Boolean) -> Unit,
  private val offsetX: Animatable<Float, AnimationVector1D>,
  private val unlockThreshold: Float,
  private val onUnlock: () -> Unit,
  private val scope: CoroutineScope,
  private val isDragging: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    isDragging.value = false
    onDraggingChanged(false)

    // The check is inclusive, so with a threshold of 200 an offset of exactly 200 unlocks.
    if (offsetX.value >= unlockThreshold) {
      onUnlock()
    } else {
      // Not far enough: slide the handle back to the start
      scope.launch { offsetX.animateTo(0f) }
    }
  }
}
