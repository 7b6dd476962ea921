package xyz.jalvator.rex.ui.browser.miniplayer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import xyz.jalvator.rex.ui.player.RepeatMode

/**
 * One per app (Koin single): the player writes the state of its background playback here, the mini
 * bar of the main activity draws it and sends the user's actions back. The player follows
 * [MiniPlayerState.isPlaying] and sets the handlers for the actions only it can carry out.
 */
class MiniPlayerStateManager {
  private val _state = MutableStateFlow(MiniPlayerState())
  val state: StateFlow<MiniPlayerState> = _state.asStateFlow()

  /** Set by the player: stops its playback when the bar is closed. */
  var onCloseHandler: (() -> Unit)? = null

  /** Set by the player: moves its list to the next or previous track. */
  var onNextHandler: (() -> Unit)? = null
  var onPreviousHandler: (() -> Unit)? = null

  /** Changes the given fields; a null argument keeps the field as it is. */
  fun updateState(
    title: String? = null,
    artist: String? = null,
    isPlaying: Boolean? = null,
    isPlaybackActive: Boolean? = null,
    thumbnail: Bitmap? = null,
    videoUri: String? = null,
    hasNext: Boolean? = null,
    hasPrevious: Boolean? = null,
    nextTitle: String? = null,
    prevTitle: String? = null,
    nextThumbnail: Bitmap? = null,
    prevThumbnail: Bitmap? = null,
    currentPositionMs: Long? = null,
    durationMs: Long? = null,
    shuffleEnabled: Boolean? = null,
    repeatMode: RepeatMode? = null,
  ) {
    _state.update {
      it.copy(
        title = title ?: it.title,
        artist = artist ?: it.artist,
        isPlaying = isPlaying ?: it.isPlaying,
        isPlaybackActive = isPlaybackActive ?: it.isPlaybackActive,
        thumbnail = thumbnail ?: it.thumbnail,
        videoUri = videoUri ?: it.videoUri,
        hasNext = hasNext ?: it.hasNext,
        hasPrevious = hasPrevious ?: it.hasPrevious,
        nextTitle = nextTitle ?: it.nextTitle,
        prevTitle = prevTitle ?: it.prevTitle,
        nextThumbnail = nextThumbnail ?: it.nextThumbnail,
        prevThumbnail = prevThumbnail ?: it.prevThumbnail,
        currentPositionMs = currentPositionMs ?: it.currentPositionMs,
        durationMs = durationMs ?: it.durationMs,
        shuffleEnabled = shuffleEnabled ?: it.shuffleEnabled,
        repeatMode = repeatMode ?: it.repeatMode,
      )
    }
  }

  /** Back to nothing playing: the bar hides. */
  fun clearState() {
    _state.value = MiniPlayerState()
  }

  fun setExpanded(expanded: Boolean) {
    _state.update { it.copy(isExpanded = expanded) }
  }

  fun expand() = setExpanded(true)

  fun collapse() = setExpanded(false)

  /** Flips play and pause; the engine is told at once, the player follows the state. */
  fun togglePlayPause() {
    val playing = _state.value.isPlaying
    MPVLib.setPropertyBoolean("pause", playing)
    _state.update { it.copy(isPlaying = !playing) }
  }

  fun seekTo(positionMs: Long) {
    MPVLib.setPropertyDouble("time-pos", positionMs / 1000.0)
    _state.update { it.copy(currentPositionMs = positionMs) }
  }

  fun next() {
    onNextHandler?.invoke()
  }

  fun previous() {
    onPreviousHandler?.invoke()
  }

  fun toggleShuffle() {
    _state.update { it.copy(shuffleEnabled = !it.shuffleEnabled) }
  }

  /** Off, then the whole list, then the one track, then off again. */
  fun cycleRepeatMode() {
    _state.update {
      it.copy(
        repeatMode =
          when (it.repeatMode) {
            RepeatMode.OFF -> RepeatMode.ALL
            RepeatMode.ALL -> RepeatMode.ONE
            RepeatMode.ONE -> RepeatMode.OFF
          },
      )
    }
  }

  /** Brings the player that plays in the background back to the front, on the playing media. */
  fun openPlayer(context: Context) {
    collapse()
    val intent =
      Intent(Intent.ACTION_VIEW)
        .setClassName(context.packageName, PLAYER_ACTIVITY)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    _state.value.videoUri?.let { intent.data = Uri.parse(it) }
    context.startActivity(intent)
  }

  /** Stops the background playback and its service; the bar hides. */
  fun close(context: Context) {
    onCloseHandler?.invoke()
    runCatching { context.stopService(Intent().setClassName(context.packageName, PLAYBACK_SERVICE)) }
    clearState()
  }

  private companion object {
    const val PLAYER_ACTIVITY = "xyz.jalvator.rex.ui.player.PlayerActivity"
    const val PLAYBACK_SERVICE = "xyz.jalvator.rex.ui.player.MediaPlaybackService"
  }
}
