/*
 * The touch surface under the player controls. One full-screen box carries the pointer handlers
 * the pieces of this package define: taps and double taps (GestureTouchHandler, with the delayed
 * single-tap action), horizontal swipe seeking (GestureHandlerEventHandler), vertical volume and
 * brightness drags with the long-press speed-up (gestureHandlerInput), panning a zoomed picture
 * (GestureInputHandler) and pinch zoom (PinchZoomGestureHandler). Which of them act follows the
 * gesture settings.
 */
package xyz.jalvator.rex.ui.player.controls

import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import `is`.xyz.jalvator.MPVLib
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import xyz.jalvator.rex.preferences.AudioPreferences
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.preferences.preference.collectAsState
import xyz.jalvator.rex.ui.player.LongPressSpeedMemoryMode
import xyz.jalvator.rex.ui.player.Panels
import xyz.jalvator.rex.ui.player.PlayerTutorialManager
import xyz.jalvator.rex.ui.player.PlayerUpdates
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.Sheets

/**
 * Collects the player, engine and setting values into remembered holders, then stacks six
 * pointerInput handlers on one full-size box and draws the long-press speed pill inside it. Each
 * pointerInput runs its own coroutine over the same pointer events and is keyed on the values its
 * handler must have fresh when it starts. The handlers also share holders such as
 * isVerticalGestureActive, subtitleGate and the tap state, and they see the changes the others
 * consume.
 */
