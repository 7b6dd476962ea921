/*
 * Serves as a suspending effect body that picks a video and starts it. It takes the parent
 * directory of the first sorted video as the current folder and loads up to 100 history entries.
 * It plays the first entry, in the order returned, whose parent matches, tagged as a
 * recently-played start; with no match it plays the first sorted video under a separate tag.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import xyz.jalvator.rex.utils.media.MediaUtils

/**
 * Plays the most recently played video of the current folder, or the first video of the list.
 */
class PlayRecentOrFirstVideo(
  private val sortedVideosWithInfo: List<VideoWithPlaybackInfo>,
  private val context: Context,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
      val currentFolderPath = sortedVideosWithInfo.firstOrNull()?.video?.path?.let {
          File(it).parent
      } ?: ""

      val recentlyPlayed = RecentlyPlayedOps.getRecentlyPlayed(100)

      val lastPlayedInFolder = recentlyPlayed.firstOrNull { entity ->
          File(entity.filePath).parent == currentFolderPath
      }

      if (lastPlayedInFolder != null) {
          MediaUtils.playFile(lastPlayedInFolder.filePath, context, "recently_played_button")
      } else {
          MediaUtils.playFile(sortedVideosWithInfo.first().video, context, "first_video_button")
      }
  }
}
