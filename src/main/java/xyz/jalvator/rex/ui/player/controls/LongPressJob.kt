/*
 * Turns a held, nearly still touch into faster playback during normal play. After a fixed wait it
 * checks that the press still qualifies and marks it as a long press in the shared flags. It then
 * picks a target speed from a per-video preference or the gesture setting and ramps mpv's speed to
 * it. Last, it either prepares drag-based speed control or posts a plain multiple-speed update to
 * the view model.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.LongPressSpeedMemoryMode
import xyz.jalvator.rex.ui.player.PlayerUpdates
import xyz.jalvator.rex.ui.player.PlayerViewModel

internal suspend fun longPressJob(
  longPressTriggered: Ref.BooleanRef,
  down: PointerInputChange,
  startPosition: Offset,
  haptics: HapticFeedback,
  originalSpeed: Ref.FloatRef,
  viewModel: PlayerViewModel,
  paused: State<Boolean?>,
  multipleSpeedGesture: MutableState<Float>,
  isLongPressing: MutableState<Boolean>,
  longPressStartTime: MutableState<Long>,
  playbackSpeed: State<Float?>,
  longPressSpeedMemoryMode: MutableState<LongPressSpeedMemoryMode>,
  mediaIdentifier: MutableState<String>,
  playerPreferences: PlayerPreferences,
  showDynamicSpeedOverlay: State<Boolean>,
  isDynamicSpeedControlActive: MutableState<Boolean>,
  hasSwipedEnough: MutableState<Boolean>,
  hasIncrementedSpeedLockHint: MutableState<Boolean>,
  dynamicSpeedStartX: MutableState<Float>,
  dynamicSpeedStartValue: MutableState<Float>,
  lastAppliedSpeed: MutableState<Float>,
) {
  // Nothing happens until the touch has lasted half a second; a cancellation during this wait ends
  // the function with no state changed.
  delay(500L)
  // A null paused state counts as paused, so only confirmed playback is sped up, and a press
  // already triggered is never started twice.
  if (longPressTriggered.element || paused.value != false) return
  // Only a finger that stayed almost still counts as a long press
  val movementFromStart = down.position - startPosition
  if (movementFromStart.getDistance() >= 10f) return
  // A gesture speed of zero or less means the long-press speed gesture is off.
  if (multipleSpeedGesture.value <= 0f) return
  // The flags and start time are set before the ramp's delays, so they already read as active
  // while the speed is still changing.
  longPressTriggered.element = true
  isLongPressing.value = true
  longPressStartTime.value = System.currentTimeMillis()
  haptics.performHapticFeedback(HapticFeedbackType.LongPress)
  // Kept in the shared reference and used as the ramp's starting point; an unknown speed counts as
  // 1.
  originalSpeed.element = playbackSpeed.value ?: 1f

  val targetSpeed = when (longPressSpeedMemoryMode.value) {
    LongPressSpeedMemoryMode.Manual -> {
      // A blank id cannot key a per-video value, so it falls back to the gesture speed, which is
      // also the default when this video has no stored value.
      val mediaId = mediaIdentifier.value.takeIf { it.isNotBlank() }
      if (mediaId != null) {
        playerPreferences
          .longPressSpeedForVideo(mediaId, multipleSpeedGesture.value)
          .get()
      } else {
        multipleSpeedGesture.value
      }
    }

    else -> multipleSpeedGesture.value
  }

  // Ramp the speed towards the target in a few short steps
  val startSpeed = originalSpeed.element
  val steps = 5
  // Each step moves a fifth of the way and ends exactly on the target: from 1.0 to 2.0, mpv gets
  // 1.2, 1.4, 1.6, 1.8, then 2.0.
  repeat(steps) { index ->
    val fraction = (index + 1).toFloat() / steps
    MPVLib.setPropertyFloat("speed", startSpeed + (targetSpeed - startSpeed) * fraction)
    // No wait follows the last step, so the ramp takes four 16 ms pauses, about 64 ms.
    if (index + 1 < steps) delay(16L)
  }

  // With the overlay on, dragging is measured from the press's x position and the target speed,
  // and the swipe and hint flags are cleared for this new press.
  if (showDynamicSpeedOverlay.value) {
    isDynamicSpeedControlActive.value = true
    hasSwipedEnough.value = false
    hasIncrementedSpeedLockHint.value = false
    dynamicSpeedStartX.value = startPosition.x
    dynamicSpeedStartValue.value = targetSpeed
    lastAppliedSpeed.value = targetSpeed
    viewModel.playerUpdate.update {
      PlayerUpdates.DynamicSpeedControl(
        speed = targetSpeed,
        isLocked = false,
      )
    }
  } else {
    // Without the overlay, only the fixed multiple-speed indicator is requested.
    viewModel.playerUpdate.update { PlayerUpdates.MultipleSpeed }
  }
}
