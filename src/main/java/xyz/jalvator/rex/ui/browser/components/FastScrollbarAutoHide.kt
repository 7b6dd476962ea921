/*
 * Two suspend helpers drive the scrollbar thumb. One shows the thumb while scrolling or dragging
 * and otherwise hides it after a delay when auto-hide is on. The other moves a float offset on a
 * loop of about 33 ms until its coroutine is cancelled.
 */
package xyz.jalvator.rex.ui.browser.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun autoHideThumb(
  isScrolling: Boolean,
  autoHide: Boolean,
  hideDelayMillis: Long,
  isDragging: MutableState<Boolean>,
  showThumb: MutableState<Boolean>
) {
  if (isScrolling || isDragging.value) {
    showThumb.value = true
  } else if (autoHide) {
    // If the calling coroutine is cancelled during this delay, the next line never runs and the
    // thumb stays shown.
    delay(hideDelayMillis)
    showThumb.value = false
  }
}

// Advances the offset by 10 units per second, wrapping around at 80
suspend fun CoroutineScope.animateThumb(
  isScrolling: Boolean,
  autoHide: Boolean,
  thumbOffset: MutableFloatState
) {
  if (!isScrolling && autoHide) {
    var lastTime = System.currentTimeMillis()
    while (isActive) {
      val currentTime = System.currentTimeMillis()
      // The step comes from elapsed wall-clock time, so uneven delays do not change speed; a 33 ms
      // gap adds 0.33.
      val delta = currentTime - lastTime
      lastTime = currentTime
      thumbOffset.floatValue = (thumbOffset.floatValue + (delta / 1000f) * 10f) % 80f
      delay(33)
    }
  }
}
