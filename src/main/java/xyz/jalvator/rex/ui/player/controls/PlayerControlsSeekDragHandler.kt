/*
 * Handles each value change during a seekbar drag. A dragStartValueState of -1 marks a new drag,
 * so the first change records the start position and pauses playback if it was running;
 * PlayerControlsSeekEndHandler writes -1 back on release. Every change seeks to the dragged value,
 * updates the release-to-cancel hint, hides the system bars chosen in preferences, and shows the
 * seekbar without the other controls.
 */
package xyz.jalvator.rex.ui.player.controls

import android.util.Log
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.view.WindowInsetsCompat
import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerUpdates
import xyz.jalvator.rex.ui.player.PlayerViewModel
import kotlin.math.abs

class PlayerControlsSeekDragHandler(
  animatedVisibilityScope: AnimatedVisibilityScope,
  private val effectiveDuration: Float,
  private val viewModel: PlayerViewModel,
  private val dragStartValueState: MutableState<Float>,
  private val precisePositionState: State<Float>,
  private val changeCountState: MutableState<Int>,
  private val pausedState: MutableState<Boolean?>,
  private val wasPlayingBeforeSeekState: MutableState<Boolean>,
  private val isSeekingState: MutableState<Boolean>,
  private val resetControlsTimestampState: MutableState<Long>,
  private val enableReleaseToCancelState: State<Boolean>,
  private val isCloseToStartState: MutableState<Boolean>,
) : (Float) -> Unit {
  override fun invoke(value: Float) {
    // First change of a drag: remember the start position and pause playback
    if (dragStartValueState.value == -1.0f) {
      dragStartValueState.value = precisePositionState.value
      changeCountState.value = 0
      // Only an explicit false pause state counts as playing, so a null state pauses nothing here
      // and resumes nothing on release.
      wasPlayingBeforeSeekState.value = pausedState.value == false
      if (wasPlayingBeforeSeekState.value) {
        // runCatching swallows any MPVLib failure, so the drag continues even if pausing fails.
        runCatching { MPVLib.setPropertyBoolean("pause", true) }
      }
    }
    changeCountState.value = changeCountState.value + 1
    isSeekingState.value = true
    resetControlsTimestampState.value = System.currentTimeMillis()
    // The cancel zone is 8% of the duration, clamped to 15–400. For example, duration 100 gives
    // 15, 1000 gives 80 and 10000 gives 400.
    val releaseToSeekHeight = (effectiveDuration * 0.08f).coerceIn(15.0f, 400.0f)
    val isNearStart = value <= 2.0f
    // The hint needs the setting on, at least a second change, a value above 2, and a distance
    // from the start inside the zone. For example, start 500 with a zone of 80 and value 560
    // qualifies.
    if (enableReleaseToCancelState.value &&
      changeCountState.value > 1 &&
      !isNearStart &&
      abs(value - dragStartValueState.value) < releaseToSeekHeight
    ) {
      isCloseToStartState.value = true
      viewModel.playerUpdate.value = PlayerUpdates.ShowText("Release to cancel")
    } else if (isCloseToStartState.value) {
      isCloseToStartState.value = false
      viewModel.playerUpdate.value = PlayerUpdates.None
    }
    viewModel.seekTo(value.toInt())
    // Failures while hiding the bars, including a host that is not a PlayerActivity, are logged
    // and do not stop the seek.
    try {
      if (viewModel.playerPreferences.showSystemStatusBar.get()) {
        (viewModel.host as PlayerActivity).windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
      }
      if (viewModel.playerPreferences.showSystemNavigationBar.get()) {
        (viewModel.host as PlayerActivity).windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
      }
    } catch (e: Exception) {
      Log.e("PlayerViewModel", "Failed to hide system bars", e)
    }
    viewModel._controlsShown.value = false
    viewModel._seekBarShown.value = true
  }
}
