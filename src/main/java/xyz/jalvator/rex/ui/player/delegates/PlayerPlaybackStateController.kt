package xyz.jalvator.rex.ui.player.delegates

import android.util.Log
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.preferences.ResumePlaybackMode
import xyz.jalvator.rex.preferences.VideoAspect
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerUpdates

/**
 * Saves the player's state of each media item (position, speed, tracks, delays, zoom, aspect)
 * under its identifier, and brings it back when the item is played again: the position as the
 * resume setting says, the rest as it was.
 */
class PlayerPlaybackStateController(
  private val activity: PlayerActivity,
) {
  /** What is known before a load: the saved state and where playback is to start. */
  data class PreparedPlaybackState(
    val mediaIdentifier: String,
    val savedState: PlaybackStateEntity?,
    /** A position the launcher asked for, in milliseconds. */
    val explicitPositionMs: Long?,
    /** Where the load starts, in seconds; null starts at the beginning. */
    val startPositionSeconds: Int?,
    /** The saved position, in seconds, when it is worth resuming. */
    val resumePosition: Int?,
  )

  private val repository get() = activity.playbackStateRepository

  suspend fun prepare(mediaIdentifier: String, explicitPositionMs: Long?): PreparedPlaybackState {
    val saved = withContext(Dispatchers.IO) { runCatching { repository.getVideoDataByTitle(mediaIdentifier) }.getOrNull() }
    val prefs = activity.playerPreferences
    val resume = resumablePosition(saved)
    val start = startPosition(explicitPositionMs, resume, prefs.resumePlaybackMode.get(), prefs.autoResumeOnAsk.get())
    return PreparedPlaybackState(mediaIdentifier, saved, explicitPositionMs, start, resume)
  }

  /** The per-file options of the load: where it starts and whether it starts paused. */
  fun loadOptions(state: PreparedPlaybackState, autoplay: Boolean): String =
    buildList {
      add(if (autoplay) "pause=no" else "pause=yes")
      state.startPositionSeconds?.let { add("start=$it") }
    }.joinToString(",")

  /**
   * Applies the saved state of the loaded file (tracks, speed, delays, zoom, aspect). Asks about
   * resuming when the setting says so. Without [preparedState] (a load that carried no options)
   * it also seeks to where playback is to start. Returns whether a saved state was applied.
   */
  suspend fun loadVideoPlaybackState(
    preparedState: PreparedPlaybackState? = null,
    mediaIdentifier: String? = null,
  ): Boolean {
    val state = preparedState ?: prepare(mediaIdentifier ?: activity.mediaIdentifier, null)
    val prefs = activity.playerPreferences
    if (preparedState == null) state.startPositionSeconds?.let { MPVLib.setPropertyInt("time-pos", it) }
    val resume = state.resumePosition
    if (state.explicitPositionMs == null && resume != null) {
      when {
        state.startPositionSeconds != null -> activity.viewModel.playerUpdate.value = PlayerUpdates.ResumedFrom(resume)
        prefs.resumePlaybackMode.get() == ResumePlaybackMode.Ask -> {
          activity.viewModel._resumePrompt.value = resume
          activity.viewModel.playerUpdate.value = PlayerUpdates.PromptResume(resume)
        }
      }
    }
    // A video with no remembered aspect starts on the stored default: a custom ratio, else the preset.
    prefs.defaultCustomAspectRatio.get().takeIf { it > 0 }?.let { activity.viewModel.setCustomAspectRatio(it, showUpdate = false, save = false) }
      ?: activity.viewModel.changeVideoAspect(prefs.defaultVideoAspect.get(), showUpdate = false, save = false)
    val saved = state.savedState ?: return false
    runCatching {
      MPVLib.setPropertyDouble("speed", saved.playbackSpeed.takeIf { it > 0 } ?: prefs.defaultSpeed.get().toDouble())
      if (saved.aid > 0) MPVLib.setPropertyInt("aid", saved.aid)
      if (saved.sid > 0) MPVLib.setPropertyInt("sid", saved.sid) else if (saved.sid == -1) MPVLib.setPropertyString("sid", "no")
      if (saved.secondarySid > 0) MPVLib.setPropertyInt("secondary-sid", saved.secondarySid)
      MPVLib.setPropertyDouble("sub-delay", saved.subDelay / 1000.0)
      MPVLib.setPropertyDouble("sub-speed", saved.subSpeed)
      MPVLib.setPropertyDouble("audio-delay", saved.audioDelay / 1000.0)
      if (saved.videoZoom != 0f) activity.viewModel.setVideoZoom(saved.videoZoom)
      if (prefs.rememberVideoAspect.get()) {
        if (saved.customAspectRatio > 0) {
          activity.viewModel.setCustomAspectRatio(saved.customAspectRatio, showUpdate = false, save = false)
        } else {
          saved.videoAspect?.let { name -> VideoAspect.entries.firstOrNull { it.name == name } }?.let {
            activity.viewModel.changeVideoAspect(it, showUpdate = false, save = false)
          }
        }
      }
    }.onFailure { Log.e(TAG, "Restoring the playback state failed", it) }
    return true
  }

  /** Reads the engine's state of the current file now; null when no file is loaded. */
  fun captureState(mediaIdentifier: String): PlaybackStateEntity? {
    if (mediaIdentifier.isBlank() || MPVLib.getPropertyString("path") == null) return null
    val position = MPVLib.getPropertyDouble("time-pos") ?: return null
    val duration = MPVLib.getPropertyDouble("duration") ?: 0.0
    val viewModel = activity.viewModel
    return PlaybackStateEntity(
      mediaTitle = mediaIdentifier,
      lastPosition = position.toInt(),
      playbackSpeed = MPVLib.getPropertyDouble("speed") ?: 1.0,
      videoZoom = viewModel.videoZoom.value,
      sid = MPVLib.getPropertyInt("sid") ?: -1,
      secondarySid = MPVLib.getPropertyInt("secondary-sid") ?: -1,
      subDelay = ((MPVLib.getPropertyDouble("sub-delay") ?: 0.0) * 1000).toInt(),
      subSpeed = MPVLib.getPropertyDouble("sub-speed") ?: 1.0,
      aid = MPVLib.getPropertyInt("aid") ?: -1,
      audioDelay = ((MPVLib.getPropertyDouble("audio-delay") ?: 0.0) * 1000).toInt(),
      timeRemaining = (duration - position).toInt().coerceAtLeast(0),
      savedOrientation = null,
      externalSubtitles = viewModel.subtitleTracks.value.mapNotNull { it.externalFilename }.joinToString("|"),
      externalAudioTracks = viewModel.externalAudioTracks.mapNotNull { it.externalFilename }.joinToString("|"),
      hasBeenWatched = duration > 0 && position >= duration - 1,
      videoAspect = viewModel.videoAspect.value.name,
      customAspectRatio = viewModel.currentAspectRatio.value,
    )
  }

  suspend fun save(state: PlaybackStateEntity) {
    withContext(Dispatchers.IO) {
      runCatching { repository.upsert(state) }.onFailure { Log.e(TAG, "Saving the playback state failed", it) }
    }
  }

  companion object {
    private const val TAG = "mpvex"

    /** The saved position worth resuming at: one past the first 3 seconds of an item not watched, else none. */
    fun resumablePosition(saved: PlaybackStateEntity?): Int? = saved?.takeUnless { it.hasBeenWatched }?.lastPosition?.takeIf { it > 3 }

    /**
     * Where a load starts: an explicit position always; else the saved one when the mode is
     * Always, or Ask with auto-resume on; else the beginning (Ask then asks after the load).
     */
    fun startPosition(
      explicitPositionMs: Long?,
      resumePosition: Int?,
      mode: ResumePlaybackMode,
      autoResumeOnAsk: Boolean,
    ): Int? {
      if (explicitPositionMs != null) return (explicitPositionMs / 1000).toInt()
      if (resumePosition == null) return null
      return when (mode) {
        ResumePlaybackMode.Always -> resumePosition
        ResumePlaybackMode.Ask -> if (autoResumeOnAsk) resumePosition else null
        ResumePlaybackMode.Never -> null
      }
    }
  }
}
