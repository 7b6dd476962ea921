package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.runtime.State
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.delay

// Steps one video frame in the requested direction ("frame-step" or "frame-back-step"), pausing
// playback first if necessary. When already paused, the pause call and its short delay are
// skipped. The frame info is refreshed after the step.
internal suspend fun stepFrame(
  isPaused: Boolean,
  currentOnPause: State<() -> Unit>,
  currentOnUpdateFrameInfo: State<() -> Unit>,
  command: String,
) {
  if (!isPaused) {
    currentOnPause.value()
    delay(50)
  }
  // The "no-osd" prefix stops mpv from showing its on-screen message for each step.
  MPVLib.command("no-osd", command)
  // Waits so the frame info read afterwards reflects the stepped frame.
  delay(100)
  currentOnUpdateFrameInfo.value()
}
