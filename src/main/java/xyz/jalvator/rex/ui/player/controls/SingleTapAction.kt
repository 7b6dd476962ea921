/*
 * Decides what a single tap does once it is clear that no second tap follows. It acts on the first
 * tap either at once or after a 250 ms wait, then resets the tap count and last region and ends
 * any double-tap seek. The pending region and position are read from shared state and cleared once
 * the tap runs.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import xyz.jalvator.rex.ui.player.Panels
import xyz.jalvator.rex.ui.player.PlayerViewModel

class SingleTapAction(
  private val viewModel: PlayerViewModel,
  private val tapCount: MutableState<Int>,
  private val pendingSingleTapRegion: MutableState<String?>,
  private val isDoubleTapSeeking: MutableState<Boolean>,
  private val longPressTriggeredDuringTouch: MutableState<Boolean>,
  private val areControlsLocked: State<Boolean>,
  private val pendingTapInExclusionZone: MutableState<Boolean>,
  private val useSingleTapForCenter: State<Boolean>,
  private val useSingleTapForLeftRight: State<Boolean>,
  private val panelShown: State<Panels>,
  private val allowGesturesInPanels: State<Boolean>,
  private val controlsShown: State<Boolean>,
  private val pendingSingleTapPosition: MutableState<Offset?>,
  private val lastTapRegion: MutableState<String?>,
  private val instantControlsToggle: State<Boolean>,
) {
  suspend operator fun invoke() {
    // Any count other than one returns at once and leaves all state untouched.
    if (tapCount.value != 1) {
      return
    }
    // With the instant toggle, the tap acts at once; the wait still lets a second tap be a double tap.
    val instant = instantControlsToggle.value
    if (instant) runPendingTap()
    delay(250)

    // A second tap within 250 ms makes the count 2, so the delayed single-tap action is skipped;
    // in instant mode it has already run.
    if (tapCount.value == 1 && !instant) runPendingTap()

    tapCount.value = 0
    lastTapRegion.value = null

    if (isDoubleTapSeeking.value) {
      isDoubleTapSeeking.value = false
      viewModel.updateSeekAmount()
    }
  }

  private fun runPendingTap() {
    // Skipped during a double-tap seek or after a long press, and then the pending region and
    // position stay set.
    pendingSingleTapRegion.value?.let { region ->
      if (!isDoubleTapSeeking.value && !longPressTriggeredDuringTouch.value) {
        // Taps in the exclusion zone skip the configured single-tap actions
        val manager = viewModel._gestureManager
        // Locked controls take precedence over every other branch and only show the controls; taps
        // in the exclusion zone, or in regions without a single-tap action, fall through to
        // toggling the controls.
        when {
          areControlsLocked.value -> viewModel.showControls()

          !pendingTapInExclusionZone.value && region == "center" && useSingleTapForCenter.value ->
            manager.executeGestureAction(manager.gesturePreferences.centerSingleActionGesture.get())

          !pendingTapInExclusionZone.value && region == "left" && useSingleTapForLeftRight.value ->
            manager.executeGestureAction(manager.gesturePreferences.leftSingleActionGesture.get())

          !pendingTapInExclusionZone.value && region == "right" && useSingleTapForLeftRight.value ->
            manager.executeGestureAction(manager.gesturePreferences.rightSingleActionGesture.get())

          else -> {
            // Closes an open panel first unless gestures are allowed in panels.
            if (panelShown.value != Panels.None && !allowGesturesInPanels.value) {
              viewModel.panelShown.update { Panels.None }
            }
            if (controlsShown.value) viewModel.hideControls() else viewModel.showControls()
          }
        }
        pendingSingleTapRegion.value = null
        pendingSingleTapPosition.value = null
      }
    }
  }
}
