/*
 * Groups media helpers around `MediaFileRepository` and the app context. `getAllVideos` and
 * `loadAllMediaFolders` read folder and video metadata on the IO dispatcher. `queryRecentlyAdded`
 * builds `Video` objects straight from `MediaStore`, and `playMostRecentVideo` replays the newest
 * history entry. `refreshWebShareState` is a polling loop that keeps `WebShareManager`'s shared
 * state and service in step with the network. `clearImportedFonts` deletes font files under the
 * app's fonts directory while holding `fontsDirLock`, then reports the outcome on the main thread.
 */
package xyz.jalvator.rex.repository

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.feature.webshare.WebShareManager
import xyz.jalvator.rex.feature.webshare.WebShareService
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import xyz.jalvator.rex.utils.media.FontClearResult
import xyz.jalvator.rex.utils.media.MediaFormatter
import xyz.jalvator.rex.utils.media.MediaMetadataOps
import xyz.jalvator.rex.utils.media.MediaUtils
import xyz.jalvator.rex.utils.media.fontsDirLock
import xyz.jalvator.rex.utils.media.isSupportedFontFileName
import xyz.jalvator.rex.utils.media.readImportedNames
import java.io.File
import java.io.IOException

internal suspend fun MediaFileRepository.getAllVideos(context: Context): List<Video> {
  val folders = withContext(Dispatchers.IO) {
    MediaMetadataOps.getAllMediaFolders()
  }
  // Bucket IDs are collected into a set so each bucket is queried once.
  val bucketIds = folders.map { it.bucketId }.toSet()
  val allVideosInBuckets = withContext(Dispatchers.IO) {
    MediaMetadataOps.getVideosForBuckets(bucketIds, context)
  }
  // Deduplication is keyed by file path, falling back to the URI string when the path is blank. A
  // later duplicate replaces the stored video but keeps the first one's position in iteration
  // order.
  val deduped = LinkedHashMap<String, Video>(allVideosInBuckets.size.coerceAtLeast(16))
  allVideosInBuckets.forEach { video ->
    val key = video.path.ifBlank { video.uri.toString() }
    deduped[key] = video
  }
  return deduped.values.toList()
}

internal suspend fun MediaFileRepository.refreshWebShareState(context: Context) {
  // The loop polls every two seconds and never returns by itself. It ends only when the calling
  // coroutine is cancelled, which `delay` observes.
  delay(2000)
  while (true) {
    val currentState = WebShareManager._state.value
    if (currentState.isRunning) {
      val (newIp, newNetworkType) = WebShareManager.getLocalIpAddress(context)

      // A null IP falls back to "localhost" in the URL. The token is added as the `t` query
      // parameter only when one is set.
      val host = newIp ?: "localhost"
      val token = currentState.token
      val newUrl = if (token != null) "http://$host:${currentState.port}/?t=$token" else "http://$host:${currentState.port}/"

      val hasChanged = currentState.ipAddress != newIp || currentState.networkType != newNetworkType
      // The state is rewritten on every running poll so the URL always reflects the current port
      // and token, even when the address is unchanged.
      WebShareManager._state.value = currentState.copy(
        ipAddress = newIp,
        url = newUrl,
        networkType = newNetworkType,
      )

      // The service is only told to update when the IP or network type differs from the stored
      // state.
      if (hasChanged) {
        val intent = Intent(context, WebShareService::class.java).apply {
          action = "xyz.jalvator.rex.feature.webshare.ACTION_UPDATE"
        }
        context.startService(intent)
      }
    }
    delay(2000)
  }
}

