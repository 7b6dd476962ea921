package xyz.jalvator.rex.utils.history

import android.content.Context
import android.net.Uri
import `is`.xyz.jalvator.MPVLib
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.database.dao.MediaPlayCountDao
import xyz.jalvator.rex.database.repository.RecentlyPlayedRepositoryImpl
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.preferences.AdvancedPreferences

/** Writes the play history: a play as it starts, a renamed file, and whether an entry still exists. */
class HistoryManager(
  val context: Context,
  val recentlyPlayedRepository: RecentlyPlayedRepositoryImpl,
  val playbackStateRepository: PlaybackStateRepository,
  val preferences: AdvancedPreferences,
  val scope: CoroutineScope,
) {
  /**
   * Adds [uri] to the top of the history, in the background; a file URI is kept as its path. It is
   * called once the player has loaded the file, so the engine's duration (seconds) is the file's.
   */
  fun recordPlaybackStart(uri: Uri, title: String, source: String, playlistId: Int?) {
    val filePath = pathOf(uri)
    val durationMs = MPVLib.getPropertyDouble("duration")?.let { (it * 1000).toLong() } ?: 0L
    scope.launch {
      recentlyPlayedRepository.addRecentlyPlayed(
        filePath = filePath,
        fileName = title,
        duration = durationMs,
        launchSource = source,
        playlistId = playlistId,
      )
    }
  }

  /** Counts one play of [uri] for the most-played list, which, unlike the chronological history, leaves no launch out. */
  fun recordPlayCount(uri: Uri) {
    val filePath = pathOf(uri)
    val playCounts = GlobalContext.get().get<MediaPlayCountDao>()
    scope.launch { playCounts.incrementPlayCount(filePath, System.currentTimeMillis()) }
  }

  private fun pathOf(uri: Uri): String = if (uri.scheme == "file" || uri.scheme == null) uri.path ?: uri.toString() else uri.toString()

  /** Moves the history entry of [oldPath] to [newPath], keeping its place and data. */
  suspend fun onVideoRenamed(oldPath: String, newPath: String) {
    val dao = recentlyPlayedRepository.recentlyPlayedDao
    val entry = dao.getRecentlyPlayedByPath(oldPath) ?: return
    dao.upsert(entry.copy(filePath = newPath, fileName = File(newPath).name))
  }

  /** True for entries that are not local files (streams, content URIs), whose existence isn't checked. */
  fun isNonFileUri(path: String): Boolean {
    val scheme = Uri.parse(path).scheme
    return scheme != null && scheme != "file"
  }

  fun fileExists(path: String): Boolean = File(Uri.parse(path).path ?: path).exists()
}
