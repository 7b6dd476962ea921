/*
 * Gates the brightness, volume and speed gestures and hands each gesture to a new
 * PlayerGestureEventHandler. Settings and lock flags are checked once when the block starts. After
 * that, every gesture gets a fresh handler object wired to the same shared state holders. Values
 * such as long-press status, speed start points and vertical-gesture activity therefore carry from
 * one gesture to the next, while the handler's own fields begin anew.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.PlayerTutorialManager
import xyz.jalvator.rex.ui.player.PlayerViewModel

/**
 * Holds only references: most parameters are state holders shared with the surrounding UI, read
 * and written by the per-gesture handler rather than by this class.
 */
class PlayerGestureHandler(
  private val brightnessGesture: MutableState<Boolean>,
  private val volumeGesture: MutableState<Boolean>,
  private val multipleSpeedGesture: MutableState<Float>,
  private val areControlsLocked: MutableState<Boolean>,
  private val subtitleGate: SubtitleTouchGate,
  private val viewModel: PlayerViewModel,
  private val volumeBoostingCap: Int,
  private val coroutineScope: CoroutineScope,
  private val playerPreferences: PlayerPreferences,
  private val longPressTriggeredDuringTouch: MutableState<Boolean>,
  private val currentVolume: State<Float>,
  private val currentMPVVolume: State<Float>,
  private val currentBrightness: State<Float>,
  private val playbackSpeed: State<Float>,
  private val haptics: HapticFeedback,
  private val paused: State<Boolean?>,
  private val isLongPressing: MutableState<Boolean>,
  private val longPressStartTime: MutableState<Long>,
  private val showDynamicSpeedOverlay: State<Boolean>,
  private val isDynamicSpeedControlActive: MutableState<Boolean>,
  private val hasSwipedEnough: MutableState<Boolean>,
  private val hasIncrementedSpeedLockHint: MutableState<Boolean>,
  private val dynamicSpeedStartX: MutableState<Float>,
  private val dynamicSpeedStartValue: MutableState<Float>,
  private val lastAppliedSpeed: MutableState<Float>,
  private val playerTutorialManager: PlayerTutorialManager,
  private val isVerticalGestureActive: MutableState<Boolean>,
  private val swapVolumeAndBrightness: State<Boolean>,
  private val rememberLongPressSpeed: State<Boolean>,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    // A multipleSpeedGesture of zero or less counts as off. So with brightness and volume also
    // off, or with controls locked, no gestures are awaited.
    if ((!brightnessGesture.value && !volumeGesture.value && multipleSpeedGesture.value <= 0f) || areControlsLocked.value) {
      return
    }
    // awaitEachGesture waits for every pointer to lift before starting the next round, so one
    // gesture's handler finishes before the next is built.
    awaitEachGesture {
      // playbackSpeed and paused go in as lambdas, so the handler reads their value at the moment
      // it asks rather than when it was built.
      PlayerGestureEventHandler(
        subtitleGate = subtitleGate,
        viewModel = viewModel,
        volumeBoostingCap = volumeBoostingCap,
        coroutineScope = coroutineScope,
        playerPreferences = playerPreferences,
        longPressTriggeredDuringTouch = longPressTriggeredDuringTouch,
        currentVolume = currentVolume,
        currentMPVVolume = currentMPVVolume,
        currentBrightness = currentBrightness,
        getCurrentPlaybackSpeed = { playbackSpeed.value },
        haptics = haptics,
        getPaused = { paused.value },
        multipleSpeedGesture = multipleSpeedGesture,
        stateIsLongPressing = isLongPressing,
        stateLongPressStartTime = longPressStartTime,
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
        stateIsVerticalGestureActive = isVerticalGestureActive,
        swapVolumeAndBrightness = swapVolumeAndBrightness,
        rememberLongPressSpeed = rememberLongPressSpeed,
      ).apply { invoke() }
    }
  }
}