internal fun MediaFileRepository.queryRecentlyAdded(context: Context, limit: Int): List<Video> {
  val videos = mutableListOf<Video>()

  val projection = arrayOf(
    MediaStore.Video.Media._ID,
    MediaStore.Video.Media.DISPLAY_NAME,
    MediaStore.Video.Media.DATA,
    MediaStore.Video.Media.SIZE,
    MediaStore.Video.Media.DURATION,
    MediaStore.Video.Media.DATE_MODIFIED,
    MediaStore.Video.Media.DATE_ADDED,
    MediaStore.Video.Media.MIME_TYPE,
    MediaStore.Video.Media.WIDTH,
    MediaStore.Video.Media.HEIGHT,
  )

  // Newest additions come first, so stopping at `limit` keeps the most recent videos.
  val sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"

  val cursor = try {
    context.contentResolver.query(
      MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
      projection,
      null,
      null,
      sortOrder,
    )
  } catch (e: Exception) {
    Log.e("VideoScanUtils", "Error querying recently added videos from MediaStore", e)
    // A query that throws or returns a null cursor produces an empty list.
    return emptyList()
  } ?: return emptyList()

  try {
    cursor.use {
      val idColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
      val displayNameColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
      val dataColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
      val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
      val durationColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
      val dateModifiedColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
      val dateAddedColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
      val mimeTypeColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
      val widthColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)
      val heightColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)

      // The `limit` check follows `moveToNext`, so a limit of 0 or less returns nothing. Rows
      // skipped below do not count toward the limit.
      while (it.moveToNext() && videos.size < limit) {
        val path = it.getString(dataColumn) ?: continue
        val file = File(path)
        // Rows whose file path is null, missing on disk or not a regular file are skipped. The URI
        // is built from the file rather than from the `MediaStore` ID.
        if (!file.exists() || !file.isFile) continue

        videos.add(
          Video(
            id = it.getLong(idColumn),
            title = file.nameWithoutExtension,
            displayName = it.getString(displayNameColumn) ?: file.name,
            path = path,
            uri = Uri.fromFile(file),
            duration = it.getLong(durationColumn),
            durationFormatted = MediaFormatter.formatDuration(it.getLong(durationColumn)),
            size = it.getLong(sizeColumn),
            sizeFormatted = MediaFormatter.formatFileSize(it.getLong(sizeColumn)),
            dateModified = it.getLong(dateModifiedColumn),
            dateAdded = it.getLong(dateAddedColumn),
            mimeType = it.getString(mimeTypeColumn) ?: "video/*",
            folderPath = file.parent ?: "",
            folderName = file.parentFile?.name ?: "",
            width = it.getInt(widthColumn),
            height = it.getInt(heightColumn),
            resolution = MediaFormatter.formatResolution(it.getInt(widthColumn), it.getInt(heightColumn)),
          ),
        )
      }
    }
  } catch (e: Exception) {
    // An error while reading rows is only logged, and the videos collected up to that point are
    // still returned.
    Log.e("VideoScanUtils", "Error querying recently added videos from MediaStore", e)
  }

  return videos
}

internal suspend fun MediaFileRepository.playMostRecentVideo(context: Context, showMissingMessage: Boolean) {
  // Only the single newest history entry is fetched. The toast appears only when there is no entry
  // and `showMissingMessage` is true.
  val mostRecentVideo = RecentlyPlayedOps.getRecentlyPlayed(1).firstOrNull()
  if (mostRecentVideo != null) {
    MediaUtils.playFile(mostRecentVideo.filePath, context, "recently_played_button")
  } else if (showMissingMessage) {
    Toast.makeText(context, R.string.no_recently_played_videos, Toast.LENGTH_SHORT).show()
  }
}

internal suspend fun loadAllMediaFolders(context: Context): List<VideoFolder> {
  // Throws when the application context is not an Application
  context.applicationContext as Application
  return withContext(Dispatchers.IO) {
    MediaMetadataOps.getAllMediaFolders()
  }
}

internal suspend fun Context.clearImportedFonts() {
  val dir = File(filesDir, "fonts")
  val result: FontClearResult = try {
    // The lock keeps the imported-names read, the listing and the deletions consistent with other
    // code holding `fontsDirLock`.
    synchronized(fontsDirLock) {
      val importedNames = readImportedNames(dir).getOrElse { return@synchronized FontClearResult.Unavailable(it) }

      // A missing directory counts as successfully cleared with zero deletions.
      if (!dir.exists()) return@synchronized FontClearResult.Cleared(0, 0)

      val files = dir.listFiles() ?: return@synchronized FontClearResult.Unavailable(
        IOException("Cannot list ${dir.path}"),
      )

      var deleted = 0
      var failed = 0
      for (file in files) {
        // Only regular files with a supported font name that are absent from the imported-names
        // list are deleted.
        if (!file.isFile || !isSupportedFontFileName(file.name) || importedNames.contains(file.name)) continue
        if (file.delete()) deleted += 1 else failed += 1
      }
      FontClearResult.Cleared(deleted, failed)
    }
  } catch (e: Exception) {
    FontClearResult.Unavailable(e)
  }

  val cleared = when (result) {
    is FontClearResult.Cleared -> {
      if (result.failed > 0) Log.w("AdvancedPreferences", "${result.failed} cached font(s) could not be deleted")
      // The cache counts as cleared only when nothing failed. For example, Cleared(3, 1) logs a
      // warning and reports false.
      result.failed == 0
    }

    is FontClearResult.Unavailable -> {
      Log.e("AdvancedPreferences", "Could not clear cached fonts", result.cause)
      false
    }
  }
  // The callback runs on the main dispatcher after the file work, whatever the outcome.
  withContext(Dispatchers.Main) {
    notifyFontCacheCleared(cleared)
  }
}
