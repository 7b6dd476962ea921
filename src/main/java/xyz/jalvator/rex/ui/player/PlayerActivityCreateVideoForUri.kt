/*
 * Builds a Video model for a URI the player opens, resolving a filesystem path where it can.
 * Content URIs are looked up through MediaStore's DATA column, and any failure falls back to the
 * URI string. Size, dates and metadata come from that path when it is local, and duration falls
 * back to mpv's current duration property.
 */
package xyz.jalvator.rex.ui.player

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import `is`.xyz.jalvator.MPVLib
import java.io.File
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.utils.media.MediaFormatter
import xyz.jalvator.rex.utils.storage.FileTypeUtils

suspend fun PlayerActivity.createVideoForUri(uri: Uri): Video {
  val path = when (uri.scheme) {
    ContentResolver.SCHEME_FILE -> uri.path ?: uri.toString()
    ContentResolver.SCHEME_CONTENT -> {
      runCatching {
        contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
          if (cursor.moveToFirst()) {
            val idx = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (idx != -1) cursor.getString(idx) else null
          } else null
        }
      }.getOrNull() ?: uri.toString()
    }
    else -> uri.toString()
  }
  // Only absolute paths count as local files, so any other path leaves size, dates, bucket and
  // dimensions at zero or empty.
  val localFile = if (path.startsWith("/")) File(path) else null
  val size = localFile?.length() ?: 0L
  val lastModified = localFile?.lastModified() ?: 0L
  // Values above this are taken as milliseconds: 1_700_000_000_000 becomes 1_700_000_000, while a
  // value already in seconds passes unchanged.
  val lastModifiedSeconds = if (lastModified > 100_000_000_000L) lastModified / 1000 else lastModified
  val isAudio = FileTypeUtils.isAudioFile(localFile ?: File(path))
  val name = intentHandler.extractFileNameFromUri(uri)
  val metadata = localFile?.let { metadataCache.getOrExtractMetadata(it, uri, name) }
  // The runCatching turns an MPVLib error into 0 rather than an exception, and a null property
  // also gives 0.
  val duration = metadata?.durationMs ?: runCatching {
    MPVLib.getPropertyDouble("duration")?.let { (it * 1000).toLong() } ?: 0L
  }.getOrNull() ?: 0L
  // The id is the path's hash, so the same path always maps to the same id.
  return Video(
    id = path.hashCode().toLong(), title = name, displayName = name, path = path, uri = uri,
    duration = duration, durationFormatted = MediaFormatter.formatDuration(duration),
    size = size, sizeFormatted = MediaFormatter.formatFileSize(size), dateModified = lastModifiedSeconds,
    dateAdded = 0L, mimeType = if (isAudio) "audio/*" else "video/*",
    bucketId = localFile?.parent ?: "", bucketDisplayName = localFile?.parentFile?.name ?: "",
    width = metadata?.width ?: 0, height = metadata?.height ?: 0, fps = metadata?.fps ?: 0f,
    resolution = "", isAudio = isAudio
  )
}
