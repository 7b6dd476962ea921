/*
 * Ends a seekbar drag. A release inside the cancel zone seeks back to the drag start, and playback
 * resumes only if the drag paused it. Every drag state is then reset so the next drag starts
 * fresh, and the controls are shown again.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.MutableState
import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.ui.player.PlayerUpdates
import xyz.jalvator.rex.ui.player.PlayerViewModel

class PlayerControlsSeekEndHandler(
  private val viewModel: PlayerViewModel,
  animatedVisibilityScope: AnimatedVisibilityScope,
  private val isCloseToStartState: MutableState<Boolean>,
  private val dragStartValueState: MutableState<Float>,
  private val wasPlayingBeforeSeekState: MutableState<Boolean>,
  private val isSeekingState: MutableState<Boolean>,
  private val changeCountState: MutableState<Int>,
  private val resetControlsTimestampState: MutableState<Long>,
) : () -> Unit {
  override fun invoke() {
    // Released close to the start: cancel the seek
    if (isCloseToStartState.value) {
      // This must run before dragStartValueState is reset below, or the seek would go to -1.
      viewModel.seekTo(dragStartValueState.value.toInt())
      viewModel.playerUpdate.value = PlayerUpdates.None
    }
    if (wasPlayingBeforeSeekState.value) {
      runCatching { MPVLib.setPropertyBoolean("pause", false) }
    }
    isSeekingState.value = false
    // -1 is the marker the drag handler checks to detect the first change of a new drag.
    dragStartValueState.value = -1.0f
    isCloseToStartState.value = false
    changeCountState.value = 0
    wasPlayingBeforeSeekState.value = false
    resetControlsTimestampState.value = System.currentTimeMillis()
    viewModel.showControls()
  }
}
