package xyz.jalvator.rex.ui.browser.videolist

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.ui.browser.base.BaseBrowserViewModel
import xyz.jalvator.rex.ui.browser.filesystem.deleteVideoFiles
import xyz.jalvator.rex.ui.browser.filesystem.renameVideoFile
import xyz.jalvator.rex.utils.media.CopyPasteOps
import xyz.jalvator.rex.utils.media.MediaMetadataOps

/**
 * The videos of one folder ([bucketId], the folder's path) with their playback history, and the
 * file of the folder played last.
 */
class VideoListViewModel(
  application: Application,
  val bucketId: String,
) : BaseBrowserViewModel(application) {
  private val _videos = MutableStateFlow<List<Video>>(emptyList())
  val videos: StateFlow<List<Video>> = _videos.asStateFlow()

  private val _videosWithPlaybackInfo = MutableStateFlow<List<VideoWithPlaybackInfo>>(emptyList())
  val videosWithPlaybackInfo: StateFlow<List<VideoWithPlaybackInfo>> = _videosWithPlaybackInfo.asStateFlow()

  /** True once a check finds listed videos gone from the folder. */
  private val _videosWereDeletedOrMoved = MutableStateFlow(false)
  val videosWereDeletedOrMoved: StateFlow<Boolean> = _videosWereDeletedOrMoved.asStateFlow()

  /** The newest file of the play history that lies in this folder. */
  val lastPlayedInFolderPath: StateFlow<String?> =
    combine(recentlyPlayedFilePaths, _videos) { paths, videos ->
      val listed = videos.mapTo(HashSet()) { it.path }
      paths.firstOrNull { it in listed }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

  private var loadJob: Job? = null

  init {
    loadData()
  }

  override fun loadData() {
    loadJob?.cancel()
    loadJob =
      viewModelScope.launch(Dispatchers.IO) {
        if (_videos.value.isEmpty()) _isLoading.value = true
        try {
          val found = MediaMetadataOps.getVideosForBuckets(setOf(bucketId), application)
          _videos.value = found
          _videosWithPlaybackInfo.value = withPlaybackInfo(found)
          _hasLoaded.value = true
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          Log.e("VideoListViewModel", "Error loading videos of $bucketId", e)
          _videos.value = emptyList()
          _videosWithPlaybackInfo.value = emptyList()
        } finally {
          _isLoading.value = false
        }
      }
  }

  /** Deletes the files of [videos], then reloads the folder. */
  suspend fun deleteVideos(videos: List<Video>) {
    deleteVideoFiles(application, videos)
    loadData()
  }

  /** Renames [video]'s file to [newName] (its extension kept) in the same folder, then reloads the folder. */
  suspend fun renameVideo(video: Video, newName: String): Result<Unit> =
    renameVideoFile(application, video, newName).onSuccess { loadData() }

  /** Loads the folder again (after a playlist change, say). */
  fun refreshData() {
    loadData()
  }

  /** Notes whether listed videos left the folder while the screen was away, then reloads. */
  fun checkForVideosDeletedOrMoved() {
    viewModelScope.launch(Dispatchers.IO) {
      val gone = _videos.value.any { it.path.isNotEmpty() && !File(it.path).exists() }
      _videosWereDeletedOrMoved.value = gone
      loadData()
    }
  }

  /** Stops a running copy or move. */
  fun cancelOperation() {
    CopyPasteOps.cancelOperation()
  }

  companion object {
    fun factory(application: Application, bucketId: String): ViewModelProvider.Factory =
      object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
          VideoListViewModel(application, bucketId) as T
      }
  }
}
