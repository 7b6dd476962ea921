/*
 * Turns a horizontal drag into a value scaled by this area's width and a sensitivity, writes it to
 * dragValue and passes it to onValueChange. A drag start saves the prior value in dragStartValue
 * and sets isDragging; end and cancel both clear isDragging and call onDragStopped.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class DragZoomGestureHandler(
  private val isDragging: MutableState<Boolean>,
  private val dragStartValue: MutableState<Float>,
  private val dragValue: MutableFloatState,
  private val onDragStopped: () -> Unit,
  private val onValueChange: (Float) -> Unit,
  private val sensitivity: MutableState<Float>,
  private val hasDragged: MutableState<Boolean>,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    // Only x movement counts, and it restarts at zero on each drag, so 270 px on a 1080 px wide
    // area at sensitivity 2 gives 0.5, which is not added to dragStartValue.
    var dragDistance = 0f
    detectDragGestures(
      onDragStart = { _ ->
        dragDistance = 0f
        isDragging.value = true
        dragStartValue.value = dragValue.floatValue
      },
      onDragEnd = {
        isDragging.value = false
        onDragStopped()
      },
      onDragCancel = {
        isDragging.value = false
        onDragStopped()
      },
      onDrag = { change, dragAmount ->
        change.consume()
        dragDistance += dragAmount.x
        hasDragged.value = true
        dragValue.floatValue = dragDistance / size.width * sensitivity.value
        onValueChange(dragValue.floatValue)
      },
    )
  }
}
