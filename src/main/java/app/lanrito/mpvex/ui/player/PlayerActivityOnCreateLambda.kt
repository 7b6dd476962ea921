/*
 * Extension functions tie playlist loading, metadata-cache pruning, thumbnail loading and video
 * deletion to their repositories. Playlist items are read on the caller's context and handed to
 * the activity on the main dispatcher. Cache pruning drops rows whose files no longer exist.
 * Thumbnail loading checks the memory cache, then any in-flight request for the same key, before
 * starting new work. Deletion removes files, then their history and resume state.
 */
package app.lanrito.mpvex.ui.player

import android.graphics.Bitmap
import android.util.Log
import app.lanrito.mpvex.database.repository.VideoMetadataCacheRepository
import app.lanrito.mpvex.domain.media.model.Video
import app.lanrito.mpvex.domain.thumbnail.ThumbnailRepository
import app.lanrito.mpvex.utils.history.RecentlyPlayedOps
import app.lanrito.mpvex.utils.media.MediaLibraryEvents
import app.lanrito.mpvex.utils.media.PlaybackStateOps
import app.lanrito.mpvex.utils.storage.FileTypeUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun PlayerActivity.loadPlaylistItems(
  playlistId: Int,
  startIndex: Int,
) {
  try {
    val playlist = playlistRepository.getPlaylistById(playlistId)
    // A missing playlist is treated as not M3U, and the count comes from the URI list rather than
    // the playlist row.
    val isM3u = playlist?.isM3uPlaylist ?: false
    val playlistUri = playlistRepository.getPlaylistItemsAsUris(playlistId)
    val playlistCount = playlistUri.size
    withContext(Dispatchers.Main) {
      playlistItemsLoaded(playlistUri, startIndex, playlistId, playlistCount, isM3u)
    }
  } catch (e: Exception) {
    // On failure the error is only logged and playlistItemsLoaded is never called, so the activity
    // receives no callback.
    Log.e("mpvex", "Failed to load playlist from database", e)
  }
}

suspend fun VideoMetadataCacheRepository.validateCache() {
  val paths = dao.getAllCachedPaths()
  if (paths.isEmpty()) return

  Log.d("VideoMetadataCache", "Validating ${paths.size} cached entries...")
  val validPaths = paths.filter { File(it).exists() }
  // For example, 10 cached paths with 7 still on disk gives staleCount 3.
  val staleCount = paths.size - validPaths.size

  if (staleCount <= 0) {
    Log.d("VideoMetadataCache", "No stale entries found")
    return
  }

  if (validPaths.isEmpty()) {
    // All entries are stale — clear the table entirely
    dao.deleteAllCachedPaths()
  } else {
    // Batch deletes in chunks of 999 paths:
    // DELETE FROM video_metadata_cache WHERE path NOT IN (...)
    validPaths.chunked(999).forEach { batch ->
      dao.deletePathsNotIn(batch)
    }
  }

  Log.d("VideoMetadataCache", "Removed $staleCount stale cache entries (deleted/moved/renamed videos)")
}

suspend fun ThumbnailRepository.loadThumbnail(
  video: Video,
  scope: kotlinx.coroutines.CoroutineScope,
  thumbWidth: Int,
  thumbHeight: Int,
): Bitmap? {
  // Skip audio files
  if (video.isAudio) return null
  val file = File(video.path)
  if (FileTypeUtils.isAudioFile(file)) return null
  val key = ThumbnailRepository.thumbnailKey(video, thumbWidth, thumbHeight)

  // Skip network URLs if setting is disabled
  if (
    ThumbnailRepository.isNetworkUrl(video.path) &&
    !appearancePreferences.showNetworkThumbnails.get()
  ) {
    return null
  }

  memoryCache.get(key)?.let { return it }

  val ongoing = ongoingOperations[key]
  // Concurrent callers with the same key await one shared Deferred, so generation runs once per
  // key while it is in flight.
  if (ongoing != null) return ongoing.await()

  // The work runs in the caller's scope, so cancelling that scope cancels generation for every
  // caller waiting on this key.
  val deferred = scope.async { generateAndCache(video, key) }
  ongoingOperations.put(key, deferred)
  return deferred.await()
}

suspend fun List<Video>.deleteVideos(): Pair<Int, Int> {
  var deleted = 0
  var failed = 0

  forEach { video ->
    try {
      val file = File(video.path)
      // A file counts as deleted only if it existed and delete() returned true, so a file that is
      // already missing counts as failed.
      if (file.exists() && file.delete()) {
        deleted++

        // Clean up recently played and resume position from database
        val filePath = video.path
        val historyManager = RecentlyPlayedOps.getHistoryManager()
        if (filePath.isNotBlank()) {
          historyManager.recentlyPlayedRepository.deleteByFilePath(filePath)
        }
        // Clean up resume position from database
        PlaybackStateOps.onVideoDeleted(filePath)
        Log.d("StorageOps", "✓ Deleted: ${video.displayName}")
      } else {
        failed++
        Log.w("StorageOps", "✗ Failed to delete: ${video.displayName}")
      }
    } catch (e: Exception) {
      // An exception affects only this video; the loop goes on with the rest.
      failed++
      Log.e("StorageOps", "✗ Error deleting ${video.displayName}", e)
    }
  }

  // Notify listeners that videos have been deleted
  if (deleted > 0) {
    // A single notification is sent per batch, and only if at least one file was removed.
    MediaLibraryEvents.notifyChanged()
  }

  // The first value is the deleted count and the second is the failed count; together they equal
  // the list size.
  return Pair(deleted, failed)
}
