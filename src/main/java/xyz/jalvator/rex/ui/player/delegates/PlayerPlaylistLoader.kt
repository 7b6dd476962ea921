package xyz.jalvator.rex.ui.player.delegates

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import xyz.jalvator.rex.ui.player.MediaPlaybackService
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.loadPlaylistItems

/**
 * The playlist a launcher hands over ("playlist" URIs with "playlist_titles", "playlist_index",
 * "playlist_id" and "is_m3u") and moves within it.
 */
class PlayerPlaylistLoader(
  val activity: PlayerActivity,
) {
  /** The load the latest playlist move asked for; a slower, older one is dropped. */
  private var latestRequestId = 0L

  suspend fun loadFromIntent(intent: Intent) {
    val items: ArrayList<Uri> =
      (
        if (Build.VERSION.SDK_INT >= 33) {
          intent.getParcelableArrayListExtra("playlist", Uri::class.java)
        } else {
          @Suppress("DEPRECATION")
          intent.getParcelableArrayListExtra("playlist")
        }
      ) ?: return
    if (items.isEmpty()) return
    val titles = intent.getStringArrayListExtra("playlist_titles") ?: arrayListOf()
    val index = intent.getIntExtra("playlist_index", 0)
    val id = intent.getIntExtra("playlist_id", -1).takeIf { it >= 0 }
    activity.loadPlaylistItems(items, index, id, items.size, intent.getBooleanExtra("is_m3u", false), titles)
  }

  private val repeat: Boolean get() = activity.viewModel.shouldRepeatPlaylist()

  fun hasNext(): Boolean = activity.viewModel.playlistManager.hasNext(repeat)

  fun hasPrevious(): Boolean = activity.viewModel.playlistManager.hasPrevious(repeat)

  /** Saves where the current item stands, then plays the item at [index]. */
  fun loadPlaylistItem(index: Int) {
    val manager = activity.viewModel.playlistManager
    val uri = manager.playlist.value.getOrNull(index) ?: return
    val requestId = ++latestRequestId
    activity.saveCurrentPlaybackState()
    manager.setCurrentIndex(index)
    loadResolvedPlaylistItem(requestId, activity.getCachedThumbnailForUri(uri), activity.mediaIdentifierFor(uri, manager.getTitleAt(index)), uri, null)
  }

  /**
   * Plays [uri] as the current playlist item, unless a newer move replaced request [requestId];
   * [resumePositionOverrideMs] starts it at that point instead of its saved position.
   */
  fun loadResolvedPlaylistItem(
    requestId: Long,
    thumbnail: Bitmap?,
    resumeKey: String,
    uri: Uri,
    resumePositionOverrideMs: Long?,
  ) {
    if (requestId != latestRequestId) return
    val manager = activity.viewModel.playlistManager
    activity.loadMedia(
      uri = uri,
      title = manager.getTitleAt(manager.currentIndex.value) ?: activity.intentHandler.extractFileNameFromUri(uri),
      identifier = resumeKey,
      explicitPositionMs = resumePositionOverrideMs,
      isPlaylistNavigation = true,
    )
    thumbnail?.let { MediaPlaybackService.thumbnail = it }
  }

  /** Changes the given fields of the mini player's state (null keeps a field). */
  fun updateState(
    nextThumbnail: Bitmap? = null,
    prevThumbnail: Bitmap? = null,
    nextTitle: String? = null,
    prevTitle: String? = null,
  ) {
    activity.miniPlayerStateManager.updateState(
      hasNext = hasNext(),
      hasPrevious = hasPrevious(),
      nextTitle = nextTitle,
      prevTitle = prevTitle,
      nextThumbnail = nextThumbnail,
      prevThumbnail = prevThumbnail,
    )
  }

  /** The neighbours of the current item in the mini player: titles at once, artwork once extracted. */
  suspend fun updateMiniPlayerPlaylistState() {
    val manager = activity.viewModel.playlistManager
    val next = manager.getNextIndex(repeat)
    val previous = manager.getPreviousIndex(repeat)
    val nextUri = next?.let { manager.playlist.value.getOrNull(it) }
    val previousUri = previous?.let { manager.playlist.value.getOrNull(it) }
    withContext(Dispatchers.Main) {
      updateState(
        nextThumbnail = nextUri?.let { activity.getCachedThumbnailForUri(it) },
        prevThumbnail = previousUri?.let { activity.getCachedThumbnailForUri(it) },
        nextTitle = next?.let { titleAt(it) },
        prevTitle = previous?.let { titleAt(it) },
      )
    }
    activity.lifecycleScope.launch {
      val nextArtwork = nextUri?.let { activity.extractThumbnailOrCoverArt(it) }
      val previousArtwork = previousUri?.let { activity.extractThumbnailOrCoverArt(it) }
      updateState(nextThumbnail = nextArtwork, prevThumbnail = previousArtwork)
    }
  }

  /** The title of item [index]: the launcher's, else the file name. */
  fun titleAt(index: Int): String? {
    val manager = activity.viewModel.playlistManager
    return manager.getTitleAt(index) ?: manager.playlist.value.getOrNull(index)?.let { activity.intentHandler.extractFileNameFromUri(it) }
  }

  /** A new request id, so an earlier pending item load is dropped. */
  fun newRequestId(): Long = ++latestRequestId
}