@Composable
fun GestureHandler(
  viewModel: PlayerViewModel,
  interactionSource: MutableInteractionSource,
  modifier: Modifier = Modifier,
) {
  val playerPreferences = koinInject<PlayerPreferences>()
  val gesturePreferences = koinInject<GesturePreferences>()
  val audioPreferences = koinInject<AudioPreferences>()
  // Remembered, so one tutorial manager lives as long as this composable and keeps its state
  // across recompositions.
  val playerTutorialManager = remember { PlayerTutorialManager(gesturePreferences) }
  val haptics = LocalHapticFeedback.current
  // The scope is tied to this composition, so the long-press jobs launched in it are cancelled
  // when GestureHandler leaves the screen.
  val scope = rememberCoroutineScope()

  val panelShown = viewModel.panelShown.collectAsState()
  val controlsShown = viewModel.controlsShown.collectAsState()
  val areControlsLockedState = viewModel.areControlsLocked.collectAsState()
  val position = MPVLib.propInt["time-pos"].collectAsState()
  val duration = MPVLib.propInt["duration"].collectAsState()
  val preciseDurationValue by MPVLib.propDouble["duration"].collectAsState()
  // rememberUpdatedState returns the same State object on every recomposition with its value
  // refreshed, so a running handler reads the newest duration without restarting; 0.0 while mpv
  // reports no duration yet.
  val preciseDuration = rememberUpdatedState<Number>(preciseDurationValue ?: 0.0)
  val mpvVolume by MPVLib.propInt["volume"].collectAsState()
  val speed by MPVLib.propDouble["speed"].collectAsState()
  // Stays null while mpv reports no speed; the vertical-drag gesture then takes 1 as the speed to
  // return to.
  val playbackSpeed = rememberUpdatedState(speed?.toFloat())
  val isPlaying by viewModel.isPlayingState.collectAsState()
  // Inverted from the view model's playing flag, not read from mpv, and typed Boolean? to fit the
  // handlers' parameters.
  val paused = rememberUpdatedState<Boolean?>(!isPlaying)
  val volume by viewModel.currentVolume.collectAsState()
  val brightness by viewModel.currentBrightness.collectAsState()

  // The handlers take the settings as states they read when they start, so each one restarts
  // below when its settings change.
  val brightnessGesture = remember { mutableStateOf(false) }
  // The holder is remembered, so every handler keeps the same object and only its value is
  // overwritten on each recomposition. Code inside a running handler that reads the value later
  // therefore sees the current setting as well.
  brightnessGesture.value = playerPreferences.brightnessGesture.collectAsState().value
  val volumeGesture = remember { mutableStateOf(false) }
  volumeGesture.value = playerPreferences.volumeGesture.collectAsState().value
  val multipleSpeedGesture = remember { mutableFloatStateOf(0f) }
  multipleSpeedGesture.floatValue = playerPreferences.holdForMultipleSpeed.collectAsState().value
  val horizontalSwipeToSeek = remember { mutableStateOf(false) }
  horizontalSwipeToSeek.value = playerPreferences.horizontalSwipeToSeek.collectAsState().value
  val swipeToSubtitleSeek = remember { mutableStateOf(false) }
  swipeToSubtitleSeek.value = playerPreferences.swipeToSubtitleSeek.collectAsState().value
  // Passed as the collected State itself and not used as a key, so a sensitivity change reaches
  // the swipe handler through this state without restarting it.
  val horizontalSwipeSensitivity = playerPreferences.horizontalSwipeSensitivity.collectAsState()
  val pinchToZoomGesture = remember { mutableStateOf(false) }
  pinchToZoomGesture.value = playerPreferences.pinchToZoomGesture.collectAsState().value
  val panAndZoomEnabled = remember { mutableStateOf(false) }
  panAndZoomEnabled.value = playerPreferences.panAndZoomEnabled.collectAsState().value
  val advancedZoomEnabled = remember { mutableStateOf(false) }
  advancedZoomEnabled.value = playerPreferences.advancedZoomEnabled.collectAsState().value
  val swapVolumeAndBrightness = playerPreferences.swapVolumeAndBrightness.collectAsState()
  val showDynamicSpeedOverlay = playerPreferences.showDynamicSpeedOverlay.collectAsState()
  val allowGesturesInPanels = playerPreferences.allowGesturesInPanels.collectAsState()
  // 30 only fills the holder until the assignment on the next line, which runs in the same
  // composition.
  val doubleTapSeekAreaWidth = remember { mutableIntStateOf(30) }
  doubleTapSeekAreaWidth.intValue = gesturePreferences.doubleTapSeekAreaWidth.collectAsState().value
  val reverseDoubleTap = remember { mutableStateOf(false) }
  reverseDoubleTap.value = gesturePreferences.reverseDoubleTap.collectAsState().value
  val useSingleTapForCenter = gesturePreferences.useSingleTapForCenter.collectAsState()
  val useSingleTapForLeftRight = gesturePreferences.useSingleTapForLeftRight.collectAsState()
  val instantControlsToggle = gesturePreferences.instantControlsToggle.collectAsState()
  val showSpeedIndicatorOverlay by playerPreferences.showSpeedIndicatorOverlay.collectAsState()
  val playerUpdate by viewModel.playerUpdate.collectAsState()
  val fourFingerTap = remember { mutableStateOf(false) }
  fourFingerTap.value = gesturePreferences.fourFingerTapOpensMoreSheet.collectAsState().value
  val panelState = remember { mutableStateOf(Panels.None) }
  // Mirrors panelShown for the four-finger tap handler, which restarts only when its own setting
  // changes and so needs a holder that keeps showing the open panel.
  panelState.value = panelShown.value
  val sheetState = remember { mutableStateOf(Sheets.None) }
  // The same mirroring for the open sheet.
  sheetState.value = viewModel.sheetShown.collectAsState().value
  val volumeBoostingCap by audioPreferences.volumeBoostCap.collectAsState()

  val areControlsLocked = remember { mutableStateOf(false) }
  // Copy of the lock flag in a holder that outlives recompositions; the flag's value is also a key
  // of three of the pointerInputs below.
  areControlsLocked.value = areControlsLockedState.value
  // Set by the vertical-drag gesture while a brightness or volume drag runs, and shared with five
  // of the six handlers.
  val isVerticalGestureActive = remember { mutableStateOf(false) }
  // True while the controls are locked, or while a panel is open and gestures in panels are off.
  // Example: lock off, a panel open and the setting off gives true; the same with the setting on
  // gives false. Its value keys the vertical-drag and pan handlers, so they restart when blocking
  // starts or ends.
  val gesturesBlocked = rememberUpdatedState(areControlsLocked.value || (panelShown.value != Panels.None && !allowGesturesInPanels.value))
  // One gate object shared by five handlers; the vertical-drag gesture skips or ends its gesture
  // while the gate is active.
  val subtitleGate = remember { SubtitleTouchGate() }

  // Long press and dynamic speed
  val isLongPressing = remember { mutableStateOf(false) }
  // 0 until a long press records its start.
  val longPressStartTime = remember { mutableLongStateOf(0L) }
  // Never only fills the holder until the setting is assigned on the next line.
  val longPressSpeedMemoryMode = remember { mutableStateOf(LongPressSpeedMemoryMode.Never) }
  longPressSpeedMemoryMode.value = playerPreferences.longPressSpeedMemoryMode.collectAsState().value
  val mediaIdentifier = remember { mutableStateOf("") }
  // Read from a plain view-model property, not a flow, so the holder changes only when
  // GestureHandler recomposes.
  mediaIdentifier.value = viewModel.mediaIdentifier
  val isDynamicSpeedControlActive = remember { mutableStateOf(false) }
  val hasSwipedEnough = remember { mutableStateOf(false) }
  val hasIncrementedSpeedLockHint = remember { mutableStateOf(false) }
  val dynamicSpeedStartX = remember { mutableFloatStateOf(0f) }
  // Speed 1 is mpv's normal speed; these values are handed to longPressJob with the other
  // dynamic-speed holders.
  val dynamicSpeedStartValue = remember { mutableFloatStateOf(1f) }
  val lastAppliedSpeed = remember { mutableFloatStateOf(1f) }

  val currentVolume = remember { mutableIntStateOf(0) }
  // Copied on each recomposition, so a vertical drag takes its starting volume from the last value
  // seen here.
  currentVolume.intValue = volume
  val currentMPVVolume = remember { mutableIntStateOf(100) }
  // mpv's own volume, 100 while mpv reports none; a vertical drag takes its starting boost value
  // from this holder.
  currentMPVVolume.intValue = mpvVolume ?: 100
  val currentBrightness = remember { mutableFloatStateOf(0f) }
  // -1 follows the system, so a swipe then starts from the system's brightness.
  currentBrightness.floatValue =
    if (brightness >= 0f) brightness else Settings.System.getInt(LocalContext.current.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128) / 255f

  // Tap state shared by the tap handler and the delayed single-tap action
  val lastTapTime = remember { mutableLongStateOf(0L) }
  val lastTapPosition = remember { mutableStateOf(Offset.Zero) }
  val lastTapRegion = remember { mutableStateOf("") }
  // Counts the taps of the current sequence; together with lastTapTime it keys the single-tap
  // effect below.
  val tapCount = remember { mutableIntStateOf(0) }
  val isDoubleTapSeeking = remember { mutableStateOf(false) }
  // This and the two holders after it are shared by the tap handler and SingleTapAction.
  val pendingTapInExclusionZone = remember { mutableStateOf(false) }
  val pendingSingleTapRegion = remember { mutableStateOf<String?>(null) }
  val pendingSingleTapPosition = remember { mutableStateOf<Offset?>(null) }
  val lastSeekRegion = remember { mutableStateOf("") }
  // Together with isDoubleTapSeeking it keys the effect that ends a double-tap seek, so each new
  // seek time starts that effect again.
  val lastSeekTime = remember { mutableLongStateOf(0L) }
  // Shared by the tap handler and SingleTapAction.
  val longPressTriggeredDuringTouch = remember { mutableStateOf(false) }
  val doubleTapSeekAmount by viewModel._gestureManager._seekAmount.collectAsState()
  // True only while the running seek total is positive; a total of 0 or a backward total gives
  // false.
  val isSeekingForwards = rememberUpdatedState(doubleTapSeekAmount > 0)

  val singleTapAction =
    remember {
      @Suppress("UNCHECKED_CAST")
      SingleTapAction(
        viewModel, tapCount, pendingSingleTapRegion, isDoubleTapSeeking, longPressTriggeredDuringTouch,
        areControlsLocked, pendingTapInExclusionZone, useSingleTapForCenter, useSingleTapForLeftRight,
        panelShown, allowGesturesInPanels, controlsShown, pendingSingleTapPosition,
        lastTapRegion as MutableState<String?>, instantControlsToggle,
      )
    }
  // Each new tap count starts the single-tap wait again; a second tap cancels the first wait.
  LaunchedEffect(tapCount.intValue, lastTapTime.longValue) { singleTapAction() }
  // Ends a double-tap seek once no tap has come for a while.
  LaunchedEffect(isDoubleTapSeeking.value, lastSeekTime.longValue) {
    // A new seek time or a change of the flag restarts this effect and cancels a call still
    // running; when the flag has turned false the restarted effect does nothing.
    if (isDoubleTapSeeking.value) resetDoubleTapSeek(viewModel, isDoubleTapSeeking)
  }

  // Each pointerInput below gets the same pointer events in its own coroutine; a change of any of
  // its keys cancels that coroutine and starts its handler over.
  Box(
    modifier =
      modifier
        .fillMaxSize()
        .pointerInput(areControlsLocked.value, doubleTapSeekAreaWidth.intValue, reverseDoubleTap.value) {
          with(
            GestureTouchHandler(
              isVerticalGestureActive, subtitleGate, gesturePreferences, viewModel, doubleTapSeekAreaWidth,
              reverseDoubleTap, lastTapTime, lastTapPosition, lastTapRegion, tapCount, isDoubleTapSeeking,
              areControlsLocked, pendingTapInExclusionZone, pendingSingleTapRegion, pendingSingleTapPosition,
              lastSeekRegion, lastSeekTime, isSeekingForwards, useSingleTapForCenter, useSingleTapForLeftRight,
              longPressTriggeredDuringTouch,
            )
          ) { invoke() }
        }
        .pointerInput(horizontalSwipeToSeek.value, swipeToSubtitleSeek.value, areControlsLocked.value) {
          with(
            GestureHandlerEventHandler(
              horizontalSwipeToSeek, swipeToSubtitleSeek, areControlsLocked, isVerticalGestureActive, subtitleGate,
              viewModel, scope, horizontalSwipeSensitivity, playerPreferences, haptics, isLongPressing,
              isDynamicSpeedControlActive, panelShown, position, paused, preciseDuration, duration,
            )
          ) { invoke() }
        }
        .pointerInput(brightnessGesture.value, volumeGesture.value, multipleSpeedGesture.floatValue, gesturesBlocked.value) {
          // Restarted when the brightness, volume or hold-for-speed setting, or gesturesBlocked,
          // changes.
          with(
            gestureHandlerInput(
              brightnessGesture, volumeGesture, multipleSpeedGesture, gesturesBlocked, subtitleGate, viewModel,
              volumeBoostingCap, scope, playerPreferences, currentVolume, currentMPVVolume, currentBrightness,
              playbackSpeed, haptics, paused, isLongPressing, longPressStartTime, longPressSpeedMemoryMode,
              mediaIdentifier, showDynamicSpeedOverlay, isDynamicSpeedControlActive, hasSwipedEnough,
              hasIncrementedSpeedLockHint, dynamicSpeedStartX, dynamicSpeedStartValue, lastAppliedSpeed,
              playerTutorialManager, isVerticalGestureActive, swapVolumeAndBrightness,
            )
          ) { invoke() }
        }
        .pointerInput(panAndZoomEnabled.value, pinchToZoomGesture.value, gesturesBlocked.value, advancedZoomEnabled.value) {
          // Restarted by the pan, pinch and advanced zoom settings and gesturesBlocked; it also
          // gets isLongPressing and the dynamic speed flag.
          with(
            GestureInputHandler(
              panAndZoomEnabled, pinchToZoomGesture, gesturesBlocked, isVerticalGestureActive, advancedZoomEnabled,
              subtitleGate, viewModel, isLongPressing, isDynamicSpeedControlActive, horizontalSwipeToSeek,
            )
          ) { invoke() }
        }
        .pointerInput(pinchToZoomGesture.value, areControlsLocked.value, advancedZoomEnabled.value) {
          // Keyed on the lock and not on gesturesBlocked, so an open panel alone does not restart
          // this handler.
          with(
            PinchZoomGestureHandler(
              pinchToZoomGesture, areControlsLocked, isVerticalGestureActive, advancedZoomEnabled, subtitleGate,
              viewModel, panAndZoomEnabled,
            )
          ) { invoke() }
        }
        .pointerInput(fourFingerTap.value) {
          // Keyed only on its setting; it reads the open panel and sheet through the mirrored
          // holders.
          with(FourFingerTapHandler(fourFingerTap, viewModel, haptics, panelState, sheetState, areControlsLocked)) { invoke() }
        },
  ) {
    // The speed a long press holds, while the speed indicator is on: the multiple-speed update
    // longPressJob asks for when the dynamic speed overlay, which shows its own, is off
    if (isLongPressing.value && showSpeedIndicatorOverlay && playerUpdate == PlayerUpdates.MultipleSpeed) {
      // Placed 120 dp from the top, below the update text that PlayerControls puts 72 dp down, on
      // a half-transparent black rounded pill.
      Box(Modifier.align(Alignment.TopCenter).padding(top = 120.dp).background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(12.dp)).padding(horizontal = 12.dp, vertical = 6.dp)) {
        // White content on the pill; shows mpv's live speed, 1 while mpv reports none.
        CompositionLocalProvider(LocalContentColor provides Color.White) { SpeedIndicator(speed?.toFloat() ?: 1f) }
      }
    }
  }
}

