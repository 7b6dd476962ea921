package xyz.jalvator.rex.ui.browser.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import xyz.jalvator.rex.database.repository.RecentlyPlayedRepositoryImpl
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.UiPreferences
import xyz.jalvator.rex.preferences.UiSettings
import xyz.jalvator.rex.ui.browser.videolist.VideoWithPlaybackInfo
import xyz.jalvator.rex.utils.media.MediaLibraryEvents

/**
 * What every browser list's view model shares: the loading flags, a list of items for lists that
 * publish one, the list-display settings and the play history the cards mark. A subclass loads
 * its data in [loadData]; [refresh] and [manualRefresh] load it again, and so does every change of
 * the media library ([MediaLibraryEvents]).
 */
abstract class BaseBrowserViewModel(
  application: Application,
) : AndroidViewModel(application), KoinComponent {
  @get:JvmName("applicationRef")
  protected val application: Application = application

  protected val browserPreferences: BrowserPreferences by inject()
  protected val metadataCache: VideoMetadataCacheRepository by inject()
  private val uiPreferences: UiPreferences by inject()
  private val recentlyPlayed: RecentlyPlayedRepositoryImpl by inject()
  private val playbackStateRepository: PlaybackStateRepository by inject()
  private val appearancePreferences: AppearancePreferences by inject()

  protected val _isLoading = MutableStateFlow(false)
  val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

  /** True once the first load has finished, so an empty list can be told from one not loaded yet. */
  protected val _hasLoaded = MutableStateFlow(false)
  val hasLoaded: StateFlow<Boolean> = _hasLoaded.asStateFlow()

  protected val _items = MutableStateFlow<List<Any>>(emptyList())
  val items: StateFlow<List<Any>> = _items.asStateFlow()

  val uiSettings: StateFlow<UiSettings> =
    uiPreferences.changes().stateIn(viewModelScope, SharingStarted.Eagerly, uiPreferences.get())

  private val history =
    recentlyPlayed.recentlyPlayedDao.observeRecentlyPlayed(HISTORY_LIMIT)
      .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  /** The file played last, or null with an empty history. */
  val recentlyPlayedFilePath: StateFlow<String?> =
    history.map { it.firstOrNull()?.filePath }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

  /** Every file of the history. */
  val recentlyPlayedPaths: StateFlow<Set<String>> =
    history.map { list -> list.mapTo(HashSet()) { it.filePath } }
      .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

  /** The files of the history, newest first. */
  val recentlyPlayedFilePaths: StateFlow<List<String>> =
    history.map { list -> list.map { it.filePath } }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  /** Folders holding a file of the history. */
  val recentlyPlayedFolderPaths: StateFlow<Set<String>> =
    history.map { list -> list.mapNotNullTo(HashSet()) { File(it.filePath).parent } }
      .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

  init {
    // A finished scan or a changed library setting reloads every open list.
    viewModelScope.launch { MediaLibraryEvents.changes.collect { loadData() } }
  }

  abstract fun loadData()

  /** [videos] with what the playback history says of each. */
  protected suspend fun withPlaybackInfo(videos: List<Video>): List<VideoWithPlaybackInfo> {
    val states = playbackStateRepository.getAllPlaybackStates().associateBy { it.mediaTitle }
    val oldDays = appearancePreferences.unplayedOldVideoDays.get()
    val threshold = browserPreferences.watchedThreshold.get()
    return videos.map { video ->
      val state = states[video.path] ?: states[video.displayName]
      if (state == null) {
        val ageMillis = System.currentTimeMillis() - video.dateAdded * 1000L
        VideoWithPlaybackInfo(video, isOldAndUnplayed = ageMillis > oldDays * DAY_MILLIS)
      } else {
        val durationSeconds = video.duration / 1000f
        val progress =
          if (durationSeconds > 0f && state.lastPosition > 0) (state.lastPosition / durationSeconds).coerceIn(0f, 1f) else null
        val watched = state.hasBeenWatched || (progress != null && progress * 100f >= threshold)
        VideoWithPlaybackInfo(
          video = video,
          timeRemaining = state.timeRemaining.toLong().takeIf { it > 0 },
          progressPercentage = if (watched) null else progress,
          isWatched = watched,
          isNeverPlayed = false,
        )
      }
    }
  }

  /** Loads the data again; [force] asks subclasses that cache to read the storage again. */
  open fun refresh(force: Boolean = false) {
    loadData()
  }

  /** A refresh the user asked for (pull to refresh, the refresh button). */
  fun manualRefresh() {
    refresh(true)
  }

  companion object {
    const val HISTORY_LIMIT = 1000
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000
  }
}
