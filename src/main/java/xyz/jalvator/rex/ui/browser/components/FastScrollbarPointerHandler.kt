/*
 * Turns touches on the scrollbar strip into drags that scroll a list or grid. Each gesture takes a
 * snapshot of the thumb geometry from shared states. It claims the gesture only if the touch lands
 * on the thumb or its margin. Then it writes the drag offset and launches a scroll for every
 * pointer move until no pointer is pressed.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FastScrollbarPointerHandler(
  private val touchMarginPx: Float,
  private val coroutineScope: CoroutineScope,
  private val currentThumbOffsetYState: State<Float>,
  private val effectiveThumbHeightPxState: State<Float>,
  private val maxScrollableDistancePxState: State<Float>,
  private val isDragging: MutableState<Boolean>,
  private val dragOffsetY: MutableFloatState,
  private val listState: LazyListState,
  private val gridState: LazyGridState
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    awaitEachGesture {
      val down = awaitFirstDown(requireUnconsumed = false)
      // These values are read once per gesture, so a layout change during a drag does not shift
      // its bounds.
      val currentThumbTop = currentThumbOffsetYState.value
      val currentThumbHeight = effectiveThumbHeightPxState.value
      val currentMaxScrollable = maxScrollableDistancePxState.value
      // For example, a thumb top of 100, a height of 48 and a margin of 16 give a hit range of 84
      // to 164.
      val thumbHitTop = currentThumbTop - touchMarginPx
      val thumbHitBottom = currentThumbTop + currentThumbHeight + touchMarginPx

      // A touch outside this range is left unconsumed, and the gesture ends without affecting
      // scrolling.
      if (currentMaxScrollable > 0 && down.position.y in thumbHitTop..thumbHitBottom) {
        down.consume()
        isDragging.value = true
        // Keeping where the finger grabbed the thumb stops the thumb from jumping its top edge to
        // the finger.
        val thumbGrabOffset = (down.position.y - currentThumbTop).coerceIn(0f, currentThumbHeight)
        var scrollProgress = 0f

        fun updateScroll(yPosition: Float) {
          // With a grab offset of 20 and a finger at 500, the top is 480, clamped to the
          // scrollable range.
          val newThumbTop = (yPosition - thumbGrabOffset).coerceIn(0f, currentMaxScrollable)
          dragOffsetY.floatValue = newThumbTop
          // This division is guarded by the positive check above, so progress runs from 0 to 1.
          scrollProgress = newThumbTop / currentMaxScrollable
          // The launched scroll reads the latest progress when it starts
          coroutineScope.launch { scrollToProgress(listState, gridState, scrollProgress) }
        }
        updateScroll(down.position.y)

        awaitPointerEvent(PointerEventPass.Main).let { event ->
          var dragEvent: PointerEvent? = event
          while (dragEvent != null) {
            // The drag continues only while some pointer is still pressed, and lifting clears the
            // dragging flag.
            val dragChange = dragEvent.changes.firstOrNull { it.pressed }
            if (dragChange != null) {
              dragChange.consume()
              updateScroll(dragChange.position.y)
              dragEvent = awaitPointerEvent(PointerEventPass.Main)
            } else {
              isDragging.value = false
              break
            }
          }
        }
      }
    }
  }
}
