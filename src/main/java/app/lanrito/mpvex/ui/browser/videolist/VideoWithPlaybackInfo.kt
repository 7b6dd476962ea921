package app.lanrito.mpvex.ui.browser.videolist

import app.lanrito.mpvex.domain.media.model.Video

// Data class to store video with its playback metadata
data class VideoWithPlaybackInfo(
  val video: Video,
  val timeRemaining: Long?,
  val progressPercentage: Float?,
  val isOldAndUnplayed: Boolean,
  val isWatched: Boolean,
  val isNeverPlayed: Boolean
)