/**
 * One vertical-drag gesture, from the first down until every pointer is up. A press held still
 * for half a second speeds playback up (longPressJob) until it is released. A drag that turns
 * vertical changes the brightness on the left half of the screen and the volume on the right
 * half (swapped by swapVolumeAndBrightness), each only while its setting is on.
 */
internal suspend fun AwaitPointerEventScope.gestureHandlerGesture(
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
  multipleSpeedGesture: MutableState<Float>,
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
  brightnessGesture: MutableState<Boolean>,
  volumeGesture: MutableState<Boolean>,
  isVerticalGestureActive: MutableState<Boolean>,
  swapVolumeAndBrightness: State<Boolean>,
) {
  // requireUnconsumed = false lets this gesture begin even when another handler has already
  // consumed the down, so the long-press timer starts under a tap as well.
  val down = awaitFirstDown(requireUnconsumed = false)
  // While the subtitle gate is active the whole gesture is skipped: no long-press job is started
  // and nothing changes.
  if (subtitleGate.isActive) return
  val startPosition = down.position
  // Passed to longPressJob and read in the finally block to decide whether the speed has to be put
  // back.
  val longPressTriggered = Ref.BooleanRef()
  // Taken before any long press changes the speed, so release returns to it; 1 when mpv reports no
  // speed.
  val originalSpeed = Ref.FloatRef().apply { element = playbackSpeed.value ?: 1f }
  // Launched in the composition scope rather than this pointer scope, so it runs alongside the
  // event loop below; it is cancelled when the drag turns vertical and again in the finally block.
  val longPress: Job =
    coroutineScope.launch {
      longPressJob(
        longPressTriggered, down, startPosition, haptics, originalSpeed, viewModel, paused, multipleSpeedGesture,
        isLongPressing, longPressStartTime, playbackSpeed, longPressSpeedMemoryMode, mediaIdentifier,
        playerPreferences, showDynamicSpeedOverlay, isDynamicSpeedControlActive, hasSwipedEnough,
        hasIncrementedSpeedLockHint, dynamicSpeedStartX, dynamicSpeedStartValue, lastAppliedSpeed,
      )
    }

  // null until the drag turns vertical, then "volume" or "brightness"
  var verticalTarget: String? = null
  // Kept at least 1 px, so the scales below stay finite on a zero-height box.
  val height = size.height.toFloat().coerceAtLeast(1f)
  // A drag over the full height moves the whole range.
  val volumeScale = viewModel.maxVolume / height
  // Example: a boost cap of 50 over a 1000 px height gives 0.05 boost per pixel.
  val boostScale = volumeBoostingCap / height
  // Brightness is a 0..1 fraction here, so on a 1000 px screen each pixel moves it by 0.001.
  val brightnessScale = 1f / height
  // The drag-start coordinates begin at 0; these Ref holders let the drag actions keep values from
  // one event to the next.
  val volumeDragStartY = Ref.FloatRef()
  val boostDragStartY = Ref.FloatRef()
  // Volume and boost start from the values seen when the finger went down.
  val baseVolume = Ref.IntRef().apply { element = currentVolume.value }
  val baseBoost = Ref.ObjectRef<Int?>().apply { element = currentMPVVolume.value }
  val lastSetVolume = Ref.IntRef().apply { element = currentVolume.value }
  val lastSetBoost = Ref.IntRef().apply { element = currentMPVVolume.value }
  val brightnessDragStartY = Ref.FloatRef()
  val brightnessStart = Ref.FloatRef().apply { element = currentBrightness.value }
  val lastBrightness = Ref.FloatRef().apply { element = currentBrightness.value }
  // Tracks the finger, so each volume step gets only the movement since the previous event.
  var lastY = startPosition.y

  try {
    while (true) {
      val event = awaitPointerEvent(PointerEventPass.Main)
      val pressed = event.changes.filter { it.pressed }
      // A second finger belongs to pinch zoom.
      if (pressed.size > 1 || subtitleGate.isActive) break
      // Only the finger of the first down is followed; once it is missing from an event the
      // gesture ends.
      val change = event.changes.firstOrNull { it.id == down.id } ?: break
      // Lifting that finger ends the gesture.
      if (!change.pressed) break
      // Measured from the first down, not from the previous event.
      val diff = change.position - startPosition
      // The direction is decided once, and never while a long press holds: more than 30 px of
      // vertical travel and more than twice the horizontal. Example: diff (20, 45) passes since 45
      // > 30 and 45 > 40; diff (25, 45) fails on 45 > 50 and is tested again on the next event.
      if (verticalTarget == null && !isLongPressing.value && abs(diff.y) > 30f && abs(diff.y) > abs(diff.x) * 2f) {
        // The side is judged from where the drag started.
        val onLeft = startPosition.x < size.width / 2f
        // Example: swap off, width 1080, drag started at x 300: onLeft is true, so this is the
        // brightness side.
        val brightnessSide = if (swapVolumeAndBrightness.value) !onLeft else onLeft
        verticalTarget =
          when {
            // A side whose setting is off leaves the target null; the test runs again on later
            // events but picks the same side, so such a drag never changes a level.
            brightnessSide && brightnessGesture.value -> "brightness"
            !brightnessSide && volumeGesture.value -> "volume"
            else -> null
          }
        if (verticalTarget != null) {
          // Once the drag changes a level, the long press must not start.
          longPress.cancel()
          isVerticalGestureActive.value = true
          // Also raised on the gesture manager, whose flag PlayerControls reads to draw the level
          // slider as a pill.
          viewModel._gestureManager._isVerticalGestureActive.value = true
          // Resetting lastY here makes the first delta zero, so the travel before the decision is
          // not counted.
          lastY = change.position.y
        }
      }
      when (verticalTarget) {
        "volume" -> {
          // Gets the vertical movement since the previous event, negative when the finger moves up
          // because screen y grows downward.
          VolumeDragAction(
            change.position.y - lastY, boostDragStartY, volumeDragStartY, baseVolume, change.position, baseBoost,
            boostScale, volumeBoostingCap, lastSetBoost, viewModel, volumeScale, lastSetVolume, currentVolume,
            currentMPVVolume,
          ).invoke()
          // Consumed, so the other handlers can see this movement is taken.
          change.consume()
        }
        "brightness" -> {
          // Brightness gets the finger position itself instead of a delta, with its own start
          // holders.
          BrightnessDragAction(brightnessDragStartY, change.position, brightnessStart, brightnessScale, lastBrightness, viewModel).invoke()
          change.consume()
        }
      }
      // Updated on every event, also before a target is chosen.
      lastY = change.position.y
    }
  } finally {
    // finally runs however the loop ends: a lift, a second finger, the subtitle gate, or
    // cancellation of the pointerInput coroutine when its keys change.
    longPress.cancel()
    // Only a gesture that raised the vertical flags lowers them.
    if (verticalTarget != null) {
      isVerticalGestureActive.value = false
      viewModel._gestureManager._isVerticalGestureActive.value = false
    }
    // Releasing a long press goes back to the speed from before it.
    if (longPressTriggered.element) {
      // After the speed is restored, the long-press and dynamic-speed flags and the player update
      // are cleared, which removes the speed pill.
      MPVLib.setPropertyFloat("speed", originalSpeed.element)
      isLongPressing.value = false
      isDynamicSpeedControlActive.value = false
      viewModel.playerUpdate.update { PlayerUpdates.None }
    }
  }
}

