/*
 * Builds the pointer-input handler for the player's touch gestures. It first decides whether any
 * gesture should be handled at all. It then hands each gesture in turn to gestureHandlerGesture,
 * together with all the shared states and settings. The MutableState parameters are passed on as
 * the same objects, so values written during one gesture are seen by the caller and by later
 * gestures.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.PlayerTutorialManager
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.LongPressSpeedMemoryMode

/**
 * States are taken rather than plain values, so each one is read when the handler or a gesture
 * runs, not when the handler is built.
 */
internal fun gestureHandlerInput(
  brightnessGesture: MutableState<Boolean>,
  volumeGesture: MutableState<Boolean>,
  multipleSpeedGesture: MutableState<Float>,
  gesturesBlocked: State<Boolean>,
  subtitleGate: SubtitleTouchGate,
  viewModel: PlayerViewModel,
  volumeBoostingCap: Int,
  coroutineScope: CoroutineScope,
  playerPreferences: PlayerPreferences,
  currentVolume: MutableState<Int>,
  currentMPVVolume: MutableState<Int>,
  currentBrightness: MutableState<Float>,
  playbackSpeed: State<Float?>,
  haptics: HapticFeedback,
  paused: State<Boolean?>,
  isLongPressing: MutableState<Boolean>,
  longPressStartTime: MutableState<Long>,
  longPressSpeedMemoryMode: MutableState<LongPressSpeedMemoryMode>,
  mediaIdentifier: MutableState<String>,
  showDynamicSpeedOverlay: State<Boolean>,
  isDynamicSpeedControlActive: MutableState<Boolean>,
  hasSwipedEnough: MutableState<Boolean>,
  hasIncrementedSpeedLockHint: MutableState<Boolean>,
  dynamicSpeedStartX: MutableState<Float>,
  dynamicSpeedStartValue: MutableState<Float>,
  lastAppliedSpeed: MutableState<Float>,
  playerTutorialManager: PlayerTutorialManager,
  isVerticalGestureActive: MutableState<Boolean>,
  swapVolumeAndBrightness: State<Boolean>,
): PointerInputEventHandler = PointerInputEventHandler {
  // This check runs once each time the handler starts, before any gesture is awaited, and is not
  // repeated between gestures. For example, with brightness and volume off and a speed of 0
  // nothing is handled, but a speed of 2 on its own lets handling go on.
  if (
    (!brightnessGesture.value && !volumeGesture.value && multipleSpeedGesture.value <= 0f)
    || gesturesBlocked.value
  ) {
    // Returning here ends the handler without awaiting or consuming any pointer event.
    return@PointerInputEventHandler
  }
  // awaitEachGesture waits for every pointer to lift before it starts the next round, so each call
  // below begins with a fresh touch down.
  awaitEachGesture {
    // The brightness and volume flags are passed on as states, so the gesture code reads their
    // values as they stand during the gesture.
    gestureHandlerGesture(
      subtitleGate = subtitleGate,
      viewModel = viewModel,
      volumeBoostingCap = volumeBoostingCap,
      coroutineScope = coroutineScope,
      playerPreferences = playerPreferences,
      currentVolume = currentVolume,
      currentMPVVolume = currentMPVVolume,
      currentBrightness = currentBrightness,
      playbackSpeed = playbackSpeed,
      haptics = haptics,
      paused = paused,
      multipleSpeedGesture = multipleSpeedGesture,
      isLongPressing = isLongPressing,
      longPressStartTime = longPressStartTime,
      longPressSpeedMemoryMode = longPressSpeedMemoryMode,
      mediaIdentifier = mediaIdentifier,
      showDynamicSpeedOverlay = showDynamicSpeedOverlay,
      isDynamicSpeedControlActive = isDynamicSpeedControlActive,
      hasSwipedEnough = hasSwipedEnough,
      hasIncrementedSpeedLockHint = hasIncrementedSpeedLockHint,
      dynamicSpeedStartX = dynamicSpeedStartX,
      dynamicSpeedStartValue = dynamicSpeedStartValue,
      lastAppliedSpeed = lastAppliedSpeed,
      playerTutorialManager = playerTutorialManager,
      brightnessGesture = brightnessGesture,
      volumeGesture = volumeGesture,
      isVerticalGestureActive = isVerticalGestureActive,
      swapVolumeAndBrightness = swapVolumeAndBrightness,
    )
  }
}
