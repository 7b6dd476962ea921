/*
 * Compose pointer handler that turns a vertical drag into a zoom change, but only while advanced
 * zoom is on and gestures are not blocked. When pinchToZoomGesture is true, drag start sets the
 * vertical-gesture flag, and drag end or cancel calls onDragFinished.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class DragPointerHandler(
  private val pinchToZoomGesture: MutableState<Boolean>,
  private val isVerticalGestureActive: MutableState<Boolean>,
  private val zoomLevel: MutableFloatState,
  private val onDragFinished: () -> Unit,
  private val onZoomChange: (Float) -> Unit,
  private val gesturesBlocked: MutableState<Boolean>,
  private val advancedZoomEnabled: MutableState<Boolean>,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    var startingVideoZoom = 0f

    detectDragGestures(
      onDragStart = {
        // Zoom builds up from the current level, not from where the drag started.
        startingVideoZoom = zoomLevel.floatValue
        if (pinchToZoomGesture.value) {
          isVerticalGestureActive.value = true
        }
      },
      onDrag = { change, dragAmount ->
        if (!gesturesBlocked.value && advancedZoomEnabled.value) {
          change.consume()
          // Dragging up 100 px on a 1000 px tall view gives dragAmount.y = -100 and raises zoom by
          // 0.1. Dragging down lowers it.
          startingVideoZoom -= dragAmount.y / size.height
          zoomLevel.floatValue = startingVideoZoom
          onZoomChange(startingVideoZoom)
        }
      },
      onDragEnd = {
        if (pinchToZoomGesture.value) {
          // End and cancel are handled the same way.
          onDragFinished()
        }
      },
      onDragCancel = {
        if (pinchToZoomGesture.value) {
          onDragFinished()
        }
      },
    )
  }
}
