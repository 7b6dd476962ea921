package xyz.jalvator.rex.ui.browser.videolist

import xyz.jalvator.rex.domain.media.model.Video

// Data class to store video with its playback metadata
data class VideoWithPlaybackInfo(
  val video: Video,
  val timeRemaining: Long? = null,
  val progressPercentage: Float? = null,
  val isOldAndUnplayed: Boolean = false,
  val isWatched: Boolean = false,
  val isNeverPlayed: Boolean = true,
)
