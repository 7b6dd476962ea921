package xyz.jalvator.rex.ui.browser.shorts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import xyz.jalvator.rex.database.dao.ShortsMediaDao_Impl
import xyz.jalvator.rex.database.entities.ShortsMediaEntity
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.utils.media.discoverShortsProgressively
import xyz.jalvator.rex.utils.storage.VideoScanUtils

/**
 * The shorts feed: the short videos the discovery finds (or, for the blocked-videos manager, the
 * blocked ones), the loved and blocked marks kept in the shorts table, and the feed's playback
 * switches.
 */
class ShortsViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
  val browserPreferences: BrowserPreferences by inject()
  private val shortsMediaDao: ShortsMediaDao_Impl by inject()
  private val metadataCache: VideoMetadataCacheRepository by inject()

  private val _shorts = MutableStateFlow<List<Video>>(emptyList())
  val shorts: StateFlow<List<Video>> = _shorts.asStateFlow()

  private val _isLoading = MutableStateFlow(true)
  val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

  /** The speed the feed plays at; kept while paging from one short to the next. */
  val _currentSpeed = MutableStateFlow(1f)
  val currentSpeed: StateFlow<Float> = _currentSpeed.asStateFlow()

  val autoSwipe: StateFlow<Boolean> =
    browserPreferences.autoSwipeShorts.changes()
      .stateIn(viewModelScope, SharingStarted.Eagerly, browserPreferences.autoSwipeShorts.get())

  /** Paths marked as loved. */
  val lovedPaths: StateFlow<Set<String>> =
    shortsMediaDao.observeAllShortsMedia()
      .map { all -> all.filter { it.isLoved }.map { it.path }.toSet() }
      .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

  private var loadJob: Job? = null

  private val likeMutex = Mutex()

  /**
   * Fills the feed: the discovered shorts as they are found, or the blocked ones when [blockedOnly].
   * The video at [initialVideoPath], once found, comes first.
   */
  fun loadShorts(initialVideoPath: String?, blockedOnly: Boolean) {
    loadJob?.cancel()
    _shorts.value = emptyList()
    _isLoading.value = true
    loadJob =
      viewModelScope.launch {
        try {
          if (blockedOnly) {
            val context = getApplication<Application>()
            val blocked =
              withContext(Dispatchers.IO) {
                shortsMediaDao.getAll().filter { it.isBlocked }.mapNotNull { VideoScanUtils.getVideoByPath(it.path, context) }
              }
            _shorts.value = putFirst(blocked, initialVideoPath)
          } else {
            val context = getApplication<Application>()
            channelFlow {
              discoverShortsProgressively(browserPreferences, context, shortsMediaDao, metadataCache)
            }.collect { video -> _shorts.update { putFirst(it + video, initialVideoPath) } }
          }
        } finally {
          if (isActive) _isLoading.value = false
        }
      }
  }

  fun toggleAutoSwipe() {
    browserPreferences.autoSwipeShorts.set(!browserPreferences.autoSwipeShorts.get())
  }

  /** Loves the video, or takes the mark back. */
  fun toggleLike(video: Video) {
    viewModelScope.launch(Dispatchers.IO) {
      likeMutex.withLock {
        val entity = entityFor(video.path)
        shortsMediaDao.upsert(entity.copy(isLoved = !entity.isLoved))
      }
    }
  }

  /** Blocks the video: it leaves the feed and is listed in the blocked-videos manager. */
  fun blockShort(video: Video) {
    _shorts.update { list -> list.filterNot { it.path == video.path } }
    viewModelScope.launch(Dispatchers.IO) {
      shortsMediaDao.upsert(entityFor(video.path).copy(isBlocked = true))
    }
  }

  private suspend fun entityFor(path: String): ShortsMediaEntity =
    shortsMediaDao.getAll().firstOrNull { it.path == path } ?: ShortsMediaEntity(path = path)

  private fun putFirst(videos: List<Video>, path: String?): List<Video> {
    val first = videos.firstOrNull { it.path == path } ?: return videos
    return listOf(first) + (videos - first)
  }
}
