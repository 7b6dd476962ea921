/*
 * Serves as the tap callback of the play FAB: while the button is expanded a tap only collapses
 * it, and otherwise a coroutine in the given scope picks a video and starts it. The pick is the
 * first of up to 100 history entries, in the order returned, whose parent directory equals that of
 * the first listed video; without such an entry, the first video of the sorted list plays.
 */
package xyz.jalvator.rex.ui.browser.videolist

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import xyz.jalvator.rex.utils.media.MediaUtils

/**
 * Collapses the expanded FAB; otherwise plays the last video played in this folder,
 * falling back to the first video of the list.
 */
class FabTapHandler(
  private val isFabExpanded: MutableState<Boolean>,
  private val coroutineScope: CoroutineScope,
  private val sortedVideosWithInfo: List<VideoWithPlaybackInfo>,
  private val context: Context,
) : Function1<Offset, Unit> {

  override fun invoke(offset: Offset) {
      if (isFabExpanded.value) {
          isFabExpanded.value = false
      } else {
          coroutineScope.launch {
              val recentlyPlayed = RecentlyPlayedOps.getRecentlyPlayed(100)

              val currentFolderPath = sortedVideosWithInfo.firstOrNull()?.video?.path?.let {
                  java.io.File(it).parent
              } ?: ""

              val lastPlayedInFolder = recentlyPlayed.firstOrNull { entity ->
                  val recentParent = java.io.File(entity.filePath).parent
                  recentParent == currentFolderPath
              }

              if (lastPlayedInFolder != null) {
                  MediaUtils.playFile(lastPlayedInFolder.filePath, context, "recently_played_button")
                  // Returning here keeps the fallback below from also starting playback.
                  return@launch
              }

              MediaUtils.playFile(sortedVideosWithInfo.first().video, context, "first_video_button")
          }
      }
  }
}
