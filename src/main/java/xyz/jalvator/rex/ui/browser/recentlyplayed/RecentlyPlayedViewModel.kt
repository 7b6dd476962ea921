/*
 * Holds the history for the UI as StateFlows. At start it observes the DAO's history, and each
 * change runs refresh, which rebuilds the entries off the main thread. Videos played on their own
 * (with no playlist id) are optionally kept only if their file still exists, playlists played from
 * get one entry each, and everything is merged newest first. Deletions and clearing write only to
 * the DAO, so the visible list updates through that observation rather than by editing the list
 * directly.
 */
package xyz.jalvator.rex.ui.browser.recentlyplayed

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import xyz.jalvator.rex.database.dao.RecentlyPlayedDao_Impl
import xyz.jalvator.rex.database.entities.RecentlyPlayedEntity
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.AdvancedPreferences
import xyz.jalvator.rex.preferences.UiPreferences
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.utils.history.RecentlyPlayedOps
import xyz.jalvator.rex.utils.media.MediaFormatter

/**
 * The play history as list entries, newest first: the videos played on their own and the
 * playlists played from (one entry a playlist). Reloads whenever the history changes.
 */
class RecentlyPlayedViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
  private val recentlyPlayedDao: RecentlyPlayedDao_Impl by inject()
  private val playlistRepository: PlaylistRepository by inject()
  private val advancedPreferences: AdvancedPreferences by inject()
  private val uiPreferences: UiPreferences by inject()

  private val _recentItems = MutableStateFlow<List<RecentlyPlayedItem>>(emptyList())
  val recentItems: StateFlow<List<RecentlyPlayedItem>> = _recentItems.asStateFlow()

  /**
   * Starts true, so the screen reads as loading until the first refresh finishes.
   */
  private val _isLoading = MutableStateFlow(true)
  val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

  /** The file played last from the app's own lists, highlighted in the list. */
  private val _recentlyPlayedFilePath = MutableStateFlow<String?>(null)
  val recentlyPlayedFilePath: StateFlow<String?> = _recentlyPlayedFilePath.asStateFlow()

  /**
   * Eager sharing starts collecting at construction and uses the current settings as the initial
   * value, so readers get real settings before any change arrives.
   */
  val uiSettings: StateFlow<UiSettings> =
    uiPreferences.changes().stateIn(viewModelScope, SharingStarted.Eagerly, uiPreferences.get())

  init {
    viewModelScope.launch(Dispatchers.IO) {
      // collectLatest cancels an unfinished refresh when the history changes again, so only the
      // newest rebuild publishes. The emitted rows are ignored because refresh reads the history
      // again itself.
      recentlyPlayedDao.observeRecentlyPlayed(HISTORY_LIMIT).collectLatest { refresh() }
    }
  }

  /**
   * Runs refresh for callers that are not in a coroutine; the call returns before the reload ends.
   */
  fun loadData() {
    viewModelScope.launch { refresh() }
  }

  /** Reads the history again and returns once the list holds it. */
  suspend fun refresh() {
    _isLoading.value = true
    try {
      // The list is built on the IO dispatcher and published only once it is complete, so readers
      // never see a partly built list.
      val items = withContext(Dispatchers.IO) { buildItems() }
      _recentItems.value = items
      _recentlyPlayedFilePath.value = withContext(Dispatchers.IO) { recentlyPlayedDao.getLastPlayed()?.filePath }
    } finally {
      // In a finally block, so loading ends even when a build throws or is cancelled by a newer
      // change.
      _isLoading.value = false
    }
  }

  private suspend fun buildItems(): List<RecentlyPlayedItem> {
    // When this setting is on, entries whose local file is gone are left out of the list, and
    // non-file URIs always stay.
    val autoRemove = advancedPreferences.autoRemoveDeletedFromHistory.get()
    val history = RecentlyPlayedOps.historyManager
    // The limit applies before filtering: 100 rows with 10 belonging to playlists yield at most 90
    // video entries, and fewer if missing files are removed.
    val videos =
      recentlyPlayedDao.getRecentlyPlayed(HISTORY_LIMIT)
        .filter { it.playlistId == null }
        .filter { !autoRemove || history.isNonFileUri(it.filePath) || history.fileExists(it.filePath) }
        .map { RecentlyPlayedItem.VideoItem(it.toVideo(), it.timestamp) }
    val playlists =
      recentlyPlayedDao.getRecentlyPlayedPlaylists().mapNotNull { info ->
        val playlist = playlistRepository.getPlaylistById(info.playlistId) ?: return@mapNotNull null
        RecentlyPlayedItem.PlaylistItem(
          playlist = playlist,
          videoCount = playlistRepository.getVideoCount(playlist.id),
          mostRecentVideoPath = playlistRepository.getFirstThumbnail(playlist.id),
          timestamp = info.timestamp,
        )
      }
    // Videos and playlists are merged by last play: a video at timestamp 30 and a playlist at 50
    // list the playlist first.
    return (videos + playlists).sortedByDescending { it.timestamp }
  }

  /** Takes [items] out of the history; with [deleteFiles] the videos' files are deleted too. */
  fun deleteRecentItems(items: List<RecentlyPlayedItem>, deleteFiles: Boolean) {
    // Each video's file is deleted before its history rows. The deleteFiles flag has no effect on
    // playlist entries, which only lose their history rows.
    viewModelScope.launch(Dispatchers.IO) {
      items.forEach { item ->
        when (item) {
          is RecentlyPlayedItem.VideoItem -> {
            if (deleteFiles) File(item.video.path).delete()
            recentlyPlayedDao.deleteByFilePath(item.video.path)
          }
          is RecentlyPlayedItem.PlaylistItem -> recentlyPlayedDao.deleteByPlaylistId(item.playlist.id)
        }
      }
    }
  }

  /** Empties the history. */
  fun clearRecent() {
    // The visible list empties through the history observation, not by this call.
    viewModelScope.launch(Dispatchers.IO) { recentlyPlayedDao.clearAll() }
  }

  /**
   * A path starting with "/" counts as local and becomes a file URI with its real modified time;
   * any other path is parsed as a URI and gets a modified time of 0. Resolution reads "1920x1080"
   * only when both sides are positive, and blank artist or album become null.
   */
  private fun RecentlyPlayedEntity.toVideo(): Video {
    val file = File(filePath)
    val isLocal = filePath.startsWith("/")
    return Video(
      id = id.toLong(),
      title = videoTitle ?: fileName,
      displayName = fileName,
      path = filePath,
      uri = if (isLocal) Uri.fromFile(file) else Uri.parse(filePath),
      duration = duration,
      durationFormatted = MediaFormatter.formatDuration(duration),
      size = fileSize,
      sizeFormatted = MediaFormatter.formatFileSize(fileSize),
      dateModified = if (isLocal) file.lastModified() else 0L,
      dateAdded = timestamp,
      mimeType = "",
      bucketId = file.parent.orEmpty(),
      bucketDisplayName = file.parentFile?.name.orEmpty(),
      width = width,
      height = height,
      resolution = if (width > 0 && height > 0) "${width}x$height" else "",
      isAudio = isAudio,
      artist = artist.ifBlank { null },
      album = album.ifBlank { null },
    )
  }

  private companion object {
    /**
     * Caps both the observed history and the video query.
     */
    const val HISTORY_LIMIT = 100
  }
}
