package xyz.jalvator.rex.ui.player.managers

import android.net.Uri
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Audio tracks from outside the file, and the length of the video itself while one plays. */
class TrackManager(
  val scope: CoroutineScope,
  val playbackManager: PlaybackManager,
) {
  /** The video's own duration in seconds, which an external audio track longer than it must not stretch. */
  val _primaryVideoDuration = MutableStateFlow<Double?>(null)

  /** Loads the audio file at [uri] as a track, selected when [select]. */
  fun addAudio(uri: Uri, select: Boolean = true) {
    if (!PlaybackManager.canAccessMpv()) return
    if (_primaryVideoDuration.value == null) _primaryVideoDuration.value = MPVLib.getPropertyDouble("duration")
    val source = if (uri.scheme == "file" || uri.scheme == null) uri.path ?: uri.toString() else uri.toString()
    MPVLib.command("audio-add", source, if (select) "select" else "auto")
  }
}
