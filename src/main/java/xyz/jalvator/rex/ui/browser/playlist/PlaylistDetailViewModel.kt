package xyz.jalvator.rex.ui.browser.playlist

import android.app.Application
import android.net.Uri
import java.io.File
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.component.inject
import xyz.jalvator.rex.database.entities.PlaylistEntity
import xyz.jalvator.rex.database.entities.PlaylistItemEntity
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.MediaPlayCountRepository
import xyz.jalvator.rex.database.repository.PlaylistRepository
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preview.R
import xyz.jalvator.rex.ui.browser.base.BaseBrowserViewModel
import xyz.jalvator.rex.utils.media.MediaFormatter
import xyz.jalvator.rex.utils.storage.VideoScanUtils

/**
 * Shows a stored playlist (id >= 0) or one of the virtual lists -1 and -2, which are built in
 * memory.
 */
class PlaylistDetailViewModel(
  application: Application,
  val playlistId: Int,
) : BaseBrowserViewModel(application) {
  private val playlistRepository: PlaylistRepository by inject()
  private val mediaPlayCountRepository: MediaPlayCountRepository by inject()
  private val mediaIndex: HybridMediaIndexRepository by inject()

  private val _playlist = MutableStateFlow<PlaylistEntity?>(null)
  val playlist: StateFlow<PlaylistEntity?> = _playlist.asStateFlow()

  val videoItems = items

  private var playlistLoadJob: Job? = null

  init {
    // -1 and -2 are virtual playlists ("recently added" and "most played")
    if (playlistId == -1) {
      _playlist.value =
        PlaylistEntity(
          id = -1,
          name = application.getString(R.string.playlist_recently_added),
          createdAt = 0L,
          updatedAt = System.currentTimeMillis(),
        )
      loadData()
    } else if (playlistId == -2) {
      _playlist.value =
        PlaylistEntity(
          id = -2,
          name = application.getString(R.string.playlist_most_played),
          createdAt = 0L,
          updatedAt = System.currentTimeMillis(),
        )
      loadData()
      viewModelScope.launch(Dispatchers.IO) {
        // Only "most played" reloads on change, because play counts change its order; "recently
        // added" is loaded once, at creation.
        mediaPlayCountRepository.observeMostPlayedEntities().collectLatest { loadData() }
      }
    } else {
      // Collect playlist changes directly and update StateFlow
      viewModelScope.launch(Dispatchers.IO) {
        playlistRepository.observePlaylist(playlistId).collectLatest { _playlist.value = it }
      }

      // Reload the items whenever the playlist's items change
      viewModelScope.launch(Dispatchers.IO) {
        playlistRepository.observePlaylistItems(playlistId).collectLatest { loadData() }
      }
    }
  }

  suspend fun updatePlayHistory(uri: String) {
    // Negative ids are virtual playlists with no stored row, so per-playlist writes are skipped.
    if (playlistId < 0) return
    playlistRepository.updatePlayHistory(playlistId, uri)
  }

  override fun loadData() {
    // Loads run in viewModelScope, not in the collector's coroutine; each new load cancels the
    // one started before it, so only the latest load writes the item list.
    playlistLoadJob?.cancel()
    playlistLoadJob = viewModelScope.launch(Dispatchers.IO) {
      val context = getApplication<Application>()
      val entities =
        when (playlistId) {
          -1 -> {
            mediaIndex.recentlyAddedVideos(50).asVirtualItems()
          }
          -2 -> {
            // Caps the list at the 50 most played entries.
            mediaPlayCountRepository.getMostPlayedVideos(context, 50).map { it.withDuration() }.asVirtualItems()
          }
          else -> {
            playlistRepository.getPlaylistItems(playlistId).map { PlaylistVideoItem(it, it.toVideo(context)) }
          }
        }
      ensureActive()
      _items.value = entities
      _hasLoaded.value = true
    }
  }

  /** The virtual lists have no stored rows: each video gets a row of its own place in the list. */
  private fun List<Video>.asVirtualItems(): List<PlaylistVideoItem> =
    mapIndexed { index, video ->
      PlaylistVideoItem(PlaylistItemEntity(id = index, playlistId = playlistId, filePath = video.path, fileName = video.displayName, position = index, addedAt = 0L), video)
    }

  /** The scanned video of a stored row, or one made from the row for a link or a file the scan can't read. */
  private suspend fun PlaylistItemEntity.toVideo(context: Application): Video =
    VideoScanUtils.getVideoByPath(filePath, context)?.withDuration()
      ?: Video(
        id = id.toLong(),
        title = fileName,
        displayName = fileName,
        path = filePath,
        uri = if (filePath.startsWith("/")) Uri.fromFile(File(filePath)) else Uri.parse(filePath),
        duration = 0L,
        durationFormatted = "",
        size = 0L,
        sizeFormatted = "",
        dateModified = 0L,
        dateAdded = addedAt,
        mimeType = "",
        bucketId = "",
        bucketDisplayName = "",
      )

  /** The scan reads no durations: a file's own comes from the metadata cache (read from the file once). */
  private suspend fun Video.withDuration(): Video {
    if (duration > 0L) return this
    val durationMs = metadataCache.getOrExtractMetadata(File(path), uri, displayName)?.durationMs ?: return this
    return copy(duration = durationMs, durationFormatted = MediaFormatter.formatDuration(durationMs))
  }

  suspend fun refreshM3UPlaylist(): Result<Unit> {
    // Virtual playlists report success without refreshing anything.
    if (playlistId < 0) return Result.success(Unit)
    try {
      _isLoading.value = true
      return playlistRepository.refreshM3UPlaylist(playlistId)
    } finally {
      _isLoading.value = false
    }
  }

  suspend fun setPlaylistThumbnail(uri: String) {
    if (playlistId < 0) return
    playlistRepository.setPlaylistCustomThumbnail(playlistId, uri)
    // Reload playlist data to reflect the updated thumbnail
    _playlist.value = playlistRepository.getPlaylistById(playlistId)
  }

  companion object {
    fun factory(
      application: Application,
      playlistId: Int,
    ): ViewModelProvider.Factory =
      object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
          PlaylistDetailViewModel(application, playlistId) as T
      }
  }
}
