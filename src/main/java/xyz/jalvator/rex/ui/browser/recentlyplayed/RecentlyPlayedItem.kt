package xyz.jalvator.rex.ui.browser.recentlyplayed

import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.domain.media.model.Video

/** One entry of the play history: a video, or a playlist played from; [timestamp] is the last play. */
sealed class RecentlyPlayedItem {
  abstract val timestamp: Long

  data class VideoItem(
    val video: Video,
    override val timestamp: Long,
  ) : RecentlyPlayedItem()

  data class PlaylistItem(
    val playlist: PlaylistEntity,
    val videoCount: Int,
    val mostRecentVideoPath: String?,
    override val timestamp: Long,
  ) : RecentlyPlayedItem()
}
