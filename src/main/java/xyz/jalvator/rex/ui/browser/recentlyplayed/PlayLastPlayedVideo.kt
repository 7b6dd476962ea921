package xyz.jalvator.rex.ui.browser.recentlyplayed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import xyz.jalvator.rex.utils.media.MediaUtils

/** Plays again the file played last from the app's own lists; nothing when the history is empty. */
internal suspend fun playLastPlayedVideo(context: Context) {
  val last = withContext(Dispatchers.IO) { RecentlyPlayedOps.repository.recentlyPlayedDao.getLastPlayed() } ?: return
  MediaUtils.playFile(last.filePath, context, "recently_played_button")
}
