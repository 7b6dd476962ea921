/*
 * Lists the current directory for a file browser and publishes the result through the view model's
 * state holders. One coroutine checks whether the path is the storage-roots sentinel and, if so,
 * lists the storage roots. Otherwise it scans the folder, filters out audio files and empty
 * folders, and applies cached metadata. It then decorates the list with playback state and
 * publishes it. After that, videos still missing metadata are enriched in chunks, and each chunk
 * rewrites the published items and the progress and watched sets.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.domain.browser.PathComponent
import xyz.jalvator.rex.domain.media.model.Video
import xyz.jalvator.rex.domain.playbackstate.repository.PlaybackStateRepository
import xyz.jalvator.rex.preferences.AppearancePreferences
import xyz.jalvator.rex.preferences.BrowserPreferences
import xyz.jalvator.rex.preferences.FoldersPreferences
import xyz.jalvator.rex.repository.MediaFileRepository
import xyz.jalvator.rex.utils.media.MediaLibraryEvents
import xyz.jalvator.rex.utils.media.MetadataRetrieval
import xyz.jalvator.rex.utils.media.PlaybackStateIndex
import xyz.jalvator.rex.utils.storage.FileSystemOps

class FileSystemBrowserViewModel(
    application: Application,
    /** The folder this screen shows; null for the root screen, which opens on the storage roots. */
    val initialPath: String? = null,
) : AndroidViewModel(application), KoinComponent {
    internal val application: Application = application
    internal val browserPreferences: BrowserPreferences by inject()
    internal val appearancePreferences: AppearancePreferences by inject()
    internal val foldersPreferences: FoldersPreferences by inject()
    internal val playbackStateRepository: PlaybackStateRepository by inject()
    internal val metadataCache: VideoMetadataCacheRepository by inject()

    internal val _currentPath = MutableStateFlow(initialPath ?: "")
    val currentPath: StateFlow<String> = _currentPath.asStateFlow()

    /** The listing as scanned; [items] is it filtered and sorted by the preferences. */
    internal val _unsortedItems = MutableStateFlow<List<FileSystemItem>>(emptyList())
    internal val _items = MutableStateFlow<List<FileSystemItem>>(emptyList())
    val items: StateFlow<List<FileSystemItem>> = _items.asStateFlow()

    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    internal val _hasLoaded = MutableStateFlow(false)
    val hasLoaded: StateFlow<Boolean> = _hasLoaded.asStateFlow()
    internal val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()
    internal val _breadcrumbs = MutableStateFlow<List<PathComponent>>(emptyList())
    val breadcrumbs: StateFlow<List<PathComponent>> = _breadcrumbs.asStateFlow()
    internal val _itemsWereDeletedOrMoved = MutableStateFlow(false)
    val itemsWereDeletedOrMoved: StateFlow<Boolean> = _itemsWereDeletedOrMoved.asStateFlow()

    /** Watched share (0 to 1) of the partly played videos, by video id. */
    internal val _videoFilesWithPlayback = MutableStateFlow<Map<Long, Float>>(emptyMap())
    val videoFilesWithPlayback: StateFlow<Map<Long, Float>> = _videoFilesWithPlayback.asStateFlow()
    internal val _newVideoIds = MutableStateFlow<Set<Long>>(emptySet())
    val newVideoIds: StateFlow<Set<Long>> = _newVideoIds.asStateFlow()
    internal val _watchedVideoIds = MutableStateFlow<Set<Long>>(emptySet())
    val watchedVideoIds: StateFlow<Set<Long>> = _watchedVideoIds.asStateFlow()

    /** Item count of each folder at its last scan, to tell a folder emptied from outside. */
    internal val itemCountByPath = HashMap<String, Int>()

    /** Set once the folder to list is known (at once for a folder screen, after the roots for the root screen). */
    internal var isRootResolved = initialPath != null

    /** The load in progress; a newer load cancels it. */
    private var loadJob: Job? = null

    /** True on the root screen: its title is the app's and it has no breadcrumbs. */
    val isAtRoot: Boolean get() = initialPath == null

    init {
        viewModelScope.launch { observeSortInputs() }
        viewModelScope.launch { observeBlacklistedFolders() }
        viewModelScope.launch { observeAudioFilesChanges() }
        viewModelScope.launch { observeFlattenFoldersChanges() }
        // A change made on another screen (a delete below this folder, the library view) lists it again.
        viewModelScope.launch { MediaLibraryEvents.changes.collect { refresh(true) } }
        if (initialPath == null) viewModelScope.launch { loadStorageRoots() } else loadCurrentDirectory()
    }

    /** Lists the folder again; [silent] keeps the spinner off. */
    fun refresh(silent: Boolean = false) {
        if (isRootResolved) loadCurrentDirectory(silent)
    }

    /** Deletes the files of [videos], then lists the folder again. */
    suspend fun deleteVideos(videos: List<Video>): Pair<Int, Int> =
        deleteVideoFiles(application, videos).also { refresh(true) }

    /** Deletes [folders] with their content, then lists the folder again. */
    suspend fun deleteFolders(folders: List<FileSystemItem.Folder>): Pair<Int, Int> =
        deleteFolderTrees(folders).also { refresh(true) }

    /** Renames the file of [video], keeping its extension, then lists the folder again. */
    suspend fun renameVideo(video: Video, newName: String): Result<Unit> =
        renameVideoFile(application, video, newName).also { refresh(true) }

    /** Renames [folder], then lists the folder again. */
    suspend fun renameFolder(folder: FileSystemItem.Folder, newName: String): Result<Unit> =
        renameFolderDir(folder, newName).also { refresh(true) }

    /**
     * Called with silent = true to refresh without showing the loading indicator; errors go to
     * _error and never escape the coroutine, except cancellation.
     */
    internal fun loadCurrentDirectory(silent: Boolean = false) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The spinner appears only on a non-silent load of an empty list, so a reload keeps
            // the existing items on screen.
            if (!silent && _unsortedItems.value.isEmpty()) {
                _isLoading.value = true
            }
            // A stale error is cleared before each attempt, so a success after a failure leaves no
            // message behind.
            _error.value = null
            try {
                val currentPathValue = _currentPath.value

                // Breadcrumbs are built only below the storage-roots sentinel and only when
                // initialPath is set; otherwise the bar is empty.
                _breadcrumbs.value =
                    if (currentPathValue != "__STORAGE_ROOTS__" && initialPath != null) {
                        MediaFileRepository.getPathComponents(currentPathValue)
                    } else {
                        emptyList()
                    }

                // The roots list is published as is, skipping the filtering, metadata and playback
                // decoration used for real folders.
                if (currentPathValue == "__STORAGE_ROOTS__") {
                    val roots = FileSystemOps.getStorageRoots(getApplication<Application>())
                    _unsortedItems.value = roots
                    _isLoading.value = false
                    _hasLoaded.value = true
                } else {
                    MediaFileRepository
                        .scanDirectory(getApplication<Application>(), currentPathValue)
                        .onSuccess { items ->
                            val previousCount = itemCountByPath[currentPathValue] ?: 0
                            // Detect if items were deleted or moved from current folder
                            if (previousCount > 0 && items.isEmpty()) {
                                // With a cached count of 12 and an empty scan, the flag becomes
                                // true. An empty scan with no cached count leaves the flag
                                // unchanged.
                                _itemsWereDeletedOrMoved.value = true
                            } else if (items.isNotEmpty()) {
                                _itemsWereDeletedOrMoved.value = false
                            }

                            // Update cached item count for the current folder
                            itemCountByPath[currentPathValue] = items.size

                            val showAudioFiles = browserPreferences.showAudioFiles.get()
                            // Audio entries are kept only when showAudioFiles is on, and folders
                            // only when their active count under that same setting is nonzero;
                            // other item types always pass.
                            val filteredItems = items.filter { item ->
                                val videoOk = (item as? FileSystemItem.VideoFile)?.let { vf ->
                                    !vf.video.isAudio || showAudioFiles
                                } ?: true
                                val folderOk = currentPathValue == "__STORAGE_ROOTS__" ||
                                    item !is FileSystemItem.Folder ||
                                    item.activeCount(showAudioFiles) != 0
                                videoOk && folderOk
                            }
                            val now = System.currentTimeMillis()
                            // Days are converted to milliseconds, so 7 days gives 7 × 86,400,000 =
                            // 604,800,000 ms.
                            val unplayedOldMs =
                                appearancePreferences.unplayedOldVideoDays.get().toLong() * 24 * 60 * 60 * 1000
                            val watchedThreshold = browserPreferences.watchedThreshold.get()
                            // Playback states are loaded once per scan and reused both by the
                            // decoration below and by the later enrichment pass.
                            val playbackStates = PlaybackStateIndex.of(
                                playbackStateRepository.getAllPlaybackStates(),
                            )
                            val videoFiles = filteredItems.filterIsInstance<FileSystemItem.VideoFile>()
                            // Only cached metadata is applied here, so the first publish is not
                            // delayed by retrieval. Items whose video id has no updated entry are
                            // kept unchanged.
                            val videoFilesWithUpdatedMetadata =
                                if (videoFiles.isNotEmpty()) {
                                    val videos = videoFiles.map { it.video }
                                    val updatedVideos = MetadataRetrieval.applyCachedMetadata(videos, browserPreferences, metadataCache)
                                    val videoById = updatedVideos.associateBy { it.id }
                                    filteredItems.map { item ->
                                        if (item is FileSystemItem.VideoFile) {
                                            val updatedVideo = videoById[item.video.id]
                                            if (updatedVideo != null) item.copy(video = updatedVideo) else item
                                        } else {
                                            item
                                        }
                                    }
                                } else {
                                    filteredItems
                                }
                            val browserDecoration = RegistryImpl()
                            // decorate receives the merged list, playback states, the current
                            // time, the age limit and the watched threshold, and returns the items
                            // to publish.
                            val decoratedItems = browserDecoration.decorate(
                                videoFilesWithUpdatedMetadata,
                                playbackStates,
                                now,
                                unplayedOldMs,
                                watchedThreshold,
                            )
                            _videoFilesWithPlayback.value = browserDecoration.progressByVideoId
                            _newVideoIds.value = browserDecoration.newVideoIds
                            _watchedVideoIds.value = browserDecoration.watchedVideoIds
                            _unsortedItems.value = decoratedItems
                            _isLoading.value = false
                            _hasLoaded.value = true

                            // Built from videoFiles, the pre-merge list, so the check sees each
                            // video's metadata before the cached values were applied.
                            val videosNeedingMetadata = videoFiles
                                .filter { MetadataRetrieval.needsMetadata(it.video, browserPreferences) }
                            if (videosNeedingMetadata.isNotEmpty()) {
                                // Work is split into chunks of 32, so 70 videos give chunks of 32,
                                // 32 and 6, and the list updates after each chunk.
                                videosNeedingMetadata
                                    .chunked(32)
                                    .forEach { chunk ->
                                        if (!isActive) return@launch
                                        val videosToEnrich = chunk.map { it.video }
                                        val enrichedVideos = MetadataRetrieval.enrichVideosIfNeeded(
                                            videosToEnrich,
                                            browserPreferences,
                                            metadataCache,
                                        )
                                        // Checked again after the slow enrichment call, so a
                                        // cancelled job does not overwrite state published by a
                                        // newer load.
                                        if (!isActive) return@launch
                                        val enrichedVideoById = enrichedVideos.associateBy { it.id }

                                        // Maps over the currently published list rather than the
                                        // earlier snapshot, so updates from previous chunks are
                                        // kept.
                                        _unsortedItems.value =
                                            _unsortedItems.value.map { item ->
                                                if (item is FileSystemItem.VideoFile) {
                                                    val updatedVideo = enrichedVideoById[item.video.id]
                                                    if (updatedVideo != null) item.copy(video = updatedVideo) else item
                                                } else {
                                                    item
                                                }
                                            }

                                        // Progress is computed here only for videos whose duration
                                        // went from zero or less to positive, and only when a
                                        // playback state with a known remaining time exists.
                                        enrichedVideos.forEach { enrichedVideo ->
                                            val originalVideo = chunk.find { it.video.id == enrichedVideo.id }?.video
                                            // Only update if video had no duration before enrichment.
                                            if (originalVideo != null && originalVideo.duration <= 0 && enrichedVideo.duration > 0) {
                                                val entity = playbackStates.forVideoPathOrName(
                                                    enrichedVideo.path,
                                                    enrichedVideo.displayName,
                                                )
                                                if (entity != null && entity.timeRemaining != -1) {
                                                    val durationSec = enrichedVideo.duration / 1000L
                                                    // A 600,000 ms video is 600 s, and 150 s remaining
                                                    // gives (600 − 150) / 600 = 0.75. The value is
                                                    // clamped to the range 0 to 1.
                                                    val progressPercent = ((durationSec - entity.timeRemaining).toFloat() / durationSec.toFloat())
                                                        .coerceIn(0f, 1f)
                                                    if (progressPercent >= watchedThreshold / 100f) {
                                                        // Adding to the set builds a new set, so the holder
                                                        // receives a new value rather than a mutated one.
                                                        _watchedVideoIds.value = _watchedVideoIds.value + enrichedVideo.id
                                                    } else if (progressPercent >= 0.01f) {
                                                        // With a threshold of 95, a progress of 0.75 lands
                                                        // here. Progress below 0.01 is recorded in neither
                                                        // collection.
                                                        _videoFilesWithPlayback.value += (enrichedVideo.id to progressPercent)
                                                    }
                                                }
                                            }
                                        }
                                    }
                            }
                        }.onFailure { e ->
                            _error.value = e.message
                            // Both the unsorted and the sorted lists are cleared, so the previous
                            // folder's items do not stay visible next to the error.
                            _unsortedItems.value = emptyList()
                            _items.value = emptyList()
                        }
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Cancellation is rethrown so the coroutine ends as cancelled instead of being
                // treated as a scan error.
                throw e
            } catch (e: Exception) {
                // Exceptions thrown outside the scan's Result, such as from reading preferences or
                // playback states, end up here.
                _error.value = e.message
                _unsortedItems.value = emptyList()
                _items.value = emptyList()
            } finally {
                // Skipped when the job was cancelled, so a superseded load does not clear the
                // loading flag of a newer one.
                if (isActive) {
                    _isLoading.value = false
                    _hasLoaded.value = true
                }
            }
        }
    }
}
