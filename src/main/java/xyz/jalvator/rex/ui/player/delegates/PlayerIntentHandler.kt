package xyz.jalvator.rex.ui.player.delegates

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import xyz.jalvator.rex.ui.player.PlayerActivity

/**
 * Reads what the player was started with: the media URI (the VIEW data, a shared stream or a
 * "uri" extra), its file path where it has one, and the names to show for it.
 */
class PlayerIntentHandler(
  private val activity: PlayerActivity,
) {
  fun extractUriFromIntent(intent: Intent): Uri? {
    intent.data?.let { return it }
    if (intent.action == Intent.ACTION_SEND) {
      val stream =
        if (Build.VERSION.SDK_INT >= 33) {
          intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        } else {
          @Suppress("DEPRECATION")
          intent.getParcelableExtra(Intent.EXTRA_STREAM)
        }
      stream?.let { return it }
      intent.getStringExtra(Intent.EXTRA_TEXT)?.trim()?.takeIf { it.isNotEmpty() }?.let { return Uri.parse(it) }
    }
    return intent.getStringExtra("uri")?.let { toUri(it) }
  }

  /** A path or a URI string as a URI; a bare path becomes a file URI. */
  fun toUri(pathOrUri: String): Uri = if (pathOrUri.startsWith("/")) Uri.fromFile(File(pathOrUri)) else Uri.parse(pathOrUri)

  /** The file system path of the intent's media, else its URI string; null without media. */
  fun parsePathFromIntent(intent: Intent): String? {
    val uri = extractUriFromIntent(intent) ?: return null
    return when (uri.scheme) {
      ContentResolver.SCHEME_FILE, null -> uri.path
      ContentResolver.SCHEME_CONTENT -> queryDataPath(uri) ?: uri.toString()
      else -> uri.toString()
    }
  }

  /** What the engine should open for [uri]: a path for files, the URI itself otherwise. */
  fun playablePath(uri: Uri): String =
    when (uri.scheme) {
      ContentResolver.SCHEME_FILE, null -> uri.path ?: uri.toString()
      ContentResolver.SCHEME_CONTENT -> queryDataPath(uri)?.takeIf { File(it).canRead() } ?: uri.toString()
      else -> uri.toString()
    }

  private fun queryDataPath(uri: Uri): String? =
    runCatching {
      activity.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
        val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
        if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
      }
    }.getOrNull()

  /** The name a content provider gives [uri]; null when it gives none. */
  fun getDisplayNameFromUri(uri: Uri): String? {
    if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
    return runCatching {
      activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
      }
    }.getOrNull()?.takeIf { it.isNotBlank() }
  }

  /** The file name of [uri]: the provider's name, else the last path segment, else the URI. */
  fun extractFileNameFromUri(uri: Uri): String =
    getDisplayNameFromUri(uri)
      ?: (uri.lastPathSegment ?: "").substringAfterLast('/').takeIf { it.isNotBlank() }
      ?: uri.toString()

  /** The name the player shows: the intent's "title" extra, else the file name. */
  fun getTitle(intent: Intent, uri: Uri): String =
    intent.getStringExtra("title")?.takeIf { it.isNotBlank() } ?: extractFileNameFromUri(uri)
}