/** Seconds as m:ss, or h:mm:ss from an hour on. */
internal fun formatSeekTime(seconds: Int): String {
  // Example: 3725 gives 1:02:05; 125 gives 2:05.
  val hours = seconds / 3600
  val minutes = (seconds % 3600) / 60
  val secs = seconds % 60
  return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, secs) else "%d:%02d".format(minutes, secs)
}

/**
 * The feedback of a double-tap seek: an oval on the side that is seeked with the seconds moved,
 * or, without the ovals, the seek text alone in the middle.
 */
@Composable
fun DoubleTapToSeekOvals(
  amount: Int,
  text: String?,
  showOvals: Boolean,
  showSeekIcon: Boolean,
  showSeekTime: Boolean,
  interactionSource: MutableInteractionSource,
  modifier: Modifier = Modifier,
) {
  val scaleTarget = remember { mutableStateOf(1f) }
  // Restarts with each new amount, so every seek step runs pulseSeekScale afresh on scaleTarget.
  LaunchedEffect(amount) { pulseSeekScale(amount, scaleTarget) }
  // The text scale follows scaleTarget through an animation instead of jumping.
  val textScale = animateFloatAsState(scaleTarget.value, label = "seekTextScale")
  // The side's background fades to 0.2 alpha while a seek amount is set and back to 0 when it
  // returns to 0.
  val backgroundAlpha = animateFloatAsState(if (amount != 0) 0.2f else 0f, label = "seekBackground")
  // A positive amount aligns the indicator to the right edge; zero or a negative amount to the
  // left.
  Box(modifier = modifier.fillMaxSize(), contentAlignment = if (amount > 0) Alignment.CenterEnd else Alignment.CenterStart) {
    if (showOvals) {
      SideIndicators(amount, 0.4f, true, interactionSource, showSeekIcon, showSeekTime, backgroundAlpha, textScale)
    }
  }
  // The text is drawn only when the ovals are off and there is text.
  if (!showOvals && text != null) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      Text(text = text, color = Color.White)
    }
  }
}

