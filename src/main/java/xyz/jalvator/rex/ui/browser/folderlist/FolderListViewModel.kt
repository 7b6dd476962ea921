/*
 * Holds the folder list for the browser screen. It first shows folders read from a compact cache
 * string in shared preferences, then rescans media in a background job and keeps the result in
 * _allVideoFolders. A combine pipeline re-filters that unfiltered list whenever the blacklist,
 * audio, no-media or hidden-file preferences change. It publishes both videoFolders and the
 * matching new-count badge list. Only one scan job runs at a time: loadData cancels the previous
 * one, and refresh rebuilds the media index before calling loadData.
 */
package xyz.jalvator.rex.ui.browser.folderlist

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.inject
import xyz.jalvator.rex.database.repository.HybridMediaIndexRepository
import xyz.jalvator.rex.database.repository.RecentlyPlayedRepositoryImpl
import xyz.jalvator.rex.domain.media.model.VideoFolder
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.ui.browser.base.BaseBrowserViewModel
import xyz.jalvator.rex.utils.media.MediaMetadataOps
import xyz.jalvator.rex.utils.media.MetadataRetrieval
import xyz.jalvator.rex.utils.media.PlaybackStateOps
import xyz.jalvator.rex.utils.media.enrichFoldersIfNeeded
import xyz.jalvator.rex.utils.storage.FileFilterUtils
import xyz.jalvator.rex.utils.storage.isPathExcluded

