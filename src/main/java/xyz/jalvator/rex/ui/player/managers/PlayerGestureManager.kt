package xyz.jalvator.rex.ui.player.managers

import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import xyz.jalvator.rex.preferences.GesturePreferences
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.CustomKeyCodes
import xyz.jalvator.rex.ui.player.SingleActionGesture

/**
 * What taps and media keys do, as the gesture settings say (nothing, seek, play/pause, or a custom
 * key for input.conf), and the state of the gestures in progress. The callbacks reach back into
 * the view model: position and duration in seconds, seek to and seek by seconds, show the seek
 * bar, play/pause, next and previous item.
 */
class PlayerGestureManager(
  val gesturePreferences: GesturePreferences,
  val playerPreferences: PlayerPreferences,
  val playbackManager: PlaybackManager,
  val scope: CoroutineScope,
  private val getPosition: () -> Any?,
  private val getDuration: () -> Any?,
  private val seekTo: (Any?) -> Any?,
  private val seekBy: (Any?) -> Any?,
  private val showSeekBar: () -> Any?,
  private val pauseUnpause: () -> Any?,
  private val playNext: () -> Any?,
  private val playPrevious: () -> Any?,
) {
  val _isGestureSeeking = MutableStateFlow(false)
  val isGestureSeeking: StateFlow<Boolean> = _isGestureSeeking.asStateFlow()
  val _isVerticalGestureActive = MutableStateFlow(false)
  val isVerticalGestureActive: StateFlow<Boolean> = _isVerticalGestureActive.asStateFlow()

  /** The text a seek gesture shows ("+0:10"), null when none runs. */
  val _seekText = MutableStateFlow<String?>(null)
  val seekText: StateFlow<String?> = _seekText.asStateFlow()

  /** Seconds the taps of a double-tap seek run have added up to (negative backwards). */
  val _seekAmount = MutableStateFlow(0)
  val seekAmount: StateFlow<Int> = _seekAmount.asStateFlow()

  val position: Int get() = (getPosition() as? Number)?.toInt() ?: 0
  val duration: Int get() = (getDuration() as? Number)?.toInt() ?: 0

  /** Runs [gesture] for a tap in [region] (its side decides a seek's direction). */
  fun executeGestureAction(
    gesture: SingleActionGesture,
    region: CustomKeyCodes = CustomKeyCodes.DoubleTapCenter,
  ) {
    when (gesture) {
      SingleActionGesture.None -> Unit
      SingleActionGesture.PlayPause -> pauseUnpause()
      SingleActionGesture.Seek -> {
        val step = gesturePreferences.doubleTapToSeekDuration.get()
        when (region) {
          CustomKeyCodes.DoubleTapLeft, CustomKeyCodes.MediaPrevious -> seekStep(-step)
          CustomKeyCodes.DoubleTapRight, CustomKeyCodes.MediaNext -> seekStep(step)
          else -> Unit
        }
      }
      SingleActionGesture.Custom -> if (PlaybackManager.canAccessMpv()) MPVLib.command("keypress", region.keyCode)
    }
  }

  private fun seekStep(seconds: Int) {
    val forward = seconds > 0
    _seekAmount.value = if ((_seekAmount.value > 0) == forward && _seekAmount.value != 0) _seekAmount.value + seconds else seconds
    seekBy(seconds)
    showSeekBar()
  }

  /** The left and right double taps, as their settings say (reversed when the setting says so). */
  fun handleLeftDoubleTap() {
    if (gesturePreferences.reverseDoubleTap.get()) {
      executeGestureAction(gesturePreferences.rightSingleActionGesture.get(), CustomKeyCodes.DoubleTapRight)
    } else {
      executeGestureAction(gesturePreferences.leftSingleActionGesture.get(), CustomKeyCodes.DoubleTapLeft)
    }
  }

  fun handleRightDoubleTap() {
    if (gesturePreferences.reverseDoubleTap.get()) {
      executeGestureAction(gesturePreferences.leftSingleActionGesture.get(), CustomKeyCodes.DoubleTapLeft)
    } else {
      executeGestureAction(gesturePreferences.rightSingleActionGesture.get(), CustomKeyCodes.DoubleTapRight)
    }
  }

  fun handleCenterDoubleTap() = executeGestureAction(gesturePreferences.centerSingleActionGesture.get(), CustomKeyCodes.DoubleTapCenter)

  /** A run of double-tap seeks is over: the next one starts counting anew. */
  fun resetSeekAmount() {
    _seekAmount.value = 0
  }

  /** Media keys: next/previous move in a playlist when [hasItem], else do what their setting says. */
  fun handleMediaNext(hasItem: Boolean) {
    if (hasItem) playNext() else executeGestureAction(gesturePreferences.mediaNextGesture.get(), CustomKeyCodes.MediaNext)
  }

  fun handleMediaPrevious(hasItem: Boolean) {
    if (hasItem) playPrevious() else executeGestureAction(gesturePreferences.mediaPreviousGesture.get(), CustomKeyCodes.MediaPrevious)
  }

  fun handleMediaPlay() = executeGestureAction(gesturePreferences.mediaPlayGesture.get(), CustomKeyCodes.MediaPlay)

  /** A horizontal drag seeks to [target] seconds, kept within the file. */
  fun seekGestureTo(target: Int) {
    seekTo(target.coerceIn(0, duration.takeIf { it > 0 } ?: Int.MAX_VALUE))
  }

  fun leftSubSeek() {
    if (PlaybackManager.canAccessMpv()) MPVLib.command("sub-seek", "-1")
  }

  fun rightSubSeek() {
    if (PlaybackManager.canAccessMpv()) MPVLib.command("sub-seek", "1")
  }
}
