package xyz.jalvator.rex.utils.media

import android.content.Context
import android.net.Uri
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One entry of an M3U playlist: the media link and its shown title. */
data class M3UItem(val url: String, val title: String)

sealed class M3UParseResult {
  data class Success(val playlistName: String, val items: List<M3UItem>) : M3UParseResult()

  data class Error(val message: String) : M3UParseResult()
}

/**
 * Reads M3U/M3U8 playlists: each media line is an entry, titled by the "#EXTINF:...,Title" line
 * before it or else by its last path segment; relative links resolve against the playlist's URL.
 * An HLS stream (a list of segments, not of media) is not a playlist and gives an error.
 */
object M3UParser {
  fun parse(content: String, playlistName: String, baseUrl: String? = null): M3UParseResult {
    val lines = content.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.toList()
    if (lines.any { it.startsWith("#EXT-X-TARGETDURATION") || it.startsWith("#EXT-X-STREAM-INF") }) {
      return M3UParseResult.Error("HLS stream")
    }
    var name = playlistName
    var pendingTitle: String? = null
    val items = ArrayList<M3UItem>()
    for (line in lines) {
      when {
        line.startsWith("#PLAYLIST:") -> name = line.removePrefix("#PLAYLIST:").trim().ifEmpty { name }
        line.startsWith("#EXTINF:") -> pendingTitle = line.substringAfter(',', "").trim().ifEmpty { null }
        line.startsWith("#") -> Unit
        else -> {
          val url = resolve(line, baseUrl)
          items.add(M3UItem(url, pendingTitle ?: Uri.decode(url.substringBefore('?').trimEnd('/').substringAfterLast('/'))))
          pendingTitle = null
        }
      }
    }
    return if (items.isEmpty()) M3UParseResult.Error("No entries") else M3UParseResult.Success(name, items)
  }

  /** Reads the playlist behind [uri]: a local file or content URI, or an http(s) link. */
  suspend fun parseFromUri(context: Context, uri: Uri): M3UParseResult =
    withContext(Dispatchers.IO) {
      runCatching {
        val text =
          when (uri.scheme) {
            "http", "https" -> URL(uri.toString()).openStream().use { it.readBytes().decodeToString() }
            else -> context.contentResolver.openInputStream(uri)?.use { it.readBytes().decodeToString() }
              ?: return@withContext M3UParseResult.Error("Cannot open $uri")
          }
        val name = uri.lastPathSegment.orEmpty().substringAfterLast('/').substringBeforeLast('.')
        parse(text, name, if (uri.scheme == "http" || uri.scheme == "https") uri.toString() else null)
      }.getOrElse { M3UParseResult.Error(it.message ?: it.toString()) }
    }

  private fun resolve(link: String, baseUrl: String?): String =
    if (baseUrl == null || Uri.parse(link).scheme != null) {
      link
    } else {
      runCatching { URL(URL(baseUrl), link).toString() }.getOrDefault(link)
    }
}
