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
import org.koin.core.component.inject
import xyz.jalvator.rex.database.entities.PlaybackStateEntity
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.ui.browser.base.BaseBrowserViewModel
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
  private val playbackStateRepository: PlaybackStateRepository by inject()
  private val appearancePreferences: AppearancePreferences by inject()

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
          val states = playbackStateRepository.getAllPlaybackStates().associateBy { it.mediaTitle }
          _videos.value = found
          _videosWithPlaybackInfo.value = found.map { withPlaybackInfo(it, states) }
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

  private fun withPlaybackInfo(video: Video, states: Map<String, PlaybackStateEntity>): VideoWithPlaybackInfo {
    val state = states[video.path] ?: states[video.displayName]
    if (state == null) {
      val oldDays = appearancePreferences.unplayedOldVideoDays.get()
      val ageMillis = System.currentTimeMillis() - video.dateAdded * 1000L
      return VideoWithPlaybackInfo(video, isOldAndUnplayed = ageMillis > oldDays * DAY_MILLIS)
    }
    val durationSeconds = video.duration / 1000f
    val progress =
      if (durationSeconds > 0f && state.lastPosition > 0) (state.lastPosition / durationSeconds).coerceIn(0f, 1f) else null
    val watched =
      state.hasBeenWatched || (progress != null && progress * 100f >= browserPreferences.watchedThreshold.get())
    return VideoWithPlaybackInfo(
      video = video,
      timeRemaining = state.timeRemaining.toLong().takeIf { it > 0 },
      progressPercentage = if (watched) null else progress,
      isOldAndUnplayed = false,
      isWatched = watched,
      isNeverPlayed = false,
    )
  }

  /** Deletes the files of [videos], then reloads the folder. */
  suspend fun deleteVideos(videos: List<Video>) {
    kotlinx.coroutines.withContext(Dispatchers.IO) {
      videos.forEach { video ->
        val file = File(video.path)
        if (file.exists() && !file.delete()) Log.w("VideoListViewModel", "Could not delete ${video.path}")
      }
    }
    loadData()
  }

  /** Renames [video]'s file to [newName] in the same folder, then reloads the folder. */
  suspend fun renameVideo(video: Video, newName: String): Result<Unit> =
    kotlinx.coroutines.withContext(Dispatchers.IO) {
      val source = File(video.path)
      val target = File(source.parentFile, newName)
      if (newName.isBlank() || !source.exists() || target.exists() || !source.renameTo(target)) {
        Result.failure(IllegalStateException("Rename failed: ${video.displayName}"))
      } else {
        loadData()
        Result.success(Unit)
      }
    }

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
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    fun factory(application: Application, bucketId: String): ViewModelProvider.Factory =
      object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
          VideoListViewModel(application, bucketId) as T
      }
  }
}
