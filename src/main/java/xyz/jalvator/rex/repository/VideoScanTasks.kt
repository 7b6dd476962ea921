/*
 * Runs background chores for the video player: a loop that never ends mirrors the current network
 * address into the WebShare state, two entry points replay the newest history item, one routine
 * deletes stored font files, and one query reads recently added videos from MediaStore. The
 * WebShare loop reads and writes the shared `WebShareManager._state`. It starts the service only
 * when the address or network type differs from the stored state. Font clearing deletes files in
 * the calling coroutine, then switches to the main dispatcher for its callback. The MediaStore
 * query runs on the IO dispatcher and turns each row whose file exists into a `Video`.
 */
package xyz.jalvator.rex.repository

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import coil.util._Bitmaps
import java.io.File
import java.util.ArrayList
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.feature.webshare.WebShareManager
import xyz.jalvator.rex.feature.webshare.WebShareService
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import xyz.jalvator.rex.utils.media.MediaUtils

/** Refreshes the WebShare network address every two seconds while the server is running. */
suspend fun pollWebShare(context: Context): Nothing {
  while (true) {
    delay(2000L)
    val state = WebShareManager._state.value
    if (state.isRunning) {
      val (ipAddress, networkType) = WebShareManager.getLocalIpAddress(context)
      val port = state.port
      val token = state.token
      val host = ipAddress ?: "localhost"
      val url = if (token != null) "http://$host:$port/?t=$token" else "http://$host:$port/"
      // The comparison uses the state read before the copy below overwrites it. Both the IP and
      // the network type must match to count as unchanged, so the same IP with a different network
      // type still counts as changed.
      val networkChanged = !(state.ipAddress == ipAddress && state.networkType == networkType)
      WebShareManager._state.value = state.copy(ipAddress = ipAddress, url = url, networkType = networkType)
      // Let the service pick up the new address
      if (networkChanged) {
        val intent = Intent(context, WebShareService::class.java)
        intent.action = "xyz.jalvator.rex.feature.webshare.ACTION_UPDATE"
        context.startService(intent)
      }
    }
  }
}

private suspend fun playMostRecent(context: Context, notifyEmpty: Boolean) {
  // Only one history entry is requested; an empty history yields null and falls through to the
  // notify check.
  val repository = RecentlyPlayedOps.getRecentlyPlayed(limit = 1).firstOrNull()
  if (repository != null) {
    MediaUtils.playFile(repository.filePath, context, "recently_played_button")
  } else if (notifyEmpty) {
    Toast.makeText(context, R.string.no_recently_played_videos, Toast.LENGTH_SHORT).show()
  }
}

suspend fun playRecentlyPlayedWithToast(context: Context) = playMostRecent(context, true)

suspend fun playRecentlyPlayed(context: Context) = playMostRecent(context, false)

suspend fun clearFonts(context: Context) {
  val fontsDir = File("${context.filesDir.path}/fonts")
  if (fontsDir.exists()) {
    // listFiles returns null on an I/O error, and then nothing is deleted.
    fontsDir.listFiles()?.forEach { file ->
      if (file.isFile) {
        // Lowercasing lets names ending in ".TTF" or ".OTF" match the lowercase pattern; other
        // files and subdirectories are left in place.
        val fileName = file.name.lowercase()
        val fontPattern = Pattern.compile(".*\\.[ot]tf$")
        if (fontPattern.matcher(fileName).matches()) {
          file.delete()
        }
      }
    }
  }

  // The callback runs on the main dispatcher even when the fonts directory does not exist.
  withContext(Dispatchers.Main) {
    onFontsCleared(context)
  }
}

/** Queries MediaStore directly for the most-recently-added videos, limited to `limit` results. */
suspend fun queryRecentlyAdded(context: Context, limit: Int): List<Video> =
  withContext(Dispatchers.IO) {
    val videos = ArrayList<Video>()
    val projection = arrayOf(
      "_id",
      "_display_name",
      "_data",
      "_size",
      "duration",
      "date_modified",
      "date_added",
      "mime_type",
      "width",
      "height",
    )
    try {
      val cursor = context.contentResolver.query(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        projection,
        null,
        null,
        "date_added DESC",
      ) ?: return@withContext videos
      cursor.use { c ->
        val idColumn = c.getColumnIndexOrThrow("_id")
        val displayNameColumn = c.getColumnIndexOrThrow("_display_name")
        val dataColumn = c.getColumnIndexOrThrow("_data")
        val sizeColumn = c.getColumnIndexOrThrow("_size")
        val durationColumn = c.getColumnIndexOrThrow("duration")
        val dateModifiedColumn = c.getColumnIndexOrThrow("date_modified")
        val dateAddedColumn = c.getColumnIndexOrThrow("date_added")
        val mimeTypeColumn = c.getColumnIndexOrThrow("mime_type")
        val widthColumn = c.getColumnIndexOrThrow("width")
        val heightColumn = c.getColumnIndexOrThrow("height")

        // Rows already arrive newest first from the sort order; the size check stops the loop once
        // limit videos are collected, so a limit of zero or less yields an empty list.
        while (c.moveToNext() && videos.size < limit) {
          // Rows with no path are skipped and do not count toward the limit.
          val path = c.getString(dataColumn) ?: continue
          val file = File(path)
          // Skip entries whose file no longer exists
          if (file.exists() && file.isFile) {
            val id = c.getLong(idColumn)
            // A missing display name falls back to the file name with its extension, while the
            // title always drops the extension.
            val displayName = c.getString(displayNameColumn) ?: file.name
            val size = c.getLong(sizeColumn)
            val duration = c.getLong(durationColumn)
            val dateModified = c.getLong(dateModifiedColumn)
            val dateAdded = c.getLong(dateAddedColumn)
            val mimeType = c.getString(mimeTypeColumn) ?: "video/*"
            val width = c.getInt(widthColumn)
            val height = c.getInt(heightColumn)
            videos.add(
              Video(
                id = id,
                title = file.nameWithoutExtension,
                displayName = displayName,
                path = path,
                uri = Uri.fromFile(file),
                duration = duration,
                durationFormatted = _Bitmaps.formatDuration(duration),
                size = size,
                sizeFormatted = _Bitmaps.formatFileSize(size),
                dateModified = dateModified,
                dateAdded = dateAdded,
                mimeType = mimeType,
                bucketId = file.parent ?: "",
                bucketDisplayName = file.parentFile?.name ?: "",
                width = width,
                height = height,
                fps = 0f,
                resolution = _Bitmaps.formatResolution(width, height),
              ),
            )
          }
        }
      }
    } catch (e: Exception) {
      // Any failure, including a missing column in getColumnIndexOrThrow, is logged, and the
      // videos collected so far are returned instead of the error propagating.
      Log.e("VideoScanUtils", "Error querying recently added videos from MediaStore", e)
    }
    videos
  }
