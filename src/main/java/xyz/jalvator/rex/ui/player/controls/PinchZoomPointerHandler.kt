/*
 * Compose pointer handler that runs the two-finger pinch for each touch sequence. It stays idle
 * when pinch is off, gestures are blocked, a vertical gesture is active or advanced zoom is on.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import xyz.jalvator.rex.ui.player.PlayerViewModel

class PinchZoomPointerHandler(
  private val pinchToZoomGesture: MutableState<Boolean>,
  private val gesturesBlocked: State<Boolean>,
  private val isVerticalGestureActive: MutableState<Boolean>,
  private val advancedZoomEnabled: MutableState<Boolean>,
  private val subtitleGate: SubtitleTouchGate,
  private val viewModel: PlayerViewModel,
  private val panAndZoomEnabled: MutableState<Boolean>,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    // These flags are read once, before the gesture loop starts, so changes while the loop is
    // running are not seen here.
    if (!pinchToZoomGesture.value ||
      gesturesBlocked.value ||
      isVerticalGestureActive.value ||
      advancedZoomEnabled.value
    ) return
    // Every sequence from first down to all fingers up gets a fresh call, with its own pinch
    // state.
    awaitEachGesture {
      pinchToZoomGesture(subtitleGate, viewModel, panAndZoomEnabled)
    }
  }
}
