/*
 * Turns horizontal drags into movement of the slide-to-unlock handle. Drag start sets the shared
 * dragging flag and reports it. Each drag step moves offsetX by the drag amount, clamped to the
 * track. On release, SlideToUnlockReleaseAction decides between unlocking and sliding back. A
 * cancelled drag never unlocks: it clears the flag and animates the handle back to zero.
 */
package xyz.jalvator.rex.ui.player.controls.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SlideToUnlockDragHandler(
  private val containerWidthPx: MutableFloatState,
  private val onDraggingChanged: (Boolean) -> Unit,
  private val isDragging: MutableState<Boolean>,
  private val offsetX: Animatable<Float, AnimationVector1D>,
  private val unlockThreshold: Float,
  private val onUnlock: () -> Unit,
  private val coroutineScope: CoroutineScope,
  private val maxOffset: Float,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    // Nothing to drag until the container has been measured
    if (containerWidthPx.floatValue <= 0f) return

    detectHorizontalDragGestures(
      onDragStart = {
        isDragging.value = true
        onDraggingChanged(true)
      },
      onHorizontalDrag = { change, dragAmount ->
        change.consume()
        coroutineScope.launch {
          // Each step launches its own snap, which reads offsetX at run time. With maxOffset 300,
          // an offset of 290 and a step of 20 gives 300, and a leftward step below zero stops at
          // 0.
          offsetX.snapTo((offsetX.value + dragAmount).coerceIn(0f, maxOffset))
        }
      },
      onDragEnd =
        SlideToUnlockReleaseAction(
          onDraggingChanged = onDraggingChanged,
          offsetX = offsetX,
          unlockThreshold = unlockThreshold,
          onUnlock = onUnlock,
          scope = coroutineScope,
          isDragging = isDragging,
        ),
      onDragCancel = {
        isDragging.value = false
        onDraggingChanged(false)
        coroutineScope.launch { offsetX.animateTo(0f) }
      },
    )
  }
}
