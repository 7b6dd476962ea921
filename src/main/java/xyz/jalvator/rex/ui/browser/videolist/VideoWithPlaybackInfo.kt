package xyz.jalvator.rex.ui.browser.videolist

import xyz.jalvator.rex.domain.media.model.Video

/**
 * A video of a list with what its playback history says: the time left and the part played
 * (0 to 1) where it was stopped midway, and whether it is watched, never played, or old and still
 * unplayed.
 */
data class VideoWithPlaybackInfo(
  val video: Video,
  val timeRemaining: Long? = null,
  val progressPercentage: Float? = null,
  val isOldAndUnplayed: Boolean = false,
  val isWatched: Boolean = false,
  val isNeverPlayed: Boolean = true,
)
