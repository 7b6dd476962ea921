/*
 * Loads the directory that the view model currently points at and publishes the results through
 * the model's state holders: breadcrumbs, unsorted items, and the sets of in-progress, new and
 * watched video ids. The storage-roots sentinel path returns early with the bare roots. Any other
 * path is scanned, then audio items are optionally filtered out and cached metadata is applied.
 * Each video is then matched to a saved playback state, and that state is published. When some
 * videos still lack metadata, they are enriched and the playback pass runs again, replacing the
 * first results. Failures clear both item lists, cancellation is rethrown, and the loading flag is
 * reset only while the scope is active.
 */
package xyz.jalvator.rex.ui.browser.filesystem

import android.app.Application
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import xyz.jalvator.rex.domain.browser.FileSystemItem
import xyz.jalvator.rex.repository.MediaFileRepository
import xyz.jalvator.rex.utils.media.MetadataRetrieval
import xyz.jalvator.rex.utils.storage.FileSystemOps

internal suspend fun CoroutineScope.loadCurrentDirectory(model: FileSystemBrowserViewModel) {
    // The receiver is kept under its own name so the finally block can check this coroutine's
    // context after the lambdas below have run.
    val scope = this
    model._isLoading.value = true
    // A previous load's error is cleared up front so it does not outlive a retry.
    model._error.value = null
    try {
            val currentDir = model._currentPath.value
            val context = model.getApplication<Application>()

            // Storage roots are listed as they are, without playback state or metadata
            if (currentDir == "__STORAGE_ROOTS__") {
                model._breadcrumbs.value = emptyList()
                model._unsortedItems.value = FileSystemOps.getStorageRoots(context)
                // Cleared here as well as in finally, so the roots list and the idle flag are
                // published together before returning.
                model._isLoading.value = false
                return
            }

            // Breadcrumbs are set before scanning, so they still show the path when the scan
            // fails.
            model._breadcrumbs.value = MediaFileRepository.getPathComponents(currentDir)
            MediaFileRepository.scanDirectory(context, currentDir)
                .onSuccess { itemsList ->
                    // Data Loss Detection
                    val previousCount = model.itemCountByPath[currentDir] ?: 0
                    // The flag turns true only when this path last held items and now holds none,
                    // and false whenever items exist. For example, 5 items followed by 0 sets
                    // true. An empty first visit leaves the flag unchanged.
                    if (previousCount > 0 && itemsList.isEmpty()) {
                        model._itemsWereDeletedOrMoved.value = true
                    } else if (itemsList.isNotEmpty()) {
                        model._itemsWereDeletedOrMoved.value = false
                    }
                    // The unfiltered scan size is stored, after the comparison above has used the
                    // old value.
                    model.itemCountByPath[currentDir] = itemsList.size

                    // Audio Filtering Logic
                    val showAudioFiles = model.browserPreferences.showAudioFiles.get()
                    val filteredItems = if (showAudioFiles) {
                        itemsList
                    } else {
                        // Audio files are dropped, along with folders whose videoCount is exactly
                        // zero.
                        itemsList.filter {
                            when (it) {
                                is FileSystemItem.VideoFile -> !it.video.isAudio
                                is FileSystemItem.Folder -> it.videoCount != 0
                            }
                        }
                    }

                    // Read once here, then searched linearly for each video below.
                    val allPlaybackStates = model.playbackStateRepository.getAllPlaybackStates()

                    val videoFilesNeedingFetch = mutableMapOf<Long, Float>()
                    val newVideoIds = mutableSetOf<Long>()
                    val watchedIds = mutableSetOf<Long>()
                    val currentTime = System.currentTimeMillis()
                    // Converts days to milliseconds. For example, 7 days gives 7 * 86,400,000 =
                    // 604,800,000 ms.
                    val newVideoWindow = model.appearancePreferences.unplayedOldVideoDays.get() * 24 * 60 * 60 * 1000L
                    // A percentage, later compared as threshold / 100f.
                    val threshold = model.browserPreferences.watchedThreshold.get()

                    // Apply cached metadata to the video files before computing playback state.
                    val videoFilesToProcess = filteredItems.filterIsInstance<FileSystemItem.VideoFile>()
                    // With no videos, the metadata cache lookup is skipped entirely.
                    val refinedItems = if (videoFilesToProcess.isEmpty()) {
                        filteredItems
                    } else {
                        // Results are keyed by id, and a later duplicate id replaces an earlier
                        // one.
                        val refinedVideoMap = MetadataRetrieval.applyCachedMetadata(
                            videoFilesToProcess.map { it.video },
                            model.browserPreferences,
                            model.metadataCache,
                        ).associateBy { it.id }
                        filteredItems.map { item ->
                            if (item is FileSystemItem.VideoFile) {
                                val refined = refinedVideoMap[item.video.id]
                                // Videos missing from the refined map are kept as scanned.
                                if (refined != null) item.copy(video = refined) else item
                            } else {
                                item
                            }
                        }
                    }

                    // Apply the saved orientation of cached playback states and compute progress,
                    // new and watched videos.
                    val itemsWithPlayback =
                        refinedItems.map { item ->
                            if (item is FileSystemItem.VideoFile) {
                                val video = item.video
                                // A state matches on either the full path or the display name, and
                                // the first match in the list wins.
                                val cachedPlaybackState =
                                    allPlaybackStates.find { state ->
                                        state.mediaTitle == video.path || state.mediaTitle == video.displayName
                                    }

                                if (cachedPlaybackState != null) {
                                    val timeRemaining = cachedPlaybackState.timeRemaining
                                    var updatedVideo = video
                                    if (cachedPlaybackState.savedOrientation != null) {
                                        updatedVideo = updatedVideo.copy(savedOrientation = cachedPlaybackState.savedOrientation)
                                    }
                                    var hasBeenWatched = cachedPlaybackState.hasBeenWatched
                                    val duration = video.duration
                                    // Duration is in milliseconds and timeRemaining in seconds.
                                    // For example, 600,000 ms and 150 s remaining give (600 - 150)
                                    // / 600 = 0.75, which counts as watched when the threshold is
                                    // 70.
                                    if (duration > 0 && timeRemaining != -1) {
                                        val watchedPercentage = ((duration / 1000) - timeRemaining) / (duration / 1000).toFloat()
                                        val safePercentage = watchedPercentage.coerceIn(0f, 1f)
                                        if (safePercentage >= threshold / 100f) hasBeenWatched = true

                                        // Only videos with at least 1% progress that are not yet
                                        // watched are recorded as in progress, together with their
                                        // fraction.
                                        if (safePercentage >= 0.01f && !hasBeenWatched) {
                                            videoFilesNeedingFetch[item.video.id] = safePercentage
                                        }
                                    }
                                    if (hasBeenWatched) watchedIds.add(item.video.id)
                                    // A timeRemaining of -1 marks the video as new even though a
                                    // playback state exists.
                                    if (timeRemaining == -1) newVideoIds.add(item.video.id)
                                    item.copy(video = updatedVideo)
                                } else {
                                    // dateModified is in seconds, so it is scaled to milliseconds
                                    // to compare with the clock.
                                    val isRecentlyModified = currentTime - video.dateModified * 1000 <= newVideoWindow
                                    if (isRecentlyModified) newVideoIds.add(item.video.id)
                                    item.copy(video = video)
                                }
                            } else {
                                item
                            }
                        }

                    // The first pass is published and loading ends here, so the list can show
                    // before any enrichment runs below.
                    model._videoFilesWithPlayback.value = videoFilesNeedingFetch
                    model._newVideoIds.value = newVideoIds
                    model._watchedVideoIds.value = watchedIds
                    model._unsortedItems.value = itemsWithPlayback
                    model._isLoading.value = false

                    // Enrich the videos when some still lack metadata, then recompute the playback state
                    // with the enriched videos.
                    val refinedVideoFiles = refinedItems.filterIsInstance<FileSystemItem.VideoFile>()
                    // Enrichment is triggered by a non-positive duration, or by a zero fps or
                    // empty subtitle codec when the preferences call for that metadata.
                    val metadataNeeded = MetadataRetrieval.isVideoMetadataNeeded(model.browserPreferences)
                    val videosNeedingEnrichment = refinedVideoFiles.map { it.video }.filter { video ->
                        video.duration <= 0 || (metadataNeeded && (video.fps == 0f || video.subtitleCodec.isEmpty()))
                    }
                    if (videosNeedingEnrichment.isNotEmpty()) {
                        // All refined videos are passed in, not just the ones found above to need
                        // enrichment.
                        val enrichedVideoMap = MetadataRetrieval.enrichVideosIfNeeded(
                            refinedVideoFiles.map { it.video },
                            model.browserPreferences,
                            model.metadataCache,
                        ).associateBy { it.id }
                        // Playback states are read again so this second pass works from the
                        // current stored states.
                        val updatedPlaybackStates = model.playbackStateRepository.getAllPlaybackStates()

                        val updatedVideoFilesNeedingFetch = mutableMapOf<Long, Float>()
                        val updatedNewVideoIds = mutableSetOf<Long>()
                        val updatedWatchedIds = mutableSetOf<Long>()
                        val now = System.currentTimeMillis()
                        val updatedNewVideoWindow = model.appearancePreferences.unplayedOldVideoDays.get() * 24 * 60 * 60 * 1000L
                        // Preferences are also re-read, so this pass uses their values at the time
                        // it runs.
                        val updatedThreshold = model.browserPreferences.watchedThreshold.get()

                        val enrichedItems =
                            filteredItems.map { item ->
                                if (item is FileSystemItem.VideoFile) {
                                    // Maps over filteredItems, so a video absent from the enriched
                                    // map falls back to the scanned video rather than the refined
                                    // one.
                                    var video = enrichedVideoMap[item.video.id] ?: item.video
                                    val playbackState =
                                        updatedPlaybackStates.find { state ->
                                            state.mediaTitle == video.path || state.mediaTitle == video.displayName
                                        }

                                    if (playbackState == null) {
                                        if (now - video.dateModified * 1000 <= updatedNewVideoWindow) {
                                            updatedNewVideoIds.add(video.id)
                                        }
                                    } else {
                                        val timeRemaining = playbackState.timeRemaining
                                        if (playbackState.savedOrientation != null) {
                                            video = video.copy(savedOrientation = playbackState.savedOrientation)
                                        }
                                        var hasBeenWatched = playbackState.hasBeenWatched
                                        val duration = video.duration
                                        val id = video.id
                                        if (duration > 0 && timeRemaining != -1) {
                                            val seconds = duration / 1000
                                            // Same progress formula as the first pass, with the
                                            // difference converted to float before dividing.
                                            val progress = ((seconds - timeRemaining).toFloat() / seconds).coerceIn(0f, 1f)
                                            if (progress >= updatedThreshold / 100f) hasBeenWatched = true

                                            if (progress >= 0.01f && !hasBeenWatched) {
                                                updatedVideoFilesNeedingFetch[id] = progress
                                            }
                                        }
                                        if (hasBeenWatched) updatedWatchedIds.add(id)
                                        if (timeRemaining == -1) updatedNewVideoIds.add(id)
                                    }
                                    item.copy(video = video)
                                } else {
                                    item
                                }
                            }

                        // These assignments replace the first pass's sets and list; the loading
                        // flag is already false at this point.
                        model._videoFilesWithPlayback.value = updatedVideoFilesNeedingFetch
                        model._newVideoIds.value = updatedNewVideoIds
                        model._watchedVideoIds.value = updatedWatchedIds
                        model._unsortedItems.value = enrichedItems
                    }
                }
                .onFailure { error ->
                    model._error.value = error.message
                    // Both the unsorted list and the sorted list are emptied, so no stale entries
                    // remain after a failed scan.
                    model._unsortedItems.value = emptyList()
                    model._items.value = emptyList()
                }
    } catch (e: CancellationException) {
            // Let cancellation propagate.
            throw e
    } catch (e: Exception) {
            // Exceptions other than cancellation are handled the same way as a failed scan result.
            model._error.value = e.message
            model._unsortedItems.value = emptyList()
            model._items.value = emptyList()
    } finally {
            // A cancelled load leaves _isLoading untouched; only a load that is still active
            // resets it.
            if (scope.coroutineContext.isActive) {
                model._isLoading.value = false
            }
    }
}
