package xyz.jalvator.rex.utils.media

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.utils.history.MarkAsState
import xyz.jalvator.rex.utils.storage.FileTypeUtils
import xyz.jalvator.rex.utils.storage.MediaScanPolicy
import xyz.jalvator.rex.utils.storage.VideoScanUtils

/**
 * Starts playback in the player activity, shares videos, and checks and remembers played links.
 * The player reads its input from the intent: the data URI, "launch_source", "internal_launch",
 * and for a list "playlist" (the URIs), "playlist_titles", "playlist_index", "playlist_id" and
 * "is_m3u".
 */
object MediaUtils {
  private const val PLAYER_ACTIVITY = "xyz.jalvator.rex.ui.player.PlayerActivity"

  private fun playerIntent(context: Context, uri: Uri, source: String?): Intent =
    Intent(Intent.ACTION_VIEW, uri)
      .setClassName(context.packageName, PLAYER_ACTIVITY)
      .putExtra("internal_launch", true)
      .putExtra("launch_source", source)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

  /** Plays [video] on its own. */
  fun playFile(video: Video, context: Context, source: String? = null) {
    context.startActivity(playerIntent(context, video.uri, source).putExtra("title", video.displayName))
  }

  /** Plays a path, a file or content URI string, or a stream link. */
  fun playFile(pathOrUrl: String, context: Context, source: String? = null) {
    val uri = if (pathOrUrl.startsWith("/")) Uri.fromFile(File(pathOrUrl)) else Uri.parse(pathOrUrl)
    context.startActivity(playerIntent(context, uri, source))
  }

  fun playFile(uri: Uri, context: Context, source: String? = null) {
    context.startActivity(playerIntent(context, uri, source))
  }

  /** Plays [videos] as one list starting at [startIndex]. */
  fun playPlaylist(
    videos: List<Video>,
    startIndex: Int,
    context: Context,
    source: String,
    playlistId: Int? = null,
    isM3u: Boolean = false,
  ) {
    if (videos.isEmpty()) return
    val index = startIndex.coerceIn(0, videos.size - 1)
    val intent =
      playerIntent(context, videos[index].uri, source)
        .putParcelableArrayListExtra("playlist", ArrayList(videos.map { it.uri }))
        .putStringArrayListExtra("playlist_titles", ArrayList(videos.map { it.displayName }))
        .putExtra("playlist_index", index)
        .putExtra("is_m3u", isM3u)
    if (playlistId != null) intent.putExtra("playlist_id", playlistId)
    context.startActivity(intent)
  }

  /** Opens the share sheet for the files of [videos]; streams are shared as their links. */
  fun shareVideos(context: Context, videos: List<Video>) {
    if (videos.isEmpty()) return
    val uris = ArrayList(videos.map { shareUri(context, it) })
    val intent =
      if (uris.size == 1) {
        Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.first())
      } else {
        Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
      }
    intent.type = if (videos.all { it.isAudio }) "audio/*" else "video/*"
    intent.clipData = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }

  private fun shareUri(context: Context, video: Video): Uri {
    val file = File(video.path)
    return if (video.path.isNotBlank() && file.exists()) {
      FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    } else {
      video.uri
    }
  }

  /** True for a link with a scheme and a host (http, rtsp, smb...) or a content/file URI. */
  fun isURLValid(url: String): Boolean {
    val uri = Uri.parse(url.trim())
    val scheme = uri.scheme?.lowercase() ?: return false
    return when (scheme) {
      "content", "file" -> !uri.path.isNullOrBlank()
      else -> !uri.host.isNullOrBlank()
    }
  }

  /** Moves [url] to the front of the played links list. */
  suspend fun saveRecentUrl(url: String) =
    withContext(Dispatchers.IO) {
      val links = GlobalContext.get().get<BrowserPreferences>().playedNetworkLinks
      val recent = links.get().split("\n").filter { it.isNotBlank() }.toMutableList()
      recent.remove(url)
      recent.add(0, url)
      links.set(recent.joinToString("\n"))
    }

  /** Marks the selected videos and every video in the selected folders. */
  suspend fun markAs(context: Context, videos: List<Video>, folders: List<VideoFolder>, state: MarkAsState) {
    val all = videos.toMutableList()
    for (folder in folders) {
      all += VideoScanUtils.getVideosInFolder(context, folder.path, MediaScanPolicy())
    }
    PlaybackStateOps.markAs(context, all.distinctBy { it.path.ifBlank { it.uri.toString() } }, state)
  }

  /** A Video for [uri]: read from the file when it is one, else from the content resolver's name and size. */
  fun getVideoFromUri(context: Context, uri: Uri): Video {
    val path = if (uri.scheme == "file" || uri.scheme == null) uri.path.orEmpty() else ""
    if (path.isNotEmpty()) {
      val file = File(path)
      return VideoScanUtils.videoFromFile(file)
    }
    var name = uri.lastPathSegment ?: uri.toString()
    var size = 0L
    runCatching {
      context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
        ?.use { cursor ->
          if (cursor.moveToFirst()) {
            cursor.getString(0)?.let { name = it }
            if (!cursor.isNull(1)) size = cursor.getLong(1)
          }
        }
    }
    return VideoScanUtils.videoFromFile(File(name), uri, uri.toString(), size, FileTypeUtils.isAudioFile(File(name)))
  }
}
