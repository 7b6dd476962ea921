/*
 * Waits 800 ms after a double-tap seek, then clears the seek gesture flag, seek amount and seek
 * text, and hides the seek bar 100 ms later.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import xyz.jalvator.rex.ui.player.PlayerViewModel

suspend fun resetDoubleTapSeek(
  mInput: PlayerViewModel,
  mSeekGestureActive: MutableState<Boolean>,
) {
  delay(800)
  mSeekGestureActive.value = false
  val gestureManager = mInput._gestureManager
  gestureManager._seekAmount.value = 0
  mInput._gestureManager._seekText.value = null
  delay(100)
  mInput._seekBarShown.value = false
}