class FolderListViewModel(
  application: Application,
) : BaseBrowserViewModel(application) {
  private val foldersPreferences: FoldersPreferences by inject()
  private val hybridMediaIndex: HybridMediaIndexRepository by inject()

  /**
   * Unfiltered scan or cache result. The combine pipeline in init filters it into _videoFolders,
   * so it must keep every folder regardless of preferences.
   */
  private val _allVideoFolders = MutableStateFlow<List<VideoFolder>>(emptyList())
  private val _videoFolders = MutableStateFlow<List<VideoFolder>>(emptyList())
  val videoFolders: StateFlow<List<VideoFolder>> = _videoFolders.asStateFlow()

  private val recentlyPlayedRepository: RecentlyPlayedRepositoryImpl by inject()

  /**
   * Set of parent paths of up to 1000 most recently played entries. It starts empty and stops
   * collecting 5 seconds after the last subscriber leaves.
   */
  val playedFolderPaths: StateFlow<Set<String>> =
    recentlyPlayedRepository
      .recentlyPlayedDao.observeRecentlyPlayed(1000)
      .map { albums -> albums.mapNotNull { File(it.filePath).parent }.toSet() }
      .stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptySet<String>(),
      )

  private val _foldersWithNewCount = MutableStateFlow<List<FolderWithNewCount>>(emptyList())
  val foldersWithNewCount: StateFlow<List<FolderWithNewCount>> = _foldersWithNewCount.asStateFlow()

  val hasCompletedInitialLoad = hasLoaded

  private val _foldersWereDeleted = MutableStateFlow(false)
  val foldersWereDeleted: StateFlow<Boolean> = _foldersWereDeleted.asStateFlow()

  private val _isEnriching = MutableStateFlow(false)

  /**
   * The running scan from loadData, kept so that a new scan or a refresh can cancel it first.
   */
  private var currentScanJob: Job? = null

  /**
   * Size of the last filtered list seen by the combine collector. 0 means nothing was shown yet,
   * so the first emission never counts as a deletion.
   */
  var previousFolderCount = 0

  init {
    // Read cache synchronously so cached folders are available immediately.
    // Fall back to a full scan when the cache is absent, empty or unreadable.
    val cachePrefs = application.getSharedPreferences("folder_cache", Context.MODE_PRIVATE)
    val cachedFoldersString = cachePrefs.getString("folders", null)
    var loadedFromCache = false
    if (cachedFoldersString != null) {
      try {
        val parsedFolders = parseFoldersFromJson(cachedFoldersString)
        // An empty parse result is treated like no cache, so the full scan below shows the loading
        // state.
        if (parsedFolders.isNotEmpty()) {
          _allVideoFolders.value = parsedFolders
          loadedFromCache = true
        }
      } catch (e: Exception) {
        Log.e("FolderListViewModel", "Error parsing cached folders", e)
      }
    }

    if (loadedFromCache) {
      _hasLoaded.value = true
      _isLoading.value = false
      // Reconcile the cached folders with the current media state in the background.
      viewModelScope.launch(Dispatchers.IO) {
        loadData()
      }
    } else {
      // With no usable cache, loadData is called directly. Because the folder list is still empty,
      // loadData raises the loading state itself.
      loadData()
    }

    viewModelScope.launch {
      // Re-filters on any change to the unfiltered list or to one of the four preferences, so
      // toggling a preference needs no rescan. collectLatest cancels handling of an older list
      // when a newer one arrives.
      combine(
        _allVideoFolders,
        foldersPreferences.blacklistedFolders.changes(),
        browserPreferences.showAudioFiles.changes(),
        browserPreferences.includeNoMediaContent.changes(),
        browserPreferences.showHiddenFiles.changes(),
      ) { folders, removedFolders, showAudio, includeNoMedia, showHidden ->
        folders.filter {
          !isPathExcluded(it.path, removedFolders) &&
            (showHidden || !FileFilterUtils.isHiddenPath(it.path)) &&
            it.videoCount + (if (showAudio) it.audioCount else 0) > 0 &&
            (includeNoMedia || !FileFilterUtils.isWithinNoMediaBoundary(File(it.path)))
        }
      }
        .collectLatest { filteredFolders ->
          // A shrinking folder list means folders were removed since the last emission.
          if (previousFolderCount > 0 && filteredFolders.size < previousFolderCount) {
            _foldersWereDeleted.value = true
          }
          previousFolderCount = filteredFolders.size
          _videoFolders.value = filteredFolders
          _foldersWithNewCount.value =
            filteredFolders.map {
              FolderWithNewCount(it, it.newCount)
            }
        }
    }
  }

  override fun loadData() {
    currentScanJob?.cancel()

    currentScanJob = viewModelScope.launch(Dispatchers.IO) {
      try {
        // An empty unfiltered list means no cached folders are on screen, so only then is the
        // loading indicator raised. A cached list stays visible during the rescan.
        val isFirstLoad = _allVideoFolders.value.isEmpty()
        if (isFirstLoad) {
          _isLoading.value = true
        }

        val scanStartTime = System.currentTimeMillis()

        val allFolders = MediaMetadataOps.getAllMediaFolders()
        val scanDuration = System.currentTimeMillis() - scanStartTime
        Log.d(
          "FolderListViewModel",
          "Media scan completed in ${scanDuration}ms, found ${allFolders.size} folders",
        )
        // When the total-duration chip is shown, folders go through MetadataRetrieval enrichment
        // before filtering. Otherwise the scan result is used as is.
        val sortedFolders =
          if (browserPreferences.showTotalDurationChip.get()) {
            // Only flag enrichment on first load, when there is no cached data.
            if (isFirstLoad) _isEnriching.value = true
            val result =
              MetadataRetrieval.enrichFoldersIfNeeded(
                application,
                allFolders,
                browserPreferences,
                metadataCache,
              )
            _isEnriching.value = false
            result
          } else {
            allFolders
          }
        val blacklistedFolders = foldersPreferences.blacklistedFolders.get()
        val showAudioFiles = browserPreferences.showAudioFiles.get()
        val includeNoMediaFolders = browserPreferences.includeNoMediaContent.get()
        // Same filter as the combine pipeline, but with preference values read once, so the
        // published list is current before the pipeline re-emits.
        val filteredFolders =
          sortedFolders.filter {
            !isPathExcluded(it.path, blacklistedFolders) &&
              (browserPreferences.showHiddenFiles.get() || !FileFilterUtils.isHiddenPath(it.path)) &&
              it.videoCount + (if (showAudioFiles) it.audioCount else 0) > 0 &&
              (includeNoMediaFolders || !FileFilterUtils.isWithinNoMediaBoundary(File(it.path)))
          }

        _videoFolders.value = filteredFolders

        // Unified badge state: one folder snapshot, one badge list.
        val foldersWithNewCounts =
          filteredFolders.map {
            FolderWithNewCount(it, it.newCount)
          }
        _foldersWithNewCount.value = foldersWithNewCounts

        // Set last, because this emission triggers the combine pipeline, which recomputes the same
        // filtered list and updates previousFolderCount.
        _allVideoFolders.value = sortedFolders
      } catch (e: CancellationException) {
        // Cancellation is rethrown so a replaced scan stops instead of clearing the lists as if it
        // were an error.
        throw e
      } catch (e: Exception) {
        Log.e("FolderListViewModel", "Error loading video folders", e)
        _videoFolders.value = emptyList()
        _foldersWithNewCount.value = emptyList()
        _allVideoFolders.value = emptyList()
      } finally {
        // A cancelled scan leaves the loading flags to the job that replaced it, so the loading
        // state raised by refresh is not cleared early.
        if (isActive) {
          _isLoading.value = false
          _hasLoaded.value = true
        }
      }
    }
  }

  override fun refresh(force: Boolean) {
    viewModelScope.launch(Dispatchers.IO) {
      // Loading is raised before the index is rebuilt, which can take a while.
      _isLoading.value = true

      currentScanJob?.cancel()
      currentScanJob = null

      // Clears the index cache and runs the scanner before loadData reads folders, so the rescan
      // sees fresh media.
      hybridMediaIndex.ensureFresh(true, true)

      loadData()
    }
  }

  /** Deletes the media files of [folders] (and each folder left empty), then scans again. */
  suspend fun deleteFolders(folders: List<VideoFolder>) {
    withContext(Dispatchers.IO) {
      val videos = MediaMetadataOps.getVideosForBuckets(folders.mapTo(HashSet()) { it.bucketId }, application)
      videos.forEach { video ->
        if (File(video.path).delete()) runCatching {
          recentlyPlayedRepository.deleteByFilePath(video.path)
          PlaybackStateOps.onVideoDeleted(video.path)
        }
      }
      folders.forEach { folder -> File(folder.path).takeIf { it.list()?.isEmpty() == true }?.delete() }
    }
    loadData()
  }

  /**
   * Parse folders from the compact delimiter-separated cache string.
   * Folders are separated by '|' and each field is separated by ';'.
   * Fields after index 8 are optional and default to 0.
   */
  private fun parseFoldersFromJson(s: String): List<VideoFolder> {
    if (s.isBlank()) return emptyList()
    val folders = mutableListOf<VideoFolder>()
    // An entry with too few fields or a non-numeric field throws and is skipped, so one bad entry
    // doesn't drop the whole cache. Example: an entry with 8 fields gets 0 for index 8 and 0L for
    // indices 9 to 12.
    s.split("|").forEach { rawFolder ->
      try {
        val itemFields = rawFolder.split(";")
        val folder =
          VideoFolder(
            itemFields[0],
            itemFields[1],
            itemFields[2],
            itemFields[3].toInt(),
            itemFields[4].toInt(),
            itemFields[5].toLong(),
            itemFields[6].toLong(),
            if (itemFields.size > 9) itemFields[9].toLong() else 0L,
            if (itemFields.size > 10) itemFields[10].toLong() else 0L,
            if (itemFields.size > 11) itemFields[11].toLong() else 0L,
            if (itemFields.size > 12) itemFields[12].toLong() else 0L,
            itemFields[7].toLong(),
            if (itemFields.size > 8) itemFields[8].toInt() else 0,
            0,
          )
        folders.add(folder)
      } catch (e: Exception) {
        // skip bad item
      }
    }
    return folders
  }

  companion object {
    fun factory(application: Application): ViewModelProvider.Factory =
      object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FolderListViewModel(application) as T
      }
  }
}
