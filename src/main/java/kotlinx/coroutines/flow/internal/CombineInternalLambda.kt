/*
 * Dispatches on an integer kind to one of four coroutine jobs: forwarding one flow's values into a
 * shared channel, pruning metadata cache rows whose files are gone, loading the media library's
 * video list in two passes, and removing a player subtitle track. Each job reads only the
 * constructor fields it needs, and checkNotNull throws if one is absent. For kind 0, one instance
 * runs per flow, and all of them share one counter and one channel. CombineCollector tags each
 * value with its flow index so the receiver knows its source.
 */
package kotlinx.coroutines.flow.internal

import android.util.Log
import `is`.xyz.jalvator.MPVLib
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.database.repository.VideoMetadataCacheRepository
import xyz.jalvator.rex.repository.MediaFileRepository
import xyz.jalvator.rex.ui.browser.medialibrary.MediaLibraryViewModel
import xyz.jalvator.rex.ui.player.TrackNode
import xyz.jalvator.rex.ui.player.managers.SubtitleManager
import xyz.jalvator.rex.utils.media.MetadataRetrieval

class CombineInternalLambda(
    private val kind: Int,
    private val flows: Array<Flow<Any?>>? = null,
    private val index: Int = 0,
    private val nonClosed: AtomicInteger? = null,
    private val resultChannel: BufferedChannel<Any?>? = null,
    private val repository: VideoMetadataCacheRepository? = null,
    private val model: MediaLibraryViewModel? = null,
    private val manager: SubtitleManager? = null,
    private val list: List<TrackNode>? = null,
) {
    /**
     * Any kind other than 0, 1 or 2, including negative values, runs subtitle removal. Every
     * branch returns Unit.
     */
    suspend fun run(scope: CoroutineScope): Any? = when (kind) {
        0 -> runCollect()
        1 -> runCleanStale()
        2 -> runLoadVideos(scope)
        else -> runRemoveSubtitle(scope)
    }

    private suspend fun runCollect() {
        val ch = checkNotNull(resultChannel)
        val open = checkNotNull(nonClosed)
        try {
            // Here index is the position in flows and also the tag on each emitted value.
            val flow = checkNotNull(flows)[index]
            flow.collect(CombineCollector(ch, index))
        } finally {
            // The last flow to finish closes the channel
            if (open.decrementAndGet() == 0) {
                ch.close()
            }
        }
    }

    private suspend fun runCleanStale() {
        val repo = checkNotNull(repository)
        
        // Get all cached paths
        val cachedPaths = repo.dao.getAllPaths()
        if (cachedPaths.isEmpty()) return
        
        Log.d("VideoMetadataCache", "Validating ${cachedPaths.size} cached entries...")
        
        // Keep the paths whose file still exists; the others belong to deleted, moved or renamed videos
        val existingPaths = cachedPaths.filter { path -> File(path).exists() }
        // For example, 10 cached paths with 7 files still on disk give 3 stale entries.
        val staleCount = cachedPaths.size - existingPaths.size
        
        if (staleCount > 0) {
            // When no file remains, one deleteAll replaces the per-chunk calls.
            if (existingPaths.isEmpty()) {
                repo.dao.deleteAll()
            } else {
                // The stale paths are passed in chunks of at most 999, so 2500 stale paths become
                // 999, 999 and 502.
                (cachedPaths - existingPaths.toSet()).chunked(999).forEach { chunk ->
                    // Deletes the entries whose path is in the chunk
                    repo.dao.deleteByPaths(chunk)
                }
            }
            
            Log.d("VideoMetadataCache", "Removed $staleCount stale cache entries (deleted/moved/renamed videos)")
        } else {
            Log.d("VideoMetadataCache", "No stale entries found")
        }
    }

    private suspend fun runLoadVideos(scope: CoroutineScope) {
        val vm = checkNotNull(model)
        val videosPipeline = vm._videos
        val isLoadingPipeline = vm._isLoading
        try {
            isLoadingPipeline.value = true
            var videos = MediaFileRepository.getAllVideos(vm.application)
            val showAudioFiles = vm.browserPreferences.showAudioFiles.get()
            if (!showAudioFiles) {
                videos = videos.filter { video -> !video.isAudio }
            }
            videos = videos
                .distinctBy { video -> video.path.ifBlank { video.uri.toString() } }
            val shouldExtractMetadata = MetadataRetrieval.isVideoMetadataNeeded(vm.browserPreferences)
            // Cached metadata is merged before the first publish, so the list shows known values
            // at once.
            if (shouldExtractMetadata && videos.isNotEmpty()) {
                videos = MetadataRetrieval.applyCachedMetadata(
                    videos,
                    vm.browserPreferences,
                    vm.metadataCache,
                )
            }
            videosPipeline.value = videos
            vm.loadPlaybackInfo(videos)
            // Loading ends after the first list is published, so the slower enrichment pass does
            // not hold the loading state.
            isLoadingPipeline.value = false
            if (!MetadataRetrieval.isVideoMetadataNeeded(vm.browserPreferences) || videos.isEmpty()) return
            // A video needs metadata when fps is exactly 0 or its subtitle codec is empty.
            val needsMetadata = videos.count { video ->
                video.fps == 0f || video.subtitleCodec.isEmpty()
            }
            if (needsMetadata <= 0) return
            val enriched = MetadataRetrieval.enrichVideosIfNeeded(
                videos,
                vm.browserPreferences,
                vm.metadataCache,
            )
            // Enrichment replaces the list, so the same dedupe key is applied again before
            // publishing.
            val deduped = enriched.distinctBy { enrichedVideo ->
                enrichedVideo.path.ifBlank { enrichedVideo.uri.toString() }
            }
            videosPipeline.value = deduped
            vm.loadPlaybackInfo(deduped)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch below does not log it as a failure.
            throw e
        } catch (e: Exception) {
            Log.e(vm.tag, "Error loading media library videos", e)
        } finally {
            // The flag is cleared only while the scope is still active.
            if (scope.isActive) {
                isLoadingPipeline.value = false
            }
        }
    }

    private suspend fun runRemoveSubtitle(scope: CoroutineScope) {
        val mm = checkNotNull(manager)
        try {
            // Here index is a track id, not a list position. If no track matches, the mpv removal
            // still runs.
            val trackNode = checkNotNull(list).find { track -> track.id == index }
            if (trackNode?.external == true) {
                val externalPath = trackNode.externalFilename
                if (externalPath != null) {
                    // The URI key is looked up from the mpv path, or is the path itself. All four
                    // maps are then cleared for it.
                    val uriString = mm.mpvPathToUriMap[externalPath] ?: externalPath
                    mm._externalSubtitles.remove(uriString)
                    mm.mpvPathToUriMap.remove(externalPath)
                    mm.uriStringToUriMap.remove(uriString)
                    mm.uriStringToMpvPathMap.remove(uriString)
                    // Only files whose path contains converted_subtitles are deleted from disk.
                    if (externalPath.contains("converted_subtitles")) {
                        File(externalPath).delete()
                    }
                }
            }
            MPVLib.command("sub-remove", index.toString())
            // addSubtitle(null) runs on the main dispatcher after the sub-remove command.
            withContext(Dispatchers.Main) {
                mm.addSubtitle(null)
            }
        } catch (e: Throwable) {
            Log.e("SubtitleManager", "Failed to remove subtitle", e)
        }
    }
}

private class CombineCollector(
    private val channel: BufferedChannel<Any?>,
    private val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // send suspends while the channel cannot accept, so this flow waits for its consumer.
        channel.send(IndexedValue(index, value))
    }
}
