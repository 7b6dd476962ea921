package xyz.jalvator.rex.ui.browser.miniplayer

import android.graphics.Bitmap
import xyz.jalvator.rex.ui.player.RepeatMode

/**
 * What the mini player shows of the playback that runs in the background: the media, the
 * neighbouring tracks of its list, the position and the playback switches. [isPlaybackActive]
 * makes the bar appear.
 */
data class MiniPlayerState(
  val isPlaybackActive: Boolean = false,
  val isExpanded: Boolean = false,
  val isPlaying: Boolean = false,
  val title: String = "",
  val artist: String = "",
  val videoUri: String? = null,
  val thumbnail: Bitmap? = null,
  val hasNext: Boolean = false,
  val hasPrevious: Boolean = false,
  val nextTitle: String? = null,
  val prevTitle: String? = null,
  val nextThumbnail: Bitmap? = null,
  val prevThumbnail: Bitmap? = null,
  val currentPositionMs: Long = 0L,
  val durationMs: Long = 0L,
  val shuffleEnabled: Boolean = false,
  val repeatMode: RepeatMode = RepeatMode.OFF,
)