/** Chevrons pointing the way of the seek; they show while [amount] is not zero. */
@Composable
internal fun CombiningChevronsAnimation(
  forward: Boolean,
  amount: Int,
  modifier: Modifier?,
) {
  // Fades in when a seek starts and out when the amount returns to 0.
  AnimatedVisibility(visible = amount != 0, enter = fadeIn(), exit = fadeOut()) {
    // The negative spacing draws the two chevrons overlapping by 12 dp.
    Row(modifier = modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy((-12).dp)) {
      repeat(2) {
        Icon(
          imageVector = if (forward) Icons.Filled.ChevronRight else Icons.Filled.ChevronLeft,
          contentDescription = null,
          tint = Color.White,
        )
      }
    }
  }
}

/**
 * Whether the subtitle track chosen for [prefix] ("sub" or "secondary-sub") is a picture-based
 * one (PGS, DVD or DVB), which mpv can neither restyle nor hide by style.
 */
internal fun isBitmapSubtitleTrack(prefix: String): Boolean {
  // With no selected track the property is null and the result is false at once.
  val id = MPVLib.getPropertyInt(if (prefix == "secondary-sub") "secondary-sid" else "sid") ?: return false
  // With no track count the loop is skipped and the result is false.
  val count = MPVLib.getPropertyInt("track-list/count") ?: 0
  for (i in 0 until count) {
    // mpv numbers track ids per track type, so the type check keeps an audio or video track with
    // the same id from matching.
    if (MPVLib.getPropertyString("track-list/$i/type") == "sub" && MPVLib.getPropertyInt("track-list/$i/id") == id) {
      // The first matching subtitle entry decides; a missing codec is not in the set and gives
      // false.
      return MPVLib.getPropertyString("track-list/$i/codec") in BITMAP_SUBTITLE_CODECS
    }
  }
  // A selected id with no matching subtitle entry also gives false.
  return false
}

/**
 * Codec names as mpv reports them under track-list/N/codec.
 */
private val BITMAP_SUBTITLE_CODECS = setOf("hdmv_pgs_subtitle", "dvd_subtitle", "dvb_subtitle")
