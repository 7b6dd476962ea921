/*
 * Loads every video of the library for the library screen and exposes it through two StateFlows:
 * the plain videos, and the same videos with their playback info. Loading starts at construction
 * and runs on the IO dispatcher. Each new load cancels the previous one, so a newer call replaces
 * an older one still running. Deletes and renames go through the shared file operations and then
 * trigger a reload. Playback hands the tapped video and its queue to MediaUtils.
 */
package xyz.jalvator.rex.ui.browser.medialibrary

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.ui.browser.base.BaseBrowserViewModel
import xyz.jalvator.rex.ui.browser.filesystem.deleteVideoFiles
import xyz.jalvator.rex.ui.browser.filesystem.renameVideoFile
import xyz.jalvator.rex.ui.browser.videolist.VideoWithPlaybackInfo
import xyz.jalvator.rex.utils.media.MediaUtils

/** Every video of the library (the media index's visible files) with its playback history. */
class MediaLibraryViewModel(
  application: Application,
) : BaseBrowserViewModel(application) {
  private val mediaIndex: HybridMediaIndexRepository by inject()

  private val _videos = MutableStateFlow<List<Video>>(emptyList())
  val videos: StateFlow<List<Video>> = _videos.asStateFlow()

  private val _videosWithPlaybackInfo = MutableStateFlow<List<VideoWithPlaybackInfo>>(emptyList())
  val videosWithPlaybackInfo: StateFlow<List<VideoWithPlaybackInfo>> = _videosWithPlaybackInfo.asStateFlow()

  /**
   * Holds the running load so that the next loadData can cancel it before starting its own.
   */
  private var loadJob: Job? = null

  init {
    loadData()
  }

  override fun loadData() {
    loadJob?.cancel()
    loadJob =
      viewModelScope.launch(Dispatchers.IO) {
        // The loading flag is raised only when no videos are held yet, so a reload over an
        // existing list runs without an indicator.
        if (_videos.value.isEmpty()) _isLoading.value = true
        try {
          mediaIndex.ensureFreshIfEmpty()
          // Reads the visible media, honoring the no-media setting, and turns each entry into a
          // Video. distinctBy keeps the first video of each id, so an entry that appears twice
          // shows once.
          val found =
            mediaIndex.visibleMedia(browserPreferences.includeNoMediaContent.get())
              .map { mediaIndex.toVideo(it) }
              .distinctBy { it.id }
          _videos.value = found
          _videosWithPlaybackInfo.value = withPlaybackInfo(found)
          _hasLoaded.value = true
        } catch (e: CancellationException) {
          // Rethrowing keeps a load cancelled by a newer loadData from being caught and logged as
          // an error below.
          throw e
        } catch (e: Exception) {
          Log.e("MediaLibraryViewModel", "Error loading the library", e)
        } finally {
          // The finally block clears the loading flag after success, failure and cancellation
          // alike.
          _isLoading.value = false
        }
      }
  }

  /** Plays [video] with the rest of [playlist] queued after it. */
  fun playVideo(context: Context, video: Video, playlist: List<Video>) {
    // A video that is not in the playlist (index -1) plays on its own. Otherwise playback starts
    // at its position; for example, the third of five videos gives index 2.
    val index = playlist.indexOfFirst { it.id == video.id }
    if (index < 0) MediaUtils.playFile(video, context, "media_library_list")
    else MediaUtils.playPlaylist(playlist, index, context, "media_library_list")
  }

  /** Deletes the files of [videos], then reloads the library. */
  suspend fun deleteVideos(videos: List<Video>) {
    // The reload runs whatever the deleted and failed counts were; those counts are not used here.
    deleteVideoFiles(application, videos)
    loadData()
  }

  /** Renames [video]'s file, then reloads the library. */
  suspend fun renameVideo(video: Video, newName: String): Result<Unit> =
    renameVideoFile(application, video, newName).onSuccess { loadData() }

  companion object {
    /**
     * Builds this ViewModel with the given Application, so a ViewModel provider can create it with
     * its constructor argument.
     */
    fun factory(application: Application): ViewModelProvider.Factory =
      object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MediaLibraryViewModel(application) as T
      }
  }
}
